/*
 * Click listener for a gs target whose type picks the static handler: 0 calls gs.a and any other
 * value calls gs.b, each given the target and the clicked view.
 */
package ads.internal;

import ads_mobile_sdk.gs;

import android.view.View;

public final class ClickAction implements View.OnClickListener {
   public final int type;
   public final gs target;

   public ClickAction(gs target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      if(type != 0) {
         gs.b(this.target, view);
      } else {
         gs.a(this.target, view);
      }
   }
}
