package app.vpn;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import bbv.avdev.bbvpn.AppsSetingsActivity;

import core.XrayState;

import java.util.Vector;

/**
 * Lists installed apps, each with a switch showing whether the app is in the selected set of
 * XrayState.
 */
public final class AppListAdapter extends BaseAdapter {
    public final AppsSetingsActivity activity;
    public final PackageManager packageManager;
    public final LayoutInflater inflater;
    /**
     * Every element must be an ApplicationInfo. getItemId and getView cast each element, so any
     * other type throws ClassCastException when the row is bound.
     */
    public Vector apps;

    public AppListAdapter(AppsSetingsActivity activity, Context context) {
        this.activity = activity;
        this.packageManager = context.getPackageManager();
        this.inflater = LayoutInflater.from(context);
        this.apps = new Vector();
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.apps.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int index) {
        return this.apps.get(index);
    }

    @Override // android.widget.Adapter
    public long getItemId(int index) {
        // The id is the hash of the package name, so two different packages can get the same id.
        return ((ApplicationInfo) this.apps.get(index)).packageName.hashCode();
    }

    @Override // android.widget.Adapter
    public View getView(int index, View convertView, ViewGroup parent) {
        RowHolder holder;
        // A recycled row already carries its holder as a tag, so views are looked up only once,
        // when the row is first inflated.
        if (convertView == null) {
            convertView = this.inflater.inflate(2131492896, parent, false);
            holder = new RowHolder();
            holder.root = convertView;
            holder.label = (TextView) convertView.findViewById(2131296347);
            holder.icon = (ImageView) convertView.findViewById(2131296346);
            holder.toggle = (Switch) convertView.findViewById(2131296348);
            holder.toggle.setTag(holder);
            convertView.setTag(holder);
        } else {
            holder = (RowHolder) convertView.getTag();
        }
        View v = holder.root;
        ApplicationInfo object = (ApplicationInfo) this.apps.get(index);
        ApplicationInfo packageInfo = (ApplicationInfo) this.apps.get(index);
        PackageManager packageManager = this.packageManager;
        // The label and the icon are loaded again every time a row is bound.
        CharSequence label = packageInfo.loadLabel(packageManager);
        // If the label is null or empty, the row shows the package name instead.
        if (TextUtils.isEmpty(label)) {
            label = packageInfo.packageName;
        }
        holder.label.setText(label);
        holder.icon.setImageDrawable(packageInfo.loadIcon(packageManager));
        // This replaces the holder tag set at inflation, so from here on the switch's tag is the
        // package name of this row.
        holder.toggle.setTag(packageInfo.packageName);

        // In exclusion mode, listed apps are shown as switched off.
        if (XrayState.excludeSelectedApps) {
            holder.toggle.setChecked(!XrayState.excludedApps.contains(packageInfo.packageName));
        } else {
            // In inclusion mode, a switch is on exactly when its package is listed.
            holder.toggle.setChecked(XrayState.excludedApps.contains(packageInfo.packageName));
        }

        holder.toggle.setOnCheckedChangeListener(activity);
        return holder.root;
    }
}
