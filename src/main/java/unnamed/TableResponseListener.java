/*
 * Volley listener for table images. A response invalidates the agent's view so table atoms redraw
 * with the loaded bitmap; an error is only printed.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

class TableResponseListener implements ImageListener {

    final ImageDrawAgent agent;
    
    TableResponseListener(ImageDrawAgent agent) {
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
