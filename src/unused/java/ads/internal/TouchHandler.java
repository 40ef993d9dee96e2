/*
 * One touch listener serves three targets, chosen by type: 0 delegates to jy.a, 1 delegates to the
 * web view container, and any other value drives a dropdown. The delegated branches return their
 * handler's answer. The dropdown branch always returns false, so the event is never consumed
 * there.
 */
package ads.internal;

import ads_mobile_sdk.jy;
import ads_mobile_sdk.tn2;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.unity3d.ads.adplayer.AndroidWebViewContainer;

import inputfield.DropdownAction;

public final class TouchHandler implements View.OnTouchListener {
   public final int type;
   public final Object target;

   public TouchHandler(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      int type = this.type;
      if(type != 0) {
         if(type != 1) {
            DropdownAction dropdownAction = (DropdownAction)this.target;
            // 1 is MotionEvent.ACTION_UP.
            if(event.getAction() == 1) {
               long elapsed = SystemClock.uptimeMillis() - dropdownAction.lastToggleTime;
               // Outside a 300 ms window since the last toggle, the recent flag is cleared. For
               // example, a last toggle at 1000 and a release at 1500 gives 500 and clears it,
               // while a release at 1200 keeps it.
               if(elapsed < 0L || elapsed > 300L) {
                  dropdownAction.recentlyToggled = false;
               }

               // The flag and timestamp are set after toggling, so the next release is measured
               // from this one.
               dropdownAction.toggleDropdown();
               dropdownAction.recentlyToggled = true;
               dropdownAction.lastToggleTime = SystemClock.uptimeMillis();
            }
         } else {
            return AndroidWebViewContainer.a((AndroidWebViewContainer)this.target, view, event);
         }
      } else {
         return jy.a((tn2)this.target, view, event);
      }

      return false;
   }
}
