/*
 * Handles the reply to a note request for one solution page. The typed result goes straight to
 * showNote, which binds the first note to the fragment's solution item. Errors show a failure
 * toast and print the trace.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.NoteBean;
import cn.dorvemex.android.shuati.ui.fragment.OneSolutionPagerFragment;

import com.android.volley.VolleyError;

public class NoteLoadListener2 extends BasicResponseListener<NoteBean[]> {
final OneSolutionPagerFragment fragment;
	public NoteLoadListener2(OneSolutionPagerFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	protected void onSuccess(NoteBean[] result) {
		showNote(result);
	}

	protected void showNote(NoteBean[] notes) {
		// Null or empty arrays leave the item untouched; when several notes arrive, only index 0
		// is shown.
		if (notes != null && notes.length > 0) {
			fragment.itemSolution.bindNote(notes[0]);
		}
	}

	@Override
	protected void onError(VolleyError error) {
		Toast.makeText(ChampionApplication.getContext(), "笔记加载失败", Toast.LENGTH_SHORT).show();
		error.printStackTrace();
	}
}
