// Stand-in for the old WeChat SDK's WXWebpageObject (not the real SDK).
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
