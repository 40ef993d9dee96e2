/*
 * Checks the server picker. ServerList's servers are grouped by country in an expandable list with
 * flags, a promo row appears only under a ping rule, rank icons follow each ping, and a tap
 * returns the server's address as an OK result. The @Before loads the table, gives every server
 * ping 10000, clears the promo server and resets the XrayState fields the picker reads, since
 * those statics outlive each test. Each test sets pings before building the activity.
 */
package bbv.avdev.bbvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import app.vpn.ServerList;
import core.XrayState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.VpnServer;

@RunWith(RobolectricTestRunner.class)
public class ServersActivityTest {
    @Before
    public void loadedUnpingedTable() {
        ServerList.loadServers();
        // 10000 is the ping the tests count as slow; the promo rule counts servers left at this
        // value.
        for (Object s : ServerList.servers) ((VpnServer) s).ping = 10000f;
        ServerList.promoServer = null;
        XrayState.vpnStarting = true;
        XrayState.promoEnabled = false;
        XrayState.currentServer = null;
        XrayState.userChangedServer = false;
        XrayState.scrollOnOpen = false;
    }

    static VpnServer server(int i) {
        return (VpnServer) ServerList.servers.get(i);
    }

    static int drawable(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /**
     * The picker's result carries the same address and SERVERS_BY_IP marker the main screen
     * accepts, sets userChangedServer and finishes the activity.
     */
    static void assertPickedAndFinished(ServersActivity activity, String ip) {
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(ip, result.getStringExtra("server_ip"));
        assertEquals("SERVERS_BY_IP", result.getStringExtra("RESULT"));
        assertTrue(XrayState.userChangedServer);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickerShowsFlaggedCountriesAndPromoAndReturnsTheTappedServer() {
        // With the first 100 servers answering between 20 and 119, the promo row is shown with the
        // label Automatically.
        for (int i = 0; i < 100; i++) server(i).ping = 20 + i;
        ServersActivity activity = Robolectric.buildActivity(ServersActivity.class).setup().get();

        int usa = activity.groupNames.indexOf("USA");
        View group = activity.serversAdapter.getGroupView(usa, false, null, activity.expandableListView);
        assertEquals("USA", ((TextView) group.findViewById(R.id.server_item_text)).getText().toString());
        assertEquals(R.drawable.united_states, drawable(group.findViewById(R.id.image_view)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.server_favorite_layout).getVisibility());
        assertEquals("Automatically", ((TextView) activity.findViewById(R.id.server_name)).getText().toString());

        View row = activity.serversAdapter.getChildView(usa, 2, false, null, activity.expandableListView);
        assertEquals("Atlanta, GA", ((TextView) row.findViewById(R.id.server_item_text_location)).getText().toString());
        assertEquals(R.drawable.united_states, drawable(row.findViewById(R.id.image_view)));
        row.performClick();
        assertPickedAndFinished(activity, "203.0.113.123");
    }

    @Test
    public void promoNeedsFewerThanHalfSlowAndRanksFollowThePing() {
        float[] pings = {50, 200, 500, 5000, 10000};
        // Traced with the counts in the note below: servers 0 to 79 are set and one of them holds
        // 10000, so 79 answer. The 80 slow servers are not fewer than half of 159 (79.5), so the
        // promo stays hidden.
        for (int i = 0; i < 80; i++) server(i).ping = i < pings.length ? pings[i] : 700;
        // 79 answer, 80 of 159 are slow: no promo
        ServersActivity closed = Robolectric.buildActivity(ServersActivity.class).setup().get();
        assertEquals(View.GONE, closed.findViewById(R.id.server_favorite_layout).getVisibility());
        int[] ranks = {R.drawable.ic_very_good, R.drawable.ic_good, R.drawable.ic_average, R.drawable.ic_blegh,
                R.drawable.ic_very_bad};
        // Pings of 50, 200, 500, 5000 and 10000 give the five ranks from very good to very bad in
        // that order.
        for (int i = 0; i < ranks.length; i++) assertEquals(ranks[i], server(i).rankIcon);

        // One more answering server leaves 79 slow, fewer than 79.5, so the promo row appears and
        // picks the fastest server, server 0.
        server(80).ping = 700;
        ServersActivity activity = Robolectric.buildActivity(ServersActivity.class).setup().get();
        View promo = activity.findViewById(R.id.server_favorite);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.server_favorite_layout).getVisibility());
        assertEquals(R.drawable.ic_very_good, drawable(promo.findViewById(R.id.server_promo_rank)));
        promo.performClick();
        assertPickedAndFinished(activity, server(0).serverIp);
    }

    @Test
    public void aCountryIsOneGroupThatOpensAndScrollsToTheCurrentServer() {
        XrayState.currentServer = ServerList.findByHost("203.0.113.130");
        XrayState.scrollOnOpen = true;
        ServersActivity activity = Robolectric.buildActivity(ServersActivity.class).setup().get();

        // A LinkedHashSet drops repeated countries but keeps the order of first appearance, which
        // the group order must match.
        LinkedHashSet<String> countries = new LinkedHashSet<>();
        List<VpnServer> usa = new ArrayList<>();
        for (Object o : ServerList.servers) {
            countries.add(((VpnServer) o).country);
            if (((VpnServer) o).country.equals("USA")) usa.add((VpnServer) o);
        }
        assertEquals(new ArrayList<>(countries), activity.groupNames);
        int group = activity.groupNames.indexOf("USA");
        assertEquals(usa, activity.groupChildren.get("USA"));
        assertTrue(activity.expandableListView.isGroupExpanded(group));
        // Only the current server's group is opened; the group before it stays closed.
        assertFalse(activity.expandableListView.isGroupExpanded(group - 1));

        // The scroll to the current server happens only after the looper's clock moves, so 200 ms
        // are run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The first visible flat position is turned into a packed group and child position, then
        // unpacked to find the row shown at the top.
        long shown = activity.expandableListView.getExpandableListPosition(
                activity.expandableListView.getFirstVisiblePosition());
        assertEquals(XrayState.currentServer, activity.serversAdapter.getChild(
                ExpandableListView.getPackedPositionGroup(shown), ExpandableListView.getPackedPositionChild(shown)));
    }
}
