/*
 * Connects the app to the Weibo SDK for a single share. A static startActivity overload packs
 * text, an image Uri, or web content and a URL into the intent, with a ContentType under the Type
 * key. onCreate reads these back, creates the share API and hands the content to SinaShareAgent.
 * Weibo's reply arrives through onNewIntent, or through onCreate after recreation, and reaches
 * onResponse, which finishes the activity. A second onResume with no reply in between ends the
 * activity with a toast.
 */
package cn.dorvemex.android.shuati.share.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import cn.dorvemex.android.shuati.share.platforms.BitmapNotGetException;
import cn.dorvemex.android.shuati.share.platforms.sina.SinaShareAgent;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

import unnamed.ContentType;

public class WeiboEntryActivity extends FragmentActivity implements IWeiboHandler.Response {
    public static final String APP_KEY_WEIBO = "YOUR_WEIBO_APP_KEY";

    /**
     * Each overload sets only the extras that its ContentType case reads in extractContent, so the
     * key strings here and there must match.
     */
    public static void startActivity(Context context, Uri uri) {
        Intent intent = new Intent(context, WeiboEntryActivity.class);
        intent.putExtra("Uri", uri);
        intent.putExtra("Type", ContentType.Image);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String text) {
        Intent intent = new Intent(context, WeiboEntryActivity.class);
        intent.putExtra("Text", text);
        intent.putExtra("Type", ContentType.Text);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String webContent, String webUrl) {
        Intent intent = new Intent(context, WeiboEntryActivity.class);
        intent.putExtra("Content", webContent);
        intent.putExtra("Url", webUrl);
        intent.putExtra("Type", ContentType.Web);
        context.startActivity(intent);
    }

    private Uri imageUri;
    private String webUrl;
    private String webContent;
    private String text;

    private IWeiboShareAPI shareApi;


    private void extractContent(ContentType contentType, Intent intent) {
        // A missing type finishes the activity, but onCreate keeps running; dispatchShare then
        // starts nothing for the null type.
        if (contentType == null) {
            finish();
        } else {
            switch (contentType) {
                case Text:
                    text = intent.getStringExtra("Text");
                    break;
                case Image:
                    imageUri = intent.getParcelableExtra("Uri");
                    break;
                case Web:
                    webContent = intent.getStringExtra("Content");
                    webUrl = intent.getStringExtra("Url");
                    break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareApi = WeiboShareSDK.createWeiboAPI(this, APP_KEY_WEIBO);
        ContentType type = null;
        Intent intent = getIntent();
        // With no intent, type stays null, so no content is read and no share starts.
        if (intent != null) {
            type = (ContentType) intent.getSerializableExtra("Type");
            extractContent(type, intent);
        }

        // A non-null saved state means the activity is being recreated, so the intent is passed to
        // handleWeiboResponse for any reply it carries. dispatchShare still runs afterwards with
        // the same type.
        if (savedInstanceState != null) {
            shareApi.handleWeiboResponse(intent, this);
        }
        dispatchShare(type);
    }

    private void dispatchShare(ContentType type) {
        if (type != null) {
            switch (type) {
                case Text:
                    SinaShareAgent.shareText(this, shareApi, text);
                    break;
                case Image:
                    try {
                        SinaShareAgent.shareImage(this, shareApi, imageUri);
                    } catch (BitmapNotGetException e) {
                        // A bitmap that cannot be loaded is logged; no share starts, so the
                        // activity finishes here.
                        e.printStackTrace();
                        finish();
                    }
                    break;
                case Web:
                    SinaShareAgent.shareWeb(this, shareApi, webContent, webUrl);
                    break;
            }
        }
    }

    /**
     * The first onResume sets this to false and nothing resets it, so every later resume that
     * comes before onResponse finishes the activity ends it.
     */
    private boolean skipNextResume = true;

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows onCreate; a later one means Weibo returned without a response
        if (skipNextResume) {
            skipNextResume = false;
        } else {
            Toast.makeText(this, "微博没有响应", Toast.LENGTH_SHORT).show();
            finish();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Weibo's reply is delivered as a new intent. handleWeiboResponse parses it and calls back
        // onResponse on this activity as the handler.
        if (shareApi != null) {
            shareApi.handleWeiboResponse(intent, this);
        }
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        // The agent interprets the response, and the activity finishes whatever the outcome
        // because the share flow is over.
        SinaShareAgent.onWeiboResponse(this, baseResponse);
        finish();
    }
}
