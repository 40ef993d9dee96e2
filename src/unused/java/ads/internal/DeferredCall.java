/*
 * Captures a source, context, identifier, view and activity so that a ps2 call can run later as a
 * Callable, for example on an executor. Type 0 invokes source.c and any other type invokes
 * source.d, both with the same four arguments in the same order.
 */
package ads.internal;

import ads_mobile_sdk.ps2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.concurrent.Callable;

public final class DeferredCall implements Callable {
   public final int type;
   public final ps2 source;
   public final Context context;
   public final String identifier;
   public final View view;
   public final Activity activity;

   public DeferredCall(ps2 source, Context context, String identifier, View view, Activity activity, int type) {
      this.type = type;
      this.source = source;
      this.context = context;
      this.identifier = identifier;
      this.view = view;
      this.activity = activity;
   }

   @Override
   public final Object call() {
      String identifier;
      View view;
      // The arguments come from final fields, so every run of one instance makes the same call
      // with the same values.
      switch(this.type) {
      case 0:
         ps2 firstSource = this.source;
         Context firstContext = this.context;
         identifier = this.identifier;
         view = this.view;
         Activity firstActivity = this.activity;
         return firstSource.c(firstContext, identifier, view, firstActivity);
      default:
         ps2 otherSource = this.source;
         Context otherContext = this.context;
         identifier = this.identifier;
         view = this.view;
         Activity otherActivity = this.activity;
         return otherSource.d(otherContext, identifier, view, otherActivity);
      }
   }
}
