/*
 * Saves Serializable objects as files in the app cache directory and reads them back. Each file is
 * named by the class's simple name plus "-" and each int parameter, so write and read only meet
 * when given the same class and parameter list. Any I/O or class failure is swallowed; read then
 * returns null.
 */
package cn.dorvemex.android.shuati.data;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CacheWriter {
    private File cacheDir;

    public CacheWriter(Context ctx) {
        cacheDir = ctx.getCacheDir();
    }

    /**
     * A null object writes nothing and leaves any existing file in place.
     */
    public void write(Serializable o, int... params) {
        if (o != null) {
            // For an array the simple name keeps its brackets: a UserTextbookBean[] written with
            // params 2 goes to "UserTextbookBean[]-2".
            String name = o.getClass().getSimpleName();
            for (int s : params) {
                name += "-" + s;
            }
            File cacheFile = new File(cacheDir, name);
            if (cacheFile.exists()) {
                cacheFile.delete();
            }

            try (ObjectOutputStream out = new ObjectOutputStream(new
                        FileOutputStream(cacheFile))) {
                out.writeObject(o);
            } catch (IOException e) {
                //nop
            }
        }
    }

    public Object read(Class clazz, int... params) {
        String name = clazz.getSimpleName();
        for (int s : params) {
            name += "-" + s;
        }

        Object o = null;
        File cacheFile = new File(cacheDir, name);
        try (ObjectInputStream in = new ObjectInputStream(new
                    FileInputStream(cacheFile))) {
            o = in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            //nop
        }

        return o;
    }

    public File getCacheDir() {
        return cacheDir;
    }
}
