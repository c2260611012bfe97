package cn.dorvemex.android.shuati.ui.views.indexlist.lib;

/**
 * 这个接口用于列表Item，需要指定这个item数据所对应的index
 */
public interface ListItem {
    <IndexT extends Index> IndexT getIndex();
}
