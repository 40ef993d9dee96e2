/*
 * Adapts a ps2 check to a Transform that returns a boxed Boolean. Type 0 treats the input as va2
 * and any other type as ja2, and an input of the wrong type throws ClassCastException.
 */
package ads.internal;

import ads_mobile_sdk.ja2;
import ads_mobile_sdk.ps2;
import ads_mobile_sdk.va2;

import functions.Transform;

public final class PredicateFunction implements Transform {
   public final int type;
   public final ps2 source;

   public PredicateFunction(ps2 source, int type) {
      this.type = type;
      this.source = source;
   }

   @Override
   public final Object apply(Object input) {
      boolean matches;
      switch(this.type) {
      case 0:
         matches = this.source.a((va2)input);
         break;
      default:
         matches = this.source.a((ja2)input);
      }

      return Boolean.valueOf(matches);
   }
}
