/*
 * Static helpers with no shared state; NetRequest joins getDate and stringToMD5 into its sign
 * header.
 */
package cn.dorvemex.android.shuati.thirdpartylogin.dream.tool;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Helpers for the account server's signs: lowercase hex MD5, the local time as yyyyMMddHHmmss
 * and UTF-8 URL encoding.
 */
public class LibUtils {

    public static String stringToMD5(String string) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Bytes below 16 get a leading zero, so 0x0a becomes "0a" and the digest is always
                // 32 characters.
                if ((b & 0xff) < 16) {
                    sb.append("0");
                }
                // Masking with 0xff turns a negative byte into 0 to 255; for example, -1 becomes
                // 255 and prints as "ff".
                sb.append(Integer.toHexString(b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Every Java platform must provide MD5 and UTF-8, so this is not reached in practice.
            throw new RuntimeException(e);
        }
    }

    public static String getDate() {
        // A new formatter on each call means no SimpleDateFormat is shared between threads; the
        // device's default time zone is used, and the result is 14 digits.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    public static String urlEncode(String string) {
        try {
            // Null passes through as null; URLEncoder form-encodes, so a space becomes "+".
            return string == null ? null : URLEncoder.encode(string, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
