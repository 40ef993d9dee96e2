/*
 * Robolectric tests that drive BBVActivity and SubscriptionActivity and check the premium state
 * and which views show. The premium button starts the subscription screen for a result. The test
 * builds that screen from the captured intent and hands its result back to the main screen with
 * receiveResult. Billing outcomes are injected by building BillingCallbacks on the activity and
 * calling its listener methods directly. The main looper is then idled so that UI updates posted
 * by the callbacks run before the asserts.
 */
package bbv.avdev.bbvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.vpn.BillingCallbacks;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    /**
     * A successful billing result, built once and shared by the tests that feed purchases to the
     * callbacks.
     */
    static final BillingResult OK = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();

    // A subscription as the billing client would report it; state 4 is pending.
    static Purchase purchase(int state, boolean acknowledged) throws Exception {
        // The purchase state and acknowledged flag are spliced into the JSON. The token embeds the
        // state, so the two purchases passed together in one list have different tokens.
        return new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"bbv.avdev.bbvpn\",\"productId\":\"bbvpn_monthly\","
                + "\"purchaseTime\":1,\"purchaseState\":" + state + ",\"purchaseToken\":\"token-" + state + "\","
                + "\"acknowledged\":" + acknowledged + "}", "signature");
    }

    static BBVActivity launch() {
        // setup() takes the activity through create, start and resume. The looper idle then runs
        // anything posted during startup, so the tests see a settled screen.
        BBVActivity activity = Robolectric.buildActivity(BBVActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void withoutPlayStoreTheScreenHidesItsPlansAndAPurchaseFails() {
        BBVActivity activity = launch();

        // The main screen opens the subscription screen, which has no prices to show.
        activity.findViewById(R.id.premium_button).performClick();
        ShadowActivity main = shadowOf(activity);
        // This takes the recorded for-result request. The same intent is passed back to
        // receiveResult later so that the result matches that request.
        Intent request = main.getNextStartedActivityForResult().intent;
        // The screen is built from the captured intent, so it gets whatever extras the main screen
        // put there. No product details exist in this environment, so neither plan button becomes
        // visible.
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class, request).setup().get();
        assertEquals(View.INVISIBLE, screen.monthlyButton.getVisibility());
        assertEquals(View.INVISIBLE, screen.yearlyButton.getVisibility());

        // Invite friends shares the store link and leaves the screen open.
        screen.findViewById(R.id.invite_friends_button).performClick();
        // The started activity is a chooser that wraps the share intent in EXTRA_INTENT. The store
        // link is read from the wrapped intent.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=bbv.avdev.bbvpn"));
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.cancel_plan_button).performClick();
        ShadowActivity shadowScreen = shadowOf(screen);
        // Cancelling returns planType -1. Delivering that result to the main screen must produce
        // no toast.
        assertEquals(-1, shadowScreen.getResultIntent().getIntExtra("planType", 0));
        main.receiveResult(request, shadowScreen.getResultCode(), shadowScreen.getResultIntent());
        assertNull(ShadowToast.getLatestToast());

        // A plan chosen with no product details known from the billing client.
        Intent monthly = new Intent().putExtra("planType", 1).putExtra("RESULT", "SUBSCRIPTION");
        // The button is clicked again so that a fresh for-result request is recorded to match the
        // result below.
        activity.findViewById(R.id.premium_button).performClick();
        main.receiveResult(main.getNextStartedActivityForResult().intent, -1, monthly);
        assertEquals(activity.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.premium);
        assertEquals(View.VISIBLE, activity.premiumButton.getVisibility());
    }

    @Test
    public void aPurchasedSubscriptionSwitchesPremiumOnUntilTheClientReportsNone() throws Exception {
        BBVActivity activity = launch();

        // State 0 with acknowledged true is a completed, acknowledged subscription, and it turns
        // premium on. The idle lets the posted UI changes apply.
        new BillingCallbacks(activity, 0).onPurchasesUpdated(OK, Collections.singletonList(purchase(0, true)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.premium);
        assertEquals(View.VISIBLE, activity.premiumBadge.getVisibility());
        assertEquals(View.GONE, activity.premiumButton.getVisibility());
        assertEquals(View.GONE, activity.adBanner.getVisibility());

        // A query that reports no purchases turns premium back off and shows the ad banner again.
        new BillingCallbacks(activity, 0).onQueryPurchasesResponse(OK, Collections.emptyList());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.premium);
        assertEquals(View.GONE, activity.premiumBadge.getVisibility());
        assertEquals(View.VISIBLE, activity.adBanner.getVisibility());
    }

    @Test
    public void pendingOrUnacknowledgedPurchasesGiveNoPremium() throws Exception {
        BBVActivity activity = launch();

        // The pending one is not yet paid; the unacknowledged one is acknowledged through the client, which fails without a Play Store.
        new BillingCallbacks(activity, 0).onPurchasesUpdated(OK, Arrays.asList(purchase(4, true), purchase(0, false)));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.premium);
        assertEquals(View.VISIBLE, activity.adBanner.getVisibility());

        BillingResult failed = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ERROR).build();
        // The toast is checked without idling the looper, so it must be shown during this call. A
        // null purchase list with an error code is enough to trigger it.
        new BillingCallbacks(activity, 0).onPurchasesUpdated(failed, null);
        assertEquals(activity.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast());
    }
}
