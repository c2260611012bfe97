// Stand-in for the personal centre's native Encrypt (not the real library): there is no native
// library here, so it decodes and encodes nothing and answers null, which its callers report as
// an "internal encryption error".
package com.dralatro.encrypt;

public class Encrypt {

    public static byte[] nativeEndec(byte[] data, int mode) {
        return null;
    }
}
