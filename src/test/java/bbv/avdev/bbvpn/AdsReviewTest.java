/*
 * Checks two store paths of the main screen. The rate button's dialog starts a VIEW intent on the
 * store details URI, and once only the web URI resolves, kind 11 leads to the web page. The second
 * test puts Play Core testing managers into the activity and runs kinds 21 and 22 through
 * ActivityActionRunnable, then checks the immediate update flow and the logged review result.
 * After each click or run, the main looper is idled so posted work finishes before anything is
 * asserted.
 */
package bbv.avdev.bbvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.vpn.ActivityActionRunnable;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsReviewTest {
    @Test
    public void theRateDialogOpensTheStorePageOrItsWebPage() {
        BBVActivity activity = SubscriptionTest.launch();
        activity.findViewById(R.id.rate_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The start may be posted rather than run inside the click; idling runs it before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the oldest recorded start off the queue, so the later read
        // sees only the start made after it.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=bbv.avdev.bbvpn"), store.getData());

        // No store app: the https page, which a browser can open.
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=bbv.avdev.bbvpn");
        // A hand-built browser entry, registered for exactly the VIEW intent on the web URI, makes
        // that URI the only one the package manager can resolve.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, so the store URI fails as it would on a device without a
        // store app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Kind 11 is run directly instead of through the rate button, and it is expected to show
        // the same confirming dialog.
        new ActivityActionRunnable(activity, 11).run();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void anAvailableUpdateStartsTheUpdateFlowAndReviewInfoLaunchesTheReviewFlow() {
        BBVActivity activity = SubscriptionTest.launch();
        FakeAppUpdateManager updates = new FakeAppUpdateManager(activity);
        // The managers are replaced after launch, so only flows started from here on go through
        // the testing managers.
        activity.appUpdateManager = updates;
        activity.reviewManager = new FakeReviewManager(activity);
        // Clearing the log leaves only messages from the runs below for the final search.
        ShadowLog.clear();

        // No update has been declared yet, so kind 21 must leave the immediate flow hidden.
        new ActivityActionRunnable(activity, 21).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(updates.isImmediateFlowVisible());

        // From here the testing manager reports an update available for the immediate type, which
        // kind 21 is expected to start.
        updates.setUpdateAvailable(607, AppUpdateType.IMMEDIATE);
        new ActivityActionRunnable(activity, 21).run();
        new ActivityActionRunnable(activity, 22).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(updates.isImmediateFlowVisible());
        // The review flow's end is logged by its success listener
        assertTrue(ShadowLog.getLogsForTag("BBVActivity").stream().anyMatch(item -> item.msg.equals("Play flow 22 finished: null")));
    }
}
