/*
 * Base builder for a feedback dialog whose title bar and scrolling body are built in code rather
 * than from layouts. Subclasses supply the body through the two abstract content methods. create()
 * first resets the colour fields, so subclasses can read them inside those methods. It then stacks
 * a title view over a ScrollView holding whichever content matches the current orientation. show()
 * changes the window gravity once the dialog is up.
 */
package com.pgyersdk.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public abstract class FeedbackDialogBuilder
        extends AlertDialog.Builder
{
    /**
     * Stays null when the builder is given a context that is not an Activity.
     */
    protected Activity activity;
    protected String accentColor;
    protected int backgroundColor;
    protected String borderColor;
    /**
     * With the two-argument constructor this is a themed wrapper, and every view the builder makes
     * is created against it. The one-argument constructor leaves it as the raw context, with theme
     * left at 0.
     */
    public Context context;
    protected int contentBackgroundColor;
    private ScrollView scrollView;
    protected int theme;
    protected String textColor = "#ffffff";

    public FeedbackDialogBuilder(Context paramContext)
    {
        super(paramContext);
        if ((paramContext instanceof Activity)) {
            activity = ((Activity) paramContext);
        }
        context = paramContext;
    }

    @TargetApi(11)
    public FeedbackDialogBuilder(Context paramContext, int paramInt)
    {
        super(paramContext, paramInt);
        if ((paramContext instanceof Activity))
        {
            activity = ((Activity) paramContext);
        }
        // A theme argument of 2 selects the Holo wrapper and 3 selects Holo Light. Any other value
        // falls back to the base Theme. The raw value is still passed on to the superclass.
        if (paramInt == 2) {
            context = new ContextThemeWrapper(paramContext, android.R.style.Theme_Holo);
        } else if (paramInt == 3) {
            context = new ContextThemeWrapper(paramContext, android.R.style.Theme_Holo_Light);
        } else {
            context = new ContextThemeWrapper(paramContext, android.R.style.Theme);
        }
        theme = paramInt;
    }

    /**
     * Parses textColor, which starts as white and is assigned again in create().
     */
    private View createTitleView(Context paramContext, CharSequence paramCharSequence)
    {
        TextView localTextView = new TextView(paramContext);
        localTextView.setText(paramCharSequence.toString());
        localTextView.setTextSize(22.0F);
        localTextView.setTextColor(Color.parseColor(textColor));
        localTextView.setPadding(30, 20, 0, 20);
        localTextView.setBackgroundColor(Color.parseColor("#56bc94"));
        localTextView.setGravity(17);
        return localTextView;
    }

    protected static LinearLayout.LayoutParams createFullWidthParams()
    {
        // A new params object is returned on each call, so no two views share one instance.
        return new LinearLayout.LayoutParams(-1, -2);
    }

    protected abstract View createPortraitContent(Context paramContext);

    protected abstract View createLandscapeContent(Context paramContext);

    public AlertDialog create()
    {
        int i = theme;
        textColor = "#ffffff";
        accentColor = "#56bc94";
        borderColor = "#cccccc";
        backgroundColor = Color.rgb(245, 245, 245);
        contentBackgroundColor = Color.rgb(255, 255, 255);
        // The dialog is created by the superclass first. Its content view is then replaced by the
        // layout built below.
        AlertDialog localAlertDialog = super.create();
        localAlertDialog.requestWindowFeature(1);
        LinearLayout localLinearLayout = new LinearLayout(context);
        localLinearLayout.setOrientation(1);
        // The title text is fixed here and ignores anything passed to setTitle.
        localLinearLayout.addView(createTitleView(context, "反馈"));
        scrollView = new ScrollView(context);
        scrollView.setVerticalScrollBarEnabled(false);
        Configuration localConfiguration = context.getResources().getConfiguration();
        // An orientation value of 1 selects createPortraitContent. Every other value, including an
        // undefined one, selects createLandscapeContent.
        if (localConfiguration.orientation == 1) {
            scrollView.addView(createPortraitContent(context), createFullWidthParams());
        } else {
            scrollView.addView(createLandscapeContent(context), createFullWidthParams());
        }
        localLinearLayout.addView(scrollView, createFullWidthParams());
        localAlertDialog.setView(localLinearLayout);
        localAlertDialog.setCancelable(true);
        return localAlertDialog;
    }

    public AlertDialog.Builder setTitle(CharSequence paramCharSequence)
    {
        // Called before create(), this title view uses textColor's initial white, because create()
        // has not yet assigned the colours.
        setCustomTitle(createTitleView(context, paramCharSequence));
        return super.setTitle(paramCharSequence);
    }

    public AlertDialog show()
    {
        // The gravity is changed only after super.show() has displayed the dialog. The modified
        // attributes are then written back with setAttributes.
        AlertDialog localAlertDialog = super.show();
        Window localWindow = localAlertDialog.getWindow();
        WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
        localLayoutParams.gravity = 7;
        localWindow.setAttributes(localLayoutParams);
        return localAlertDialog;
    }
}
