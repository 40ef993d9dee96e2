/*
 * Reads named SDK flags from a FlagSource as typed values, supplying a default value with each
 * read.
 */
package ads.internal;

import ads_mobile_sdk.hm;

import time.TimeScale;
import time.TimeSpan;

public final class EngineFlags extends hm {
   public EngineFlags(FlagSource source) {
      super(source);
   }

   public final long getFullLoadTimeoutMillis() {
      int marker = TimeSpan.MARKER;
      // The default is 60 seconds, and the TimeSpan's raw value is returned without conversion.
      return ((TimeSpan)this.a("gads:js_eng_full_load:timeout_millis", TimeSpans.create(60, TimeScale.SECONDS, "gads:js_eng_full_load:timeout_millis"), j)).rawValue;
   }

   public final String getExperimentId() {
      // Uses an empty string as its default.
      return (String)this.a("gads:sdk_core_constants:experiment_id", "", o);
   }
}
