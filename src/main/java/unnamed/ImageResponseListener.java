/*
 * Volley listener for inline images. A response invalidates the agent's view so image atoms redraw
 * with the loaded bitmap; an error is only printed.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

class ImageResponseListener implements ImageListener {

    final ImageDrawAgent agent;
    
    ImageResponseListener(ImageDrawAgent agent) {
        this.agent = agent;
    }
    
    @Override
    public void onResponse(ImageContainer imageContainer, boolean isImmediate) {
        agent.lmlView.invalidate();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
