/*
 * Server picker screen that reads and updates shared state in ServerList and XrayState. When a VPN
 * start is pending and no promo is shown yet, it finds the lowest-ping server, gives each server a
 * rank icon, and builds an automatic promo entry from the best one. It then groups servers by
 * country into an expandable list, tracks where the current server sits, shows the promo card if
 * enabled, and may schedule a scroll. Clicking a view tagged with an IP string returns that IP to
 * the caller and finishes.
 */
package bbv.avdev.bbvpn;

import tasks.ActivityAction;

import app.vpn.ServerList;

import unnamed.VpnServer;
import core.XrayState;

import unnamed.ServersExpandableAdapter;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServersActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int NO_SELECTION = 0;

    /**
     * Holds the same list object as ServerList.servers, not a copy.
     */
    public ArrayList serverList;

    public ExpandableListView expandableListView;

    public ServersExpandableAdapter serversAdapter;
    /**
     * groupNames keeps countries in order of first appearance, groupFlags maps a country to its
     * flag resource, and groupChildren maps a country to its servers. The adapter holds these same
     * objects, so filling them after setAdapter is what populates the list.
     */
    public ArrayList groupNames;
    public HashMap groupFlags;
    public HashMap groupChildren;

    /**
     * Counts servers in the current server's country seen so far; selectedChild becomes the
     * 1-based position of the current server there, or stays 0; selectedGroup is the expanded
     * group index.
     */
    public int selectedItemCount = NO_SELECTION;
    public int selectedChild = NO_SELECTION;
    public int selectedGroup = NO_SELECTION;

    @Override
    public void onClick(View view) {
        // Views without a String tag are ignored; the result carries the IP plus a RESULT marker
        // so the caller can tell which screen answered.
        Object data = view.getTag();
        if (data instanceof String) {
            String server_ip = (String) data;
            Intent returnIntent = new Intent();
            returnIntent.putExtra("server_ip", server_ip);
            returnIntent.putExtra("RESULT", "SERVERS_BY_IP");
            setResult(AppCompatActivity.RESULT_OK, returnIntent);
            XrayState.userChangedServer = true; // Make sure user want to change server
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_servers);

        final View rootView = findViewById(R.id.servers_root);
        // Pads the root by system bar and keyboard insets, using platform masks on API 30 and
        // later and compat masks before.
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

        final Toolbar mToolbar = findViewById(R.id.servers_toolbar);
        super.setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // Pick the fastest server and rank every server by its ping
        if (XrayState.vpnStarting && !XrayState.promoEnabled) {
            // Only a strictly lower ping replaces bestServer, so ties keep the earlier server; an
            // empty list leaves it null and builds no promo.
            VpnServer bestServer = null;
            // Number of servers with a ping of 10000 or more
            int count_slow = 0;
            for (int i = 0; i < ServerList.servers.size(); i++) {
                VpnServer server = (VpnServer) ServerList.servers.get(i);
                if (bestServer == null) {
                    bestServer = server;
                } else if (server.ping < bestServer.ping) {
                    bestServer = server;
                }
                // Auto Add rank
                if (server.ping < 100) {
                    server.rankIcon = (R.drawable.ic_very_good);
                } else if (server.ping < 300) {
                    server.rankIcon = (R.drawable.ic_good);
                } else if (server.ping < 1000) {
                    server.rankIcon = (R.drawable.ic_average);
                } else if (server.ping < 10_000) {
                    server.rankIcon = (R.drawable.ic_blegh);
                } else {
                    server.rankIcon = (R.drawable.ic_very_bad);
                }
                if (server.ping >= 10_000)
                    count_slow++;
                // Add promo server based on the best server so far
                if (bestServer != null) {
                    // Rebuilt on each pass from the best server so far, so after the loop it
                    // matches the overall fastest; it reuses that server's id and IP under the
                    // localized automatic label and the default flag.
                    ServerList.promoServer = new VpnServer(
                            bestServer.id,
                            this.getString(R.string.automatically),
                            "",
                            R.drawable.default_country_code,
                            this.getString(R.string.short_server_promotion),
                            1,
                            bestServer.serverIp,
                            "",
                            "",
                            ""
                    );

                    ServerList.promoServer.ping = bestServer.ping;
                    ServerList.promoServer.rankIcon = bestServer.rankIcon;
                }
            }
            // Show the promo server when fewer than half of the servers are slow
            if (count_slow * 2 < ServerList.servers.size()) {
                // Example: 10 servers with 4 slow gives 8 < 10, so the promo is enabled; with 5
                // slow, 10 < 10 fails and it stays off.
                XrayState.promoEnabled = true;
            }
        }

        // get a reference to the ExpandableListView
        expandableListView = findViewById(R.id.servers_list_view);
        // create the group names
        groupNames = new ArrayList();
        // map of group name to its flag icon
        groupFlags = new HashMap();

        // Create the potential children
        groupChildren = new HashMap();

        // create the adapter by passing your ArrayList data
        serversAdapter = new ServersExpandableAdapter();
        serversAdapter.context = ServersActivity.this;
        serversAdapter.groupNames = groupNames;
        serversAdapter.groupFlags = groupFlags;
        serversAdapter.groupChildren = groupChildren;
        serversAdapter.clickListener = this;
        // attach the adapter to the list
        expandableListView.setAdapter(serversAdapter);
        // just in case you had a data change
        serversAdapter.notifyDataSetChanged();

        LinearLayout serverFavoriteLayout = findViewById(R.id.server_favorite_layout);
        String category = "";
        // get the server list
        serverList = ServerList.servers;

        // Init for child
        List child = new ArrayList();
        // Grouping relies on servers of one country being adjacent in ServerList.servers.
        for (int i = 0; i < serverList.size(); i++) {
            VpnServer serverItem = (VpnServer) serverList.get(i);
            if (!groupNames.contains(serverItem.country)) {
                // Save earlier group child
                if (child.size() > 0)
                    groupChildren.put(category, child);
                // Separate group
                child = new ArrayList();
                groupNames.add(serverItem.country);
                groupFlags.put(serverItem.country, serverItem.flagRes);
            }
            child.add(serverItem);
            VpnServer q = XrayState.currentServer;
            if (q != null && serverItem.country.equals(q.country)) { // This group contains Server you using
                // Example: if the current server is the third of its country, the counter goes 1,
                // 2, 3 and selectedChild becomes 3.
                selectedItemCount++;
                if (serverItem.serverIp.equals(q.serverIp)) {
                    selectedChild = selectedItemCount;
                }
            }
            category = serverItem.country;
        }
        // Save last group child
        groupChildren.put(category, child);

        // Auto expande selected group
        // Force Expanded for 1st appear
        if (XrayState.currentServer != null && groupNames.contains(XrayState.currentServer.country)) {
            // Expands the current server's country on open and records its index for the later
            // scroll.
            int selectId = groupNames.indexOf(XrayState.currentServer.country);
            expandableListView.expandGroup(selectId);
            selectedGroup = selectId;
        }

        // The promo card is tagged with the best server's IP, so clicking it returns through
        // onClick like any other server.
        if (XrayState.promoEnabled && ServerList.promoServer != null) {
            serverFavoriteLayout.setVisibility(View.VISIBLE);
            // Set promo layout
            RelativeLayout serverFavorite = findViewById(R.id.server_favorite);
            VpnServer promo = ServerList.promoServer;
            ImageView serverCountry = serverFavorite.findViewById(R.id.server_country);
            serverCountry.setImageDrawable(getResources().getDrawable(promo.flagRes));
            TextView serverName = serverFavorite.findViewById(R.id.server_name);
            serverName.setText(promo.country);
            TextView serverDesc = serverFavorite.findViewById(R.id.server_desc);
            serverDesc.setText(promo.description);
            serverDesc.setTextColor(getResources().getColor(R.color.server_label));
            // Style promo layout
            if (XrayState.currentServer != null && promo.id == XrayState.currentServer.id) {
                // I using this server
                serverFavorite.setBackground(getResources().getDrawable(R.drawable.rounded_shape_selected));
            } else {
                // Normal
                serverFavorite.setBackground(getResources().getDrawable(R.drawable.rounded_shape));
            }
            serverFavorite.setTag(promo.serverIp);
            serverFavorite.setOnClickListener(this);
            ImageView promoRank = serverFavorite.findViewById(R.id.server_promo_rank);
            if (XrayState.promoEnabled) {
                promoRank.setVisibility(View.VISIBLE);
                promoRank.setImageDrawable(getResources().getDrawable(promo.rankIcon));
            } else {
                promoRank.setVisibility(View.INVISIBLE);
            }
            // End adjust favorite server layout
        } else
            serverFavoriteLayout.setVisibility(View.GONE);

        // The sum is positive when the current group has an index above 0 or the current server
        // was found in it; the scroll runs ActivityAction code 15 after 200 ms, and a failure to
        // post is ignored.
        if ((selectedGroup + selectedChild) > 0 && (XrayState.userChangedServer || XrayState.scrollOnOpen)) // Only scroll down when user change server
        {
            try {
                expandableListView.postDelayed(new ActivityAction(this, 15), 200);
            } catch (Exception ignore) {
            }
        }
    }
}
