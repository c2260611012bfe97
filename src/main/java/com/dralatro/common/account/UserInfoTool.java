/*
 * Reads the locally stored profile as key=value properties and decides from it whether a user is
 * logged in.
 */
package com.dralatro.common.account;

import android.os.Environment;

import com.dralatro.encrypt.EncryptReader;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

public final class UserInfoTool {
    private UserInfoTool() {
    }

    /**
     * Resolved once, when the class is loaded, against the external storage root.
     */
    public static final String PERSONAL_INFO_FILE = new File(
            Environment.getExternalStorageDirectory(), ".dralatro/profile/userInfo.txt")
            .getAbsolutePath();

    /**
     * Decodes the file through EncryptReader as GBK text; on any IOException the stack trace is
     * printed and whatever was loaded so far, possibly nothing, is returned.
     */
    public static Properties readPersonalInfo() {
        Properties prop = new Properties();
        InputStreamReader reader;
        try {
            reader = new InputStreamReader(new EncryptReader(PERSONAL_INFO_FILE), "gbk");
            prop.load(reader);
            reader.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return prop;
    }

    /**
     * Rereads the file on each call; a missing username or the text "null" in any case, such as
     * "NULL", counts as logged out.
     */
    public static boolean isLoggedIn() {
        String username = readPersonalInfo().getProperty("username");
        return username != null && !username.equalsIgnoreCase("null");
    }
}
