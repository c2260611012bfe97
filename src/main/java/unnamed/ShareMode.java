package unnamed;

/**
 * 分享内容的模式
 */
public enum ShareMode {

    /**
     * 图片
     */
    OnlyImage,

    /**
     * 默认
     */
    Default,

    /**
     * APP分享
     */
    App,

    /**
     * 音频
     */
    Audio;
}
