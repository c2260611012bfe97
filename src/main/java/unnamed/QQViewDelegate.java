package unnamed;

import android.content.Context;
import android.net.Uri;

import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.ui.activity.ImageGalleryActivity;

import com.dralatro.lml.LmlView;

import java.util.ArrayList;

/**
 * Maps the image and formula sources of question text to the backend's URLs, and opens a tapped
 * image in the gallery.
 */
public class QQViewDelegate implements LmlView.Delegate {

    final String pageTag;
    final float screenDensity;
    final Context context;

    public QQViewDelegate(String pageTag, float screenDensity, Context context) {
        this.pageTag = pageTag;
        this.screenDensity = screenDensity;
        this.context = context;
    }

    /**
     * A formula is rendered by the server for this course at the screen's density, e.g.
     * tex/math/12?density=2.0.
     */
    @Override
    public String getTexUrl(String content) {
        // The content is URI-encoded, so spaces, backslashes and braces stay within one path
        // segment; pageTag and density are added without encoding.
        return Network.ROOT_TEX_URL + "/" + pageTag + "/" + Uri.encode(content) + "?density=" + screenDensity;
    }

    /**
     * A full URL is kept as it is; any other source is an image id on the server.
     */
    @Override
    public String getImageUrl(String content) {
        if (content.startsWith("http://") || content.startsWith("https://")) {
            return content;
        }
        return Network.getImageUrl(content);
    }

    @Override
    public void onClick(String url) {
        ArrayList<String> urls = new ArrayList<>();
        // The tapped source goes through getImageUrl again, and the gallery opens with just this
        // one image at index 0.
        urls.add(getImageUrl(url));
        ImageGalleryActivity.startQuestionImageGallery(context, urls, 0);
    }
}
