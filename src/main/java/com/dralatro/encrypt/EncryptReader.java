/*
 * An InputStream that reads the entire file in the constructor, passes the bytes through
 * Encrypt.nativeEndec with -1, and then serves the result from memory one byte at a time; a null
 * result becomes an IOException.
 */
package com.dralatro.encrypt;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class EncryptReader extends  InputStream
{
	private FileInputStream file;	
	private byte[] data;
	private int position = 0;
	private int length;

    public EncryptReader(String path) throws IOException {
   		file = new FileInputStream(path);
   	    length = file.available();
   	    // An empty file leaves data null, so read returns -1 at once.
   	    if (length > 0)
   	    {
   		    data = new byte[length];
   		    file.read(data);
   		    data = Encrypt.nativeEndec(data, -1);
   		    if (data == null) {
   		        throw new IOException("internal encryption error");
            }
   	    }
    }

    public int available() {
        return length;
    }

    public void close() {
        try {
            file.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public int read() {
        // Masking gives 0 to 255, so a byte 0xFF returns 255 rather than the -1 that marks the
        // end.
        return position<length && data!=null ? (data[position++]&0xff) : -1;
    }
}
