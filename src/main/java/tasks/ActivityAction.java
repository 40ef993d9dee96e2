package tasks;

import bbv.avdev.bbvpn.AppsSetingsActivity;
import bbv.avdev.bbvpn.ServersActivity;

import java.util.Vector;

/**
 * Runs one screen action chosen by kind: 13 loads the installed apps into the split-tunnelling
 * list (run on its own thread), 15 scrolls the server picker to the current server.
 */
public final class ActivityAction implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13: {
                AppsSetingsActivity activity = (AppsSetingsActivity) target;
                Vector apps = new Vector(activity.getPackageManager().getInstalledApplications(0));
                // The list is swapped and redrawn on the UI thread, so the ListView never sees a
                // count change it was not told of.
                activity.runOnUiThread(() -> {
                    activity.adapter.apps = apps;
                    activity.adapter.notifyDataSetChanged();
                });
                return;
            }
            case 15: {
                ServersActivity activity = (ServersActivity) target;
                // selectedChild counts from 1 within the group; 0 means no server row matched.
                if (activity.selectedChild > 0)
                    activity.expandableListView.setSelectedChild(activity.selectedGroup, activity.selectedChild - 1, true);
                else
                    activity.expandableListView.setSelectedGroup(activity.selectedGroup);
                return;
            }
        }
    }
}
