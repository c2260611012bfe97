package cn.dorvemex.android.shuati.ui.views.indexlist.lib;

/**
 * 这个接口用于指定Index需要实现的方法
 *
 * Index 数据实现这个接口, Index 必须实现 hashcode 和 equals 方法
 *
 */
public interface Index<T extends Index> extends Comparable<T> {
    /**
     * 获得标识数据，实际呈现在IndexScroller上面的文字内容
     */
    String getIdentifier();
}
