/*
 * Backs a list view with the ApplicationInfo entries held in apps and binds each entry to a
 * recycled row of label, icon and switch. Each switch's state is read from the shared XrayState
 * flags on every bind. The hosting settings activity is the listener for every switch change.
 */
package app.vpn;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import bbv.avdev.bbvpn.AppsSetingsActivity;
import bbv.avdev.bbvpn.R;

import core.XrayState;

import java.util.Vector;

/**
 * Lists installed apps, each with a switch that is on while the app's traffic goes through the
 * tunnel (see XrayState.excludedApps).
 */
public final class AppListAdapter extends BaseAdapter {
    public final AppsSetingsActivity activity;
    public final PackageManager packageManager;
    public final LayoutInflater inflater;
    /**
     * Raw Vector that starts empty; getItemId and getView cast its entries to ApplicationInfo.
     */
    public Vector apps;

    public AppListAdapter(AppsSetingsActivity activity, Context context) {
        this.activity = activity;
        this.packageManager = context.getPackageManager();
        this.inflater = LayoutInflater.from(context);
        this.apps = new Vector();
    }

    @Override
    public int getCount() {
        return this.apps.size();
    }

    @Override
    public Object getItem(int index) {
        return this.apps.get(index);
    }

    @Override
    public long getItemId(int index) {
        // Ids come from the package name's hash, so a row keeps its id when its position changes.
        return ((ApplicationInfo) this.apps.get(index)).packageName.hashCode();
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        RowHolder holder;
        // Only a new row inflates and looks up its views; a reused row brings back its RowHolder
        // through its tag.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.app_list_item, parent, false);
            holder = new RowHolder();
            holder.root = convertView;
            holder.label = convertView.findViewById(R.id.app_label);
            holder.icon = convertView.findViewById(R.id.app_icon);
            holder.toggle = convertView.findViewById(R.id.app_switch);
            holder.toggle.setTag(holder);
            convertView.setTag(holder);
        } else {
            holder = (RowHolder) convertView.getTag();
        }
        ApplicationInfo appInfo = (ApplicationInfo) this.apps.get(index);
        CharSequence label = appInfo.loadLabel(packageManager);
        // An app with a null or empty label shows its package name instead.
        if (TextUtils.isEmpty(label)) {
            label = appInfo.packageName;
        }
        holder.label.setText(label);
        holder.icon.setImageDrawable(appInfo.loadIcon(packageManager));
        // This replaces the holder tag set at creation, so on each bind the switch carries the
        // package name of the row it now shows.
        holder.toggle.setTag(appInfo.packageName);

        // In exclusion mode, listed apps are shown as switched off.
        if (XrayState.excludeSelectedApps) {
            holder.toggle.setChecked(!XrayState.excludedApps.contains(appInfo.packageName));
        } else {
            // In this mode a package found in excludedApps shows as checked.
            holder.toggle.setChecked(XrayState.excludedApps.contains(appInfo.packageName));
        }

        // The activity is passed as the listener, so it receives the changes of every switch.
        holder.toggle.setOnCheckedChangeListener(activity);
        return holder.root;
    }
}
