/*
 * Applies a school-list reply to a SchoolFragment: it updates the fragment's areaHeaderView,
 * replaces or clears mSchools and refreshes the adapter through updateAdapter. The header action
 * depends on the fragment's list mode. Mode 1 shows the list or an empty notice, mode 2 shows a
 * search result for the current searchText, and other modes leave the header alone. A failed
 * response number, a null bean and a non-network error are all treated like an empty list. A
 * network error only switches the header to the network-error view and keeps the old schools.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.SchoolBean;
import cn.dorvemex.android.shuati.data.bean.SchoolListBean;
import cn.dorvemex.android.shuati.ui.fragment.SchoolFragment;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;

import java.util.ArrayList;

public class SchoolListResponseListener extends BasicResponseListener {
    final SchoolFragment fragment;
    public SchoolListResponseListener(SchoolFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(Object response) {
        SchoolListBean bean = (SchoolListBean) response;
        handleSchoolList(bean);
    }

    protected void handleSchoolList(SchoolListBean bean) {
        // Response number 0 is the only success code checked here.
        if (bean != null && bean.getResponseNo() == 0) {
            ArrayList<SchoolBean> schools = bean.getSchoolList();
            // An empty success reply updates the header and clears the old mSchools and adapter.
            if (schools == null || schools.size() <= 0) {
                // For example, mode 1 with an empty list shows the empty notice, while mode 2
                // still shows the search-result header with the typed text.
                if (SchoolFragment.getListMode(this.fragment) == 1) {
                    fragment.areaHeaderView.showEmpty();
                } else if (SchoolFragment.getListMode(this.fragment) == 2) {
                    fragment.areaHeaderView.showSearchResult(fragment.searchText);
                }
                // Created when missing, so the following clear has a list to act on.
                if (fragment.mSchools == null)
                    fragment.mSchools = new ArrayList<SchoolBean>();
                fragment.mSchools.clear();
                SchoolFragment.updateAdapter(this.fragment);
            }
            else {
                if (SchoolFragment.getListMode(this.fragment) == 1) {
                    fragment.areaHeaderView.showList();
                } else if (SchoolFragment.getListMode(this.fragment) == 2) {
                    fragment.areaHeaderView.showSearchResult(fragment.searchText);
                }
                if (fragment.mSchools == null)
                    fragment.mSchools = new ArrayList<SchoolBean>();
                // The old list is emptied, and then mSchools is pointed at the reply's own list
                // object rather than a copy.
                fragment.mSchools.clear();
                fragment.mSchools = schools;
                SchoolFragment.updateAdapter(this.fragment);
            }
        }
        else {
            if (SchoolFragment.getListMode(this.fragment) == 1) {
                fragment.areaHeaderView.showEmpty();
            } else if (SchoolFragment.getListMode(this.fragment) == 2) {
                fragment.areaHeaderView.showSearchResult(fragment.searchText);
            }
            if (fragment.mSchools == null)
                fragment.mSchools = new ArrayList<SchoolBean>();
            fragment.mSchools.clear();
            SchoolFragment.updateAdapter(this.fragment);
        }
    }

    @Override
    protected void onError(VolleyError e) {
        // Hides the soft keyboard only when a view has focus, since the window token is taken from
        // that view.
        if (fragment.getActivity().getWindow().getCurrentFocus() != null)
            fragment.inputMethodManager.hideSoftInputFromWindow(fragment.getActivity().getWindow().getCurrentFocus().getWindowToken(), 0);
        // A network error leaves mSchools and the adapter untouched and only switches the header.
        if (e instanceof NetworkError) {
            fragment.areaHeaderView.showNetworkError();
        }
        else {
            if (SchoolFragment.getListMode(this.fragment) == 1) {
                fragment.areaHeaderView.showEmpty();
            } else if (SchoolFragment.getListMode(this.fragment) == 2) {
                fragment.areaHeaderView.showSearchResult(fragment.searchText);
            }
            if (fragment.mSchools == null)
                fragment.mSchools = new ArrayList<SchoolBean>();
            fragment.mSchools.clear();
            SchoolFragment.updateAdapter(this.fragment);
        }
    }
}
