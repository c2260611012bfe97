// Stand-in for LeanCloud's SaveCallback (not the real SDK): told when a save ends; the exception
// is null on success.
package com.avos.avoscloud;

public abstract class SaveCallback {

    public abstract void done(AVException e);
}
