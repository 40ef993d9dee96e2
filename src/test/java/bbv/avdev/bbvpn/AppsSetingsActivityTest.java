/*
 * Checks the per-app exclusion screen. Each installed package is listed with a switch, tapping a
 * row toggles the package in XrayState.excludedApps, and the set is saved to preferences under
 * SP_TUNNELED_APPS. The @Before installs three packages and gives the static set a fresh empty
 * value. openLoaded polls because the list is filled off the main thread. Rows are found by the
 * package name kept as the switch's tag.
 */
package bbv.avdev.bbvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;

import core.XrayState;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class AppsSetingsActivityTest {
    /**
     * The screen may list more packages than these three, which is why the count is checked with
     * at least.
     */
    static final String[] PACKAGES = {"com.example.mail", "com.example.maps", "com.example.bank"};

    @Before
    public void installApps() {
        // The set is static and outlives tests, so each test gets a new one before the screen
        // reads it.
        XrayState.excludedApps = new HashSet<>();
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        for (String name : PACKAGES) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            pm.installPackage(info);
        }
    }

    /** Opens the screen and waits for kind 13 to load the installed apps on its thread. */
    static AppsSetingsActivity openLoaded() throws InterruptedException {
        AppsSetingsActivity activity = Robolectric.buildActivity(AppsSetingsActivity.class).setup().get();
        // Up to 500 rounds of 10 ms (about 5 s), idling each time so results posted to the main
        // looper are applied. After the limit it returns anyway, and a later row lookup then fails
        // with "not shown".
        for (int i = 0; i < 500 && activity.listView.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    static View row(AppsSetingsActivity activity, String pkg) {
        for (int i = 0; i < activity.listView.getChildCount(); i++) {
            View row = activity.listView.getChildAt(i);
            // Only rows currently attached to the list are searched.
            if (pkg.equals(row.findViewById(R.id.app_switch).getTag())) return row;
        }
        throw new AssertionError(pkg + " not shown");
    }

    static void tap(AppsSetingsActivity activity, String pkg) {
        View row = row(activity, pkg);
        int position = activity.listView.getPositionForView(row);
        // An item click on the list, not a click on the switch, so the list's item listener does
        // the toggle.
        activity.listView.performItemClick(row, position, activity.adapter.getItemId(position));
    }

    @Test
    public void untickingAppsExcludesAndStoresThemAndTickingBackIncludes() throws Exception {
        XrayState.excludedApps.add("com.example.bank");
        AppsSetingsActivity activity = openLoaded();
        assertTrue(activity.adapter.getCount() >= PACKAGES.length);
        assertFalse(((Switch) row(activity, "com.example.bank").findViewById(R.id.app_switch)).isChecked());
        // Trace: bank starts excluded; mail is excluded, maps is excluded, then mail is included
        // again, leaving maps and bank.
        tap(activity, "com.example.mail");
        tap(activity, "com.example.maps");
        tap(activity, "com.example.mail");

        HashSet<String> expected = new HashSet<>(Arrays.asList("com.example.maps", "com.example.bank"));
        assertEquals(expected, XrayState.excludedApps);
        // Mode 0 is MODE_PRIVATE; the stored set is copied into a HashSet so it compares by
        // contents.
        assertEquals(expected, new HashSet<>(activity.getSharedPreferences(XrayState.SHARED_PREF_NAME, 0)
                .getStringSet(activity.getString(R.string.SP_TUNNELED_APPS), null)));
        assertFalse(((Switch) row(activity, "com.example.maps").findViewById(R.id.app_switch)).isChecked());
        assertTrue(((Switch) row(activity, "com.example.mail").findViewById(R.id.app_switch)).isChecked());
    }
}
