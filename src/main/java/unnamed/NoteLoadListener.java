/*
 * Receives the notes fetched for one question row. When the reply holds at least one note, the
 * first is stored in the fragment's editedNotes under the row position and the adapter rebinds. A
 * null or empty reply changes nothing. Errors show the no-network text for a NetworkError or a
 * fixed failure text otherwise, and are logged with their stack trace.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.NoteBean;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;

class NoteLoadListener extends BasicResponseListener<NoteBean[]> {

    final QuestionAdapter adapter;
    private int position;

    public NoteLoadListener(QuestionAdapter adapter, int i) {
        super(adapter.fragment.getActivity());
        this.adapter = adapter;
        position = i;
    }

    @Override
    protected void onError(VolleyError volleyerror) {
        if (volleyerror instanceof NetworkError)
            Toast.makeText(adapter.fragment.getActivity(), adapter.fragment.getActivity().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(adapter.fragment.getActivity(), "\u7b14\u8bb0\u52a0\u8f7d\u5931\u8d25...", Toast.LENGTH_SHORT).show();
        Log.e("SolutionsListAdapter", Log.getStackTraceString(volleyerror));
    }

    @Override
    protected void onSuccess(NoteBean[] obj) {
        handleNotes(obj);
    }

    protected void handleNotes(NoteBean[] notes) {
        if (notes != null && notes.length > 0) {
            // Only notes[0] is stored for this position; any later notes in the array are not
            // used.
            adapter.fragment.editedNotes.put(position, notes[0]);
            adapter.notifyDataSetChanged();
        }
    }
}
