// Stand-in for Umeng update's UpdateResponse (not the real SDK): the check's answer; with no newer
// version there is nothing in it.
package com.umeng.update;

public class UpdateResponse {
}
