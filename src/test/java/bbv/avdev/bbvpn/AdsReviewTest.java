package bbv.avdev.bbvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.vpn.ActivityActionRunnable;
import app.vpn.BillingCallbacks;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsReviewTest {
    @Test
    public void theBannerShowsForFreeUsersOnly() throws Exception {
        BBVActivity activity = SubscriptionTest.launch();
        assertEquals(View.VISIBLE, activity.adBanner.getVisibility());

        new BillingCallbacks(activity, 0).onPurchasesUpdated(SubscriptionTest.OK,
                Collections.singletonList(SubscriptionTest.purchase(0, true)));
        shadowOf(Looper.getMainLooper()).idle();
        new ActivityActionRunnable(activity, 5).run();
        assertEquals(View.GONE, activity.adBanner.getVisibility());
    }

    @Test
    public void theRateDialogOpensTheStorePageOrItsWebPage() {
        BBVActivity activity = SubscriptionTest.launch();
        activity.findViewById(R.id.rate_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=bbv.avdev.bbvpn"), store.getData());

        // No store app: the https page, which a browser can open.
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=bbv.avdev.bbvpn");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        new ActivityActionRunnable(activity, 11).run();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void reviewAndUpdateChecksFailQuietlyWithoutPlayStore() throws Exception {
        BBVActivity activity = SubscriptionTest.launch();
        // onCreate posted both checks; their tasks end on other threads.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("BBVActivity").size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, ShadowLog.getLogsForTag("BBVActivity").size());
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BBVActivity")) {
            assertEquals(Log.INFO, item.type);
            assertEquals("Play task failed", item.msg);
        }
        assertTrue(!activity.isFinishing());
    }
}
