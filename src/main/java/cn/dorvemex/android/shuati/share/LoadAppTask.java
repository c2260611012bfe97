/*
 * Finds the activities that accept a shared image and drops all but one named activity of one
 * package. Sorting then lets it walk the result once, taking the run of entries for each package
 * in the dialog's friend list order and leaving out blacklisted activity names. The final list
 * goes to the adapter's updateItems when the task finishes.
 */
package cn.dorvemex.android.shuati.share;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.AppComparator;

public final class LoadAppTask extends AsyncTask<Void, Void, List<ResolveInfo>> {

    private final PackageManager packageManager;
    private AppGridAdapter adapter;

    LoadAppTask(PackageManager packageManager, AppGridAdapter adapter) {
        this.packageManager = packageManager;
        this.adapter = adapter;
    }

    @Override
    protected List<ResolveInfo> doInBackground(Void... params) {
        // the index carries over between packages, as the sorted list groups them in order
        int i = 0;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        List<ResolveInfo> out = new ArrayList<ResolveInfo>();
        List<ResolveInfo> resInfo = packageManager.queryIntentActivities(intent, 0);

        // Sorting first is what lets the loop below read each package as one contiguous run.
        Collections.sort(resInfo, new AppComparator(this));
        // Entries are removed through the iterator so the list can shrink while it is being
        // walked.
        for (Iterator<ResolveInfo> ite = resInfo.iterator(); ite.hasNext(); ) {
            ResolveInfo res = ite.next();
            if (res.activityInfo.packageName.equals("com.tencent.mobileqq")) {
                if (!res.activityInfo.name.equals("com.tencent.mobileqq.activity.JumpActivity")) {
                    ite.remove();
                }
            }
        }
        // For example, with packages A then B and sorted entries A1, A2, B1, C1: A1 and A2 are
        // taken and i stops at 2, then B1 is taken and i stops at 3 on C1. If the entry at i does
        // not belong to the current package, nothing is taken and i stays put for the next
        // package.
        for (String pkg : ShareDialog.sFriendPacketList) {
            for (; i < resInfo.size(); ++i) {
                ResolveInfo ri = resInfo.get(i);
                ActivityInfo activityInfo = ri.activityInfo;
                String activityName = activityInfo.name;
                // Stops this package's run at the first activity of another package, keeping
                // the index there; blacklisted activities are skipped.
                if (!pkg.equals(activityInfo.packageName)) {
                    break;
                }
                if (ShareDialog.sBlackActivitySet.contains(activityName)) {
                    continue;
                }
                out.add(ri);
            }
        }
        return out;
    }

    @Override
    protected void onPostExecute(List<ResolveInfo> result) {
        adapter.updateItems(result);
    }

}
