package cn.dorvemex.android.shuati.ui.views.netuserview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.NetworkUserInfoListener;

/**
 * 网络用户名。
 */
public class NetworkUserView extends TextView {

    private String defaultText;
    private String errorText;

    private String uid;

    private UserInfoLoader userInfoLoader;
    private UserInfoLoader$UserInfoContainer userInfoContainer;

    public static String getDefaultText(NetworkUserView view) {
        return view.defaultText;
    }

    public static String getErrorText(NetworkUserView view) {
        return view.errorText;
    }

    public NetworkUserView(Context context) {
        super(context);
    }

    public NetworkUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkUserView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    /**
     * 设置要加载的用户uid。
     * 此方法可能并没有立刻加载用户信息，视图尺寸未知时会推迟到布局时加载。
     */
    public void setUid(String uid, UserInfoLoader uiLoader) {
        this.uid = uid;
        this.userInfoLoader = uiLoader;
        loadUserInfo(false);
    }



    /**
     * A view with zero size that is not wrap_content on both axes has not been laid out yet;
     * loading then waits for onLayout.
     */
    private boolean isUnmeasured() {
        final int width = getWidth();
        final int height = getHeight();
        final boolean isFullyWrapContent = getLayoutParams() != null
                && getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT
                && getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT;
        // Return true if the view isn't fully wrapping content and has zero width and height.
        return width == 0 && height == 0 && !isFullyWrapContent;
    }

    private boolean hasUid() {
        return this.uid != null;
    }

    /**
     * 加载uid对应的用户信息。
     *
     * @param isInLayoutPass True if this was invoked from a layout pass, false otherwise.
     */
    private void loadUserInfo(boolean isInLayoutPass) {
        // if the view's bounds aren't known yet, hold off on loading the user info.
        if (isUnmeasured()) {
            return;
        }

        // A null uid cancels any pending request and shows defaultText, or clears the text.
        if (!hasUid()) {
            if (userInfoContainer != null) {
                userInfoContainer.cancelRequest();
                userInfoContainer = null;
            }
            if (defaultText != null) {
                setText(defaultText);
            } else {
                String text = null;
                setText(text);
            }
        } else {
            // The same uid keeps the existing request, so repeated layouts do not trigger
            // refetches.
            if (userInfoContainer != null && userInfoContainer.getUid() != null) {
                if (userInfoContainer.getUid().equals(uid)) {
                    // if the request is for the same uid, return.
                    return;

                } else {
                    // if we have a new uid, cancel the old request.
                    userInfoContainer.cancelRequest();
                    if (defaultText == null) {
                        String text = null;
                        setText(text);
                    } else {
                        setText(defaultText);
                    }
                }
            }
            // The pre-existing content of this view didn't match the current uid. Load the new user info from the network.
            userInfoContainer = requestUserInfo(isInLayoutPass);
        }
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Retries a load that was deferred because the view was unmeasured.
        loadUserInfo(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (userInfoContainer != null) {
            // If the view was bound to a user info request, cancel it and clear
            // out the text from the view.
            userInfoContainer.cancelRequest();
            setText(null);
            userInfoContainer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }


    /**
     * The listener receives isInLayoutPass, so a callback can tell whether it was started from
     * inside layout.
     */
    private UserInfoLoader$UserInfoContainer requestUserInfo(boolean isInLayoutPass) {
        UserInfoListener listener = new NetworkUserInfoListener(this, isInLayoutPass);
        return userInfoLoader.get(uid, listener);
    }

}
