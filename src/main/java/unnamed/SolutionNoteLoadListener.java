/*
 * Receives the notes loaded for one question. The first note of a non-empty reply is stored in the
 * adapter's notes under this position and the adapter is told to redraw; errors raise a toast and
 * are logged.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.NoteBean;
import cn.dorvemex.android.shuati.ui.adaptor.SolutionsListAdapter;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;

public class SolutionNoteLoadListener extends BasicResponseListener<NoteBean[]> {

    public SolutionNoteLoadListener(SolutionsListAdapter adapter, int position) {
        super(adapter.context);
        this.adapter = adapter;
        this.position = position;
    }
    
    final SolutionsListAdapter adapter;
    private int position;

	@Override
	protected void onSuccess(NoteBean[] result) {
		onNotesLoaded(result);
	}
	
	protected void onNotesLoaded(NoteBean[] response) {
		// A null or empty reply leaves the notes untouched and triggers no redraw. Any notes after
		// the first are ignored.
		if (response != null && response.length > 0) {
			adapter.notes.put(position, response[0]);
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	protected void onError(VolleyError error) {
		// Network errors show the no-internet string and every other error shows a fixed message.
		// Both cases log the stack trace afterward.
		if (error instanceof NetworkError) {
			Toast.makeText(adapter.context, adapter.context.getString(R.string.no_internet), 
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(adapter.context, "笔记加载失败...", Toast.LENGTH_SHORT).show();
		}
		Log.e("SolutionsListAdapter", Log.getStackTraceString(error));
	}

}
