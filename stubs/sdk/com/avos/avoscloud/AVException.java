// Stand-in for LeanCloud's AVException (not the real SDK): the error a failed call reports.
package com.avos.avoscloud;

public class AVException extends Exception {

    public AVException(String message) {
        super(message);
    }
}
