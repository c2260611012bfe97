package unnamed;

import java.io.Serializable;

/**
 * 内容类型
 */
public enum ContentType implements Serializable {
    
    /**文本*/
    Text,
    
    /**图片*/
    Image,
    
    /**网页*/
    Web;
    
}
