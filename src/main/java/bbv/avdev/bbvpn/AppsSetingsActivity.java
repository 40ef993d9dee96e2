/*
 * Split tunneling screen that lists apps in a ListView backed by AppListAdapter and starts
 * ActivityAction with code 13 on a new thread. Tapping a row flips that row's switch. Each switch
 * change updates the shared XrayState.excludedApps set and saves the whole set to shared
 * preferences, so a checked app is tunneled and an unchecked one is excluded.
 */
package bbv.avdev.bbvpn;

import tasks.ActivityAction;

import app.vpn.AppListAdapter;
import app.vpn.RowHolder;

import core.XrayState;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class AppsSetingsActivity extends AppCompatActivity
        implements AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {

    public static final int NO_SELECTION = 0;

    public ListView listView;
    public AppListAdapter adapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_applist);

        final View rootView = findViewById(R.id.main_root);
        // Pads the root by the system bar and keyboard insets so content stays clear of them under
        // edge-to-edge drawing; API 30 and later use the platform type masks, older versions the
        // compat ones.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) -> {
            Insets insets;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                insets = windowInsets.getInsets( WindowInsets.Type.systemBars() | WindowInsets.Type.ime());
            }
            else
            {
                insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() |
                        WindowInsetsCompat.Type.ime());
            }
            // Apply the insets paddings to the view.
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom);

            // Return CONSUMED if you don't want the window insets to keep passing
            // down to descendant views.
            return WindowInsetsCompat.CONSUMED;
        });

        final Toolbar mToolbar = findViewById(R.id.toolbar);
        super.setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        setTitle(getString(R.string.split_tunneling_apps));

        listView = findViewById(android.R.id.list);
        adapter = new AppListAdapter(this, getApplicationContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // The empty view shows while the adapter has no rows.
        listView.setEmptyView(findViewById(R.id.emptyview_appslist));

        // Runs the action off the main thread so onCreate does not block on it.
        new Thread(new ActivityAction(this, 13)).start();
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Each row view carries a RowHolder tag; a row click is turned into a toggle of that row's
        // own switch instead of being handled here.
        RowHolder vh = (RowHolder) view.getTag();
        vh.toggle.toggle();
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The switch is tagged with its app's package name. Checked removes the name from the
        // excluded set and unchecked adds it; set semantics make a repeated add or remove
        // harmless.
        final String pkgName = (String) compoundButton.getTag();
        if (isChecked)
            XrayState.excludedApps.remove(pkgName);
        else
            XrayState.excludedApps.add(pkgName);

        try {
            // Writes the whole set under the SP_TUNNELED_APPS key; apply() saves asynchronously,
            // and a failure is ignored while the in-memory change stays.
            getApplicationContext()
                    .getSharedPreferences(XrayState.SHARED_PREF_NAME, MODE_PRIVATE)
                    .edit().putStringSet(getString(R.string.SP_TUNNELED_APPS), XrayState.excludedApps).apply();
        } catch (Exception ignore){}
    }

}
