/*
 * Subclass of PersonalSettingItemView that inflates its layout and binds the view fields. Each
 * constructor registers this instance with its own OnViewChangedNotifier. onFinishInflate inflates
 * the layout once and fires that notifier, which runs onViewChanged to look up the four views and
 * then call afterViews. The static build methods create rows in code: they construct an instance
 * and call onFinishInflate by hand, since only XML inflation triggers it otherwise.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import cn.dorvemex.android.shuati.R;

public final class PersonalSettingItemView_
    extends PersonalSettingItemView
    implements OnViewChangedListener
{

    /**
     * Makes onFinishInflate inflate and bind only on its first call.
     */
    private boolean inflated_ = false;
    /**
     * Per-instance notifier that holds only this view as its listener and is fired from
     * onFinishInflate.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public PersonalSettingItemView_(Context context) {
        super(context);
        initNotifier();
    }

    public PersonalSettingItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNotifier();
    }

    public PersonalSettingItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initNotifier();
    }

    public PersonalSettingItemView_(Context context, String keyText, String valueText) {
        super(context, keyText, valueText);
        initNotifier();
    }

    @Override
    public void onFinishInflate() {
        if (!inflated_) {
            inflated_ = true;
            // Inflates the layout into this view, so its children become this row's children.
            inflate(getContext(), R.layout.view_personal_setting_item, this);
            // Passes findViewById as the lookup, which runs onViewChanged on this instance.
            viewChangedNotifier_.notifyViewChanged(this::findViewById);
        }
        // The parent's onFinishInflate runs after binding, and runs on every call.
        super.onFinishInflate();
    }

    /**
     * Creates a row in code, where the framework would not call onFinishInflate.
     */
    public static PersonalSettingItemView build(Context context) {
        PersonalSettingItemView_ instance = new PersonalSettingItemView_(context);
        instance.onFinishInflate();
        return instance;
    }
    
    private void initNotifier(){
        // Swaps in this instance's notifier so that the registration below lands on it, then
        // restores the previous notifier so that any notifier in use around this call is
        // unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static PersonalSettingItemView build(Context context, AttributeSet attrs) {
        PersonalSettingItemView_ instance = new PersonalSettingItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static PersonalSettingItemView build(Context context, AttributeSet attrs, int defStyle) {
        PersonalSettingItemView_ instance = new PersonalSettingItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }
    
    public static PersonalSettingItemView build(Context context,  String keyText, String valueText) {
        PersonalSettingItemView_ instance = new PersonalSettingItemView_(context, keyText, valueText);
        instance.onFinishInflate();
        return instance;
    }
    @Override
    public void onViewChanged(HasViews hasViews) {
        // All four fields are set before afterViews, which needs the two text views.
        smallPoint = hasViews.findViewById(R.id.small_point_imageview);
        valueTextView = ((TextView) hasViews.findViewById(R.id.set_item_value_textView));
        keyTextView = ((TextView) hasViews.findViewById(R.id.setting_item_tv1));
        arrowRight = ((ImageView) hasViews.findViewById(R.id.arrow_right_imageView));
        afterViews();
    }

}
