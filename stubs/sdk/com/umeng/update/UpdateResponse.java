// Stand-in for Umeng update's UpdateResponse (not the real SDK): the check's answer, whether there
// is a newer version and which one.
package com.umeng.update;

public class UpdateResponse {
    public boolean hasUpdate;
    public String version;
}
