/*
 * Holds a fixed, read-only table from area names to pinyin spellings, built once when the class
 * loads. AreaIndex looks names up here to get its sort key and its one-letter identifier. Names
 * not in the table get neither.
 */
package cn.dorvemex.android.shuati.ui.views.indexlist.app;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

 public final class Tools {

    /**
     * Wrapped as unmodifiable, so calling put on it throws UnsupportedOperationException.
     */
    public static final Map< String, String > provincePinyin = buildProvincePinyinMap();

    private static final Map< String, String > buildProvincePinyinMap() {
        Map< String, String > map  = new HashMap< String, String >();
        map.put( "安徽", "Anhui" );
        map.put( "北京", "Beijing" );
        map.put( "重庆", "Chongqing" );
        map.put( "福建", "Fujian" );
        map.put( "甘肃", "Gansu" );
        map.put( "广东", "Guangdong" );
        map.put( "广西", "Guangxi" );
        map.put( "贵州", "Guizhou" );
        map.put( "海南", "Hainan" );
        map.put( "河北", "Hebei" );
        map.put( "黑龙江", "Heilongjiang" );
        map.put( "河南", "Henan" );
        map.put( "湖北", "Hubei" );
        map.put( "湖南", "Hunan" );
        map.put( "江苏", "Jiangsu" );
        map.put( "江西", "Jiangxi" );
        map.put( "吉林", "Jilin" );
        map.put( "辽宁", "Liaoning" );
        map.put( "内蒙古", "Neimenggu" );
        map.put( "宁夏", "Ningxia" );
        map.put( "青海", "Qinghai" );
        map.put( "陕西", "Shanxi" );
        map.put( "山东", "Shandong" );
        map.put( "上海", "Shanghai" );
        map.put( "山西", "Shanxi" );
        map.put( "四川", "Sichuan" );
        map.put( "台湾", "Taiwan" );
        map.put( "天津", "Tianjin" );
        map.put( "新疆", "Xinjiang" );
        map.put( "西藏", "Xizang" );
        map.put( "云南", "Yunnan" );
        map.put( "浙江", "Zhejiang" );
        return Collections.unmodifiableMap( map );
    }
}
