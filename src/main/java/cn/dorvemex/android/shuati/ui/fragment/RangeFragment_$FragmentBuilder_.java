/*
 * Stores the range list bean and province id in the builder's argument Bundle under the keys
 * RangeFragment_ reads back, and build() attaches that Bundle to a new RangeFragment_.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import cn.dorvemex.android.shuati.data.bean.RangeListBean;

import org.androidannotations.api.builder.FragmentBuilder;

public class RangeFragment_$FragmentBuilder_ extends FragmentBuilder<RangeFragment_$FragmentBuilder_, RangeFragment>
{
    @Override
    public RangeFragment build()
    {
        RangeFragment_ fragment_ = new RangeFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

    public RangeFragment_$FragmentBuilder_ mRangeListBean(RangeListBean mRangeListBean)
    {
        args.putSerializable("mRangeListBean", mRangeListBean);
        return this;
    }

    public RangeFragment_$FragmentBuilder_ provinceId(int provinceId)
    {
        // If this setter is never called the key is absent, and provinceId keeps its field default
        // of 0.
        args.putInt("provinceId", provinceId);
        return this;
    }
}
