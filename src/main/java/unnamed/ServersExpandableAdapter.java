/*
 * Shows VPN servers in an Android expandable list, with each server row placed under a named group
 * header. A group position resolves through groupNames to a name. That name then looks up the
 * group's server list in groupChildren and its header icon in groupFlags. Every lookup goes
 * through getGroupName's bounds check, so a bad position gives null and a hidden view instead of
 * an exception. The public fields must be set before the list asks for counts, because
 * getGroupCount reads groupNames directly.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bbv.avdev.bbvpn.R;
import bbv.avdev.bbvpn.ServersActivity;

import core.XrayState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Group names index both groupChildren and groupFlags. A name missing from either map gives an
 * empty group or a hidden row.
 */
public final class ServersExpandableAdapter extends BaseExpandableListAdapter {
   public ArrayList groupNames;
   public HashMap groupChildren;
   public HashMap groupFlags;
   public ServersActivity context;
   public View.OnClickListener clickListener;

   /**
    * Gives null for any position outside groupNames, such as -1 or size(). The child and group
    * lookups below rely on that null to avoid IndexOutOfBoundsException.
    */
   public final String getGroupName(int groupPosition) {
      return groupPosition >= 0 && groupPosition < this.groupNames.size() ? (String)this.groupNames.get(groupPosition) : null;
   }

   @Override
   public final Object getChild(int groupPosition, int childPosition) {
      String groupName = this.getGroupName(groupPosition);
      // The result is null for an unknown group, a group with no list, or a child position outside
      // that list.
      List children = groupName == null ? null : (List)this.groupChildren.get(groupName);
      return children != null && childPosition >= 0 && childPosition < children.size() ? children.get(childPosition) : null;
   }

   @Override
   public final long getChildId(int groupPosition, int childPosition) {
      VpnServer server = (VpnServer)this.getChild(groupPosition, childPosition);
      long id;
      // With no server at a slot, the id falls back to the child position, so it can equal a real
      // server's id. Because hasStableIds returns false, the list does not rely on ids staying
      // unique.
      if (server == null) {
         id = childPosition;
      } else {
         id = server.id;
      }

      return id;
   }

   @Override
   public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
      ServersActivity activity = this.context;
      VpnServer server = (VpnServer)this.getChild(groupPosition, childPosition);
      View view;
      // Unlike getGroupView, a recycled view is reused here without checking which layout it came
      // from.
      if (convertView == null) {
         view = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.server_item_child, null);
      } else {
         view = convertView;
      }

      // A recycled row for an empty slot is hidden and its listener removed, so a click left over
      // from its previous server cannot fire.
      if (server == null) {
         view.setVisibility(View.GONE);
         view.setOnClickListener(null);
         return view;
      } else {
         String serverIp = server.serverIp;
         String location = server.description;
         view.setVisibility(View.VISIBLE);
         LinearLayout itemLayout = view.findViewById(R.id.server_item_child);
         ImageView iconView = view.findViewById(R.id.image_view);
         iconView.setImageDrawable(activity.getResources().getDrawable(server.flagRes));
         iconView.setFocusable(false);
         TextView locationView = view.findViewById(R.id.server_item_text_location);
         locationView.setText(location);
         TextView pingView = view.findViewById(R.id.server_item_xray);
         String pingText;
         // The negated test sends NaN to the infinity sign as well, because NaN < 10000 is false.
         // A ping of 245.6 gives "246 ms" through Math.round.
         if (!(server.ping < 10000.0F)) {
            pingText = "\u221e";
         } else {
            pingText = Math.round(server.ping) + " ms";
         }

         pingView.setText(pingText);
         pingView.setVisibility(View.VISIBLE);
         // Size and colour are reset on every call because rows are recycled, then each tighter
         // threshold overrides the last. A ping of 250 passes all three tests and ends green, 500
         // ends blue, 5000 ends orange, and 10000 or more keeps the large banner colour.
         pingView.setTextSize(24.0F);
         pingView.setTextColor(activity.getResources().getColor(R.color.colorBanner3));
         if (server.ping < 10000.0F) {
            pingView.setTextSize(11.0F);
            pingView.setTextColor(activity.getResources().getColor(R.color.colorOrange));
         }

         if (server.ping < 1000.0F) {
            pingView.setTextSize(11.0F);
            pingView.setTextColor(activity.getResources().getColor(R.color.colorBlue));
         }

         if (server.ping < 300.0F) {
            pingView.setTextSize(11.0F);
            pingView.setTextColor(activity.getResources().getColor(R.color.colorGreenDark));
         }

         pingView.setFocusable(false);
         locationView.setFocusable(false);
         // The match is on the server IP, so the row of the current server is highlighted. A null
         // IP would throw here.
         if (XrayState.currentServer != null && serverIp.equals(XrayState.currentServer.serverIp)) {
            itemLayout.setBackground(activity.getResources().getDrawable(R.drawable.server_item_button_selected));
         } else {
            itemLayout.setBackground(activity.getResources().getDrawable(R.drawable.server_item_button));
         }

         // The server IP is stored as the tag on the same view that receives the shared click
         // listener.
         view.setTag(serverIp);
         view.setOnClickListener(this.clickListener);
         // Screen readers hear "Server in " followed by the location.
         StringBuilder description = new StringBuilder();
         description.append("Server in ");
         description.append(location);
         view.setContentDescription(description.toString());
         ImageView lockView = view.findViewById(R.id.image_view_lock);
         // This flag is global and applies to every row; premiumIcon is only read when it is set.
         if (VpnState.showLockIcons) {
            lockView.setVisibility(View.VISIBLE);
            lockView.setImageDrawable(activity.getResources().getDrawable(server.premiumIcon));
         } else {
            // INVISIBLE hides the lock but keeps its space, so the rows stay aligned.
            lockView.setVisibility(View.INVISIBLE);
         }

         lockView.setFocusable(false);
         return view;
      }
   }

   @Override
   public final int getChildrenCount(int groupPosition) {
      String groupName = this.getGroupName(groupPosition);
      List children;
      if (groupName == null) {
         children = null;
      } else {
         children = (List)this.groupChildren.get(groupName);
      }

      return children == null ? 0 : children.size();
   }

   @Override
   public final Object getGroup(int groupPosition) {
      return this.getGroupName(groupPosition);
   }

   @Override
   public final int getGroupCount() {
      return this.groupNames.size();
   }

   @Override
   public final long getGroupId(int groupPosition) {
      return groupPosition;
   }

   @Override
   public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
      ServersActivity activity = this.context;
      String groupName = this.getGroupName(groupPosition);
      View view;
      // A recycled view is reused only if it contains the group layout's id; otherwise a new group
      // row is inflated.
      if (convertView != null && convertView.findViewById(R.id.server_item_group) != null) {
         view = convertView;
      } else {
         view = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.server_item_group, null);
      }

      Integer icon;
      if (groupName == null) {
         icon = null;
      } else {
         icon = (Integer)this.groupFlags.get(groupName);
      }

      // A group with no flag entry is hidden entirely, even though getChildrenCount still counts
      // its servers.
      if (icon == null) {
         view.setVisibility(View.GONE);
         return view;
      } else {
         view.setVisibility(View.VISIBLE);
         ImageView iconView = view.findViewById(R.id.image_view);
         iconView.setImageDrawable(activity.getResources().getDrawable(icon.intValue()));
         iconView.setFocusable(false);
         TextView nameView = view.findViewById(R.id.server_item_text);
         nameView.setText(groupName);
         nameView.setFocusable(false);
         return view;
      }
   }

   @Override
   public final boolean hasStableIds() {
      return false;
   }

   @Override
   public final boolean isChildSelectable(int groupPosition, int childPosition) {
      // Every child reports selectable, including hidden rows for empty slots.
      return true;
   }

}
