/*
 * Collects strings in memory and writes nothing until flush, which encodes the buffered text as
 * GBK, passes it through Encrypt.nativeEndec with -1 and writes the result. close does not flush,
 * so text not flushed before close is lost.
 */
package com.dralatro.encrypt;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class EncryptWriter
{
    private FileOutputStream output = null;
    private StringBuffer buffer = new StringBuffer();

    public EncryptWriter(String path) throws FileNotFoundException{
        output = new FileOutputStream(path);
    }

    public void write(String string) {
        buffer.append(string);
    }

    public void close() throws IOException {
        if (output != null) {
            output.close();
        }
    }

    public void flush() throws IOException {
        if (output == null || buffer.length() <= 0) {
            return;
        }
        byte[] data = Encrypt.nativeEndec(buffer.toString().getBytes("gbk"), -1);
        if (data == null) {
            throw new IOException("internal encryption error");
        }
        output.write(data);
        // Cleared only after a successful write, so a failed flush keeps the text.
        buffer.setLength(0);
    }
}
