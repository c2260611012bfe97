/*
 * Builds an app title bar that inflates its layout into itself and takes one of two shapes, chosen
 * by the device type. On tablets it has a container for added views, a frame for custom title
 * views and an optional user panel (avatar, nickname, grade). That panel is filled from user
 * preferences and kept current by a preference listener registered only while the bar is attached.
 * On phones it is a horizontal row with a navigation button, where each item sits at an even child
 * index followed by a weighted Space. The item, title and remove methods therefore convert item
 * index i to child index 2*i and handle the Space with it.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.ImageUtils;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.theme.ThemeUtlis;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import unnamed.AvatarImageListener2;

public class SelectorBar extends LinearLayout implements SharedPreferences.OnSharedPreferenceChangeListener {


    /**
     * Phones only; stays null on tablets, which is why the navigation setters check isTablet.
     */
    private ImageButton navigationButton;
    private View moreButton;
    private TextView titleView;

    /**
     * Tablets only; holds views added with addTabletView and the more button.
     */
    private LinearLayout tabletContainer;

    /**
     * Child index of the title inserted on phones; always even because addTitle stores item index
     * times two, and reused by setTitle(TextView) and removeTitle.
     */
    private int titleIndex;

    /**
     * Set in the field initializer, so it already holds its value when the constructor calls
     * initView; it picks the branch in most methods below.
     */
    private boolean isTablet = ChampionApplication.isTablet();

    //设置用户头像与昵称信息
    private LinearLayout userInfoLayout;
    private CircleImageView avatarView;
    private TextView nickNameView;
    private TextView gradeView;

    /**
     * Read from the first styled attribute with default true; gates both the user panel and its
     * preference-driven updates.
     */
    private boolean showUserInfo;

    private UserInfoPref_ userInfoPref;

    /**
     * Tablets only; holds a custom title view set with setTitleView and is null on phones.
     */
    private FrameLayout titleContainer;

    public static final String TAG = "SelectorBar";

    /**
     * Exposes the private avatar view to code outside the class that holds a reference to a bar.
     */
    public static CircleImageView getAvatarView(SelectorBar bar) {
        return bar.avatarView;
    }

    public static UserInfoPref_ getUserInfoPref(SelectorBar bar) {
        return bar.userInfoPref;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so the preference store holds this
        // listener only while the bar is attached.
        if (null != userInfoPref) {
            userInfoPref.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != userInfoPref) {
            userInfoPref.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the view matching the changed key is refreshed and other keys are ignored; nothing
        // happens on phones, where userInfoLayout stays null.
        if (showUserInfo && userInfoLayout != null) {
            if (userInfoPref.gradeType().key().equals(key)) {
                int selectedGrade = userInfoPref.gradeType().get();
                gradeView.setText(Constant.getStageName(selectedGrade));
            } else if (userInfoPref.avatarUrl().key().equals(key)) {
                loadAvatar();
            } else if (userInfoPref.nickName().key().equals(key)) {
                String nickName = userInfoPref.nickName().get();
                // An empty or null nickname falls back to the stored mobile number, the same rule
                // refreshUserInfo uses.
                if (TextUtils.isEmpty(nickName))
                    nickName = userInfoPref.mobile().get();
                nickNameView.setText(nickName);
            }
        }
    }

    public SelectorBar(Context context) {
        this(context, null);
    }

    public SelectorBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectorBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.SelectorBar, defStyle, 0);

        // Index 0 of the styleable array; when the attribute is absent the user panel is shown.
        showUserInfo = a.getBoolean(0, true);
        a.recycle();

        // Must be set, together with showUserInfo, before initView, because the tablet branch
        // calls refreshUserInfo, which reads these preferences.
        userInfoPref = new UserInfoPref_(context);

        initView();

    }

    private void initView() {

        inflate(getContext(), R.layout.selector_bar, this);

        if (isTablet) {
            setBackgroundColor(getContext().getResources().getColor(R.color.actionBar_tab_text));

            tabletContainer = (LinearLayout) findViewById(R.id.selector_bar_tablet_container);

            userInfoLayout = (LinearLayout) findViewById(R.id.user_info_ll);
            avatarView = (CircleImageView) findViewById(R.id.avatar_iv);
            nickNameView = (TextView) findViewById(R.id.nickname_tv);
            gradeView = (TextView) findViewById(R.id.grade_tv);

            // When the layout provides this view, hasTitle is true from the start on tablets, so
            // setTitle and addTitle only update its text.
            titleView = (TextView) findViewById(R.id.selector_bar_title);

            titleContainer = (FrameLayout) findViewById(R.id.title_container);


            if (showUserInfo) {
                userInfoLayout.setVisibility(VISIBLE);
                refreshUserInfo();
            } else {
                userInfoLayout.setVisibility(GONE);
            }

        } else {
            // Phone row: items are centred vertically and spread out by the weighted Spaces added
            // with them.
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            setBackgroundColor(ThemeUtlis.getColor(getContext(), R.attr.colorPrimary));
            navigationButton = (ImageButton) findViewById(R.id.selector_bar_button_nav);
        }

        // Looked up in both shapes; setMoreButton(View) may later replace it or drop it.
        moreButton = findViewById(R.id.selector_bar_button_more);

    }

    /**
     * Accepts View visibility constants; has no effect on phones, where userInfoLayout is null.
     */
    public void setUserInfoVisility(int visility) {
        if (userInfoLayout != null) {
            userInfoLayout.setVisibility(visility);
        }
    }

    public void refreshUserInfo() {
        // Phones have no user panel views, so the whole refresh is skipped there.
        if (isTablet) {
            //Load avatar image
            loadAvatar();
            //Load nick name
            String nickName = userInfoPref.nickName().get();
            if (TextUtils.isEmpty(nickName))
                nickName = userInfoPref.mobile().get();
            nickNameView.setText(nickName);

            int selectedGrade = userInfoPref.gradeType().get();
            gradeView.setText(Constant.getStageName(selectedGrade));
        }
    }

    private void loadAvatar() {
        // Skipped while the panel is hidden, so showing it again with setUserInfoVisility does not
        // reload the avatar until refreshUserInfo runs or the preference changes.
        if (userInfoLayout != null && userInfoLayout.getVisibility() == VISIBLE) {
            // The stored value is tried first as a local file path and, when no such file exists,
            // passed to RequestManager as a remote image address; an empty value leaves the
            // current image in place.
            String avatarPath = userInfoPref.avatarUrl().get();
            if (!TextUtils.isEmpty(avatarPath)) {
                File avatar = new File(avatarPath);
                if (avatar.exists()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Two-pass decode: the first pass reads only the image size, which
                    // calculateInSampleSize uses with an 800 by 800 target to choose a
                    // downsampling factor before the real decode.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(avatarPath, options);
                    options.inSampleSize = ImageUtils.calculateInSampleSize(options, 800,
                            800);
                    options.inJustDecodeBounds = false;
                    Bitmap bitmap = BitmapFactory.decodeFile(avatarPath, options);
                    avatarView.setImageBitmap(bitmap);
                } else {
                    // The result is delivered to a listener built with this bar rather than set
                    // here.
                    RequestManager.getInstance(getContext()).loadCookieImage(userInfoPref.avatarUrl().get(), new AvatarImageListener2(this));
                }
            }
        }
    }

    private int getItemCount() {
        // Phones: n items plus n-1 Spaces give 2n-1 children, and (2n-1)/2+1 = n; for example, 5
        // children give 5/2+1 = 3 items. Tablets count the bar's direct children.
        int count = 0;
        if (isTablet)
            count = getChildCount();
        else
            count = getChildCount() / 2 + 1;
        return count;
    }

    public void setNavigationButton(int first, int src, View.OnClickListener listener) {
        // All navigation overloads do nothing on tablets, where navigationButton is never looked
        // up.
        if (!isTablet) {
            // A positive resource id sets the image and anything else clears it; the chained call
            // then replaces it with src when src is positive, so first stays visible only when src
            // is 0 or less.
            if (first > 0)
                navigationButton.setImageResource(first);
            else
                navigationButton.setImageDrawable(null);
            setNavigationButton(src, listener);
        }
    }

    public void setNavigationButton(Drawable first, int src, View.OnClickListener listener) {
        if (!isTablet) {
            navigationButton.setImageDrawable(first);
            setNavigationButton(src, listener);
        }
    }

    public void setNavigationButton(int src, View.OnClickListener listener) {
        if (!isTablet) {
            if (src > 0)
                navigationButton.setImageResource(src);
            setNavigationButton(listener);
        }
    }

    public void setNavigationButton(View.OnClickListener listener) {
        if (!isTablet) {
            navigationButton.setOnClickListener(listener);
        }
    }

    public void setMoreButton(int visibility) {
        moreButton.setVisibility(visibility);
    }

    public void setMoreButton(int src, View.OnClickListener listener) {
        setMoreButton(VISIBLE);
        // Image views take src as their image; any other view gets it as its background.
        if (moreButton instanceof ImageView) {
            ((ImageView) moreButton).setImageResource(src);
        } else {
            moreButton.setBackgroundResource(src);
        }
        moreButton.setOnClickListener(listener);
    }

    public void setMoreButton(View view) {
        // Null removes the current more button from the parent this shape uses and clears the
        // field, so the int-based overloads must not be called until a new view is set.
        if (view == null) {
            if (isTablet) {
                tabletContainer.removeView(moreButton);
            } else {
                removeView(moreButton);
            }
            moreButton = null;
        } else {
            // Image views get a square of the one-item size; text views get 16sp text and normal
            // side padding; any other view wraps its width but takes the same height.
            int buttonSize = (int) getResources().getDimension(R.dimen.selector_bar_one_item_size);
            LayoutParams moreButtonParams;
            if (view instanceof ImageView) {
                moreButtonParams = new LayoutParams(buttonSize, buttonSize);
            } else {
                if (view instanceof TextView) {
                    ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    view.setPadding(getResources().getDimensionPixelSize(R.dimen.content_padding_normal), 0, getResources().getDimensionPixelSize(R.dimen.content_padding_normal), 0);
                }
                moreButtonParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, buttonSize);
            }
            view.setBackgroundResource(R.drawable.selector_bar_button_bg);

            // The new view replaces the old one at the end of the container or bar; on phones no
            // Space is added for it.
            if (isTablet) {
                tabletContainer.removeView(moreButton);
                moreButtonParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.selector_bar_more_button_margin);
                view.setLayoutParams(moreButtonParams);
                moreButton = view;
                tabletContainer.addView(moreButton, tabletContainer.getChildCount());
            } else {
                removeView(moreButton);
                view.setLayoutParams(moreButtonParams);
                moreButton = view;
                addView(moreButton, getChildCount());
            }
        }


    }

    public boolean hasTitle() {
        // True once a title view exists: the layout's view on tablets, or one inserted by addTitle
        // on phones.
        return titleView != null;
    }

    public void setTitleView(View view) {
        // Only tablets find titleContainer, so this does nothing on phones; an existing text title
        // is hidden first so that only the custom view shows.
        if (titleContainer != null) {
            if (hasTitle()) {
                removeTitle();
            }
            titleContainer.setVisibility(VISIBLE);
            titleContainer.removeAllViews();
            titleContainer.addView(view);
        }
    }

    public void hideTitle() {
        if (null != titleContainer) {
            // Hides the text title when there is one, otherwise the custom title frame.
            if (hasTitle()) {
                titleView.setVisibility(GONE);
            } else {
                titleContainer.setVisibility(GONE);
            }
        }
    }

    public void setTitle(String title) {
        if (null != titleContainer) {
            // The text title and the custom title frame are used one at a time, so the frame is
            // hidden before the text is shown.
            titleContainer.setVisibility(GONE);
        }
        if (hasTitle()) {
            titleView.setVisibility(VISIBLE);
            titleView.setText(title);
        } else {
            // This branch adds the title at the middle item, together with its spacer.
            addTitle(title);
        }
    }

    public void setTitle(TextView titleView) {
        if (null != titleContainer) {
            titleContainer.setVisibility(GONE);
        }
        if (hasTitle()) {
            // Replaces the existing title at titleIndex and leaves its trailing Space in place, so
            // the item/Space pairing still holds; when no title exists, nothing is added.
            removeView(this.titleView);
            if (!isTablet) {
                int buttonSize = (int) getResources().getDimension(R.dimen.selector_bar_one_item_size);
                LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, buttonSize);
                titleParams.gravity = Gravity.CENTER_VERTICAL;
                titleView.setGravity(Gravity.CENTER);
                titleView.setBackgroundResource(R.drawable.selector_bar_button_bg);
                this.titleView = titleView;
                addView(this.titleView, titleIndex, titleParams);
            }
        }
    }

    public void addTitle(String title) {
        // Picks the middle item: with 3 items getItemCount()/2 is 1, so the title goes to child
        // index 2 and the old item 1 shifts to the right.
        addTitle(title, getItemCount() / 2);
    }

    public void addTitle(String title, int index) {
        if (null != titleContainer) {
            titleContainer.setVisibility(GONE);
        }
        if (hasTitle()) {
            titleView.setVisibility(VISIBLE);
            titleView.setText(title);
        } else if (index < getItemCount()) {
            titleView = new TextView(getContext());
            titleView.setTextColor(ThemeUtlis.getColor(getContext(), R.attr.colorTextPrimaryInverse));
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            titleView.setBackgroundColor(0);
            // Converts the item index to a child index; for example, index 1 becomes child 2, and
            // a new Space follows at child 3.
            int titleIndex = index * 2;
            LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.gravity = Gravity.CENTER_VERTICAL;
            addView(titleView, titleIndex, titleParams);
            this.titleIndex = titleIndex;
            addSpace(titleIndex + 1);
        }

    }

    public void removeTitle() {
        if (titleView != null) {
            if (isTablet) {
                titleView.setVisibility(GONE);
            } else {
                // Removes the title together with its trailing Space; on tablets the layout's view
                // is only hidden, so it can be shown again.
                removeViews(titleIndex, 2);
                titleView = null;
            }
        }
    }

    public void removeItem(int index) {
        if (isTablet) {
            // On tablets the index addresses the container's children directly, with no Spaces in
            // between.
            tabletContainer.removeViewAt(index);
        } else {
            if (index >= getItemCount())
                throw new IndexOutOfBoundsException();

            // Example: with [i0, s, i1, s, i2], index 2 gives child 4; after removing it only 4
            // children remain, so the Space at child 3 is removed instead.
            int childIndex = index * 2;
            removeViewAt(childIndex);
            // The trailing Space has shifted down to childIndex; the last item has only a leading
            // Space.
            if (childIndex < getChildCount()) {
                removeViewAt(childIndex);
            } else if (childIndex > 0) {
                removeViewAt(childIndex - 1);
            }
        }

    }


    public void addChildView(View child, int index) {
        // Tablets ignore index; addTabletView inserts at the container's front.
        if (isTablet) {
            addTabletView(child);
        } else {
            // The index must be below the item count, so a new item can be inserted before an
            // existing one but not appended; any other index is ignored.
            if (index < getItemCount()) {
                LayoutParams layoutParams;
                if (child instanceof ImageView) {
                    int buttonSize = (int) getResources().getDimension(R.dimen.selector_bar_one_item_size);
                    layoutParams = new LayoutParams(buttonSize, buttonSize);
                    child.setBackgroundResource(R.drawable.selector_bar_button_bg);
                } else {
                    layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                int childIndex = index * 2;
                addView(child, childIndex, layoutParams);
                // The Space after the new item keeps the pairing that getItemCount and removeItem
                // rely on.
                addSpace(childIndex + 1);
            }
        }

    }

    public void addTabletView(View child) {
        if (null != tabletContainer) {
            LayoutParams layoutParams;
            if (child instanceof ImageView) {
                int buttonSize = (int) getResources().getDimension(R.dimen.selector_bar_one_item_size);
                layoutParams = new LayoutParams(buttonSize, buttonSize);
                child.setBackgroundResource(R.drawable.selector_bar_button_bg);
            } else {
                layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            layoutParams.rightMargin = getContext().getResources().getDimensionPixelSize(R.dimen.selector_bar_item_margin);
            // Position 0 puts each newly added view before the ones added earlier; on phones the
            // container is null and nothing is added.
            tabletContainer.addView(child, 0, layoutParams);
        }
    }

    public void addTabletView(View child, LayoutParams layoutParams) {
        if (null != tabletContainer) {
            tabletContainer.addView(child, 0, layoutParams);
        }
    }

    public void removeChildView(View view) {
        // Removes only the given view; on phones its Space stays in place, unlike with removeItem.
        if (isTablet) {
            tabletContainer.removeView(view);
        } else {
            removeView(view);
        }
    }

    private void addSpace(int index) {
        Space space = new Space(getContext());
        // Zero width with weight 1 gives each Space added here an equal share of the leftover row
        // width, which spreads the items evenly.
        LayoutParams seperatorParams = new LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        addView(space, index, seperatorParams);
    }

}
