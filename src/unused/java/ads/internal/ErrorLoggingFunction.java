/*
 * Error fallback that logs a Throwable through the reporter and returns an empty result, so a
 * failing step yields a value instead of an exception. The type chosen at construction picks both
 * the event code and the kind of fallback.
 */
package ads.internal;

import ads_mobile_sdk.l53;
import ads_mobile_sdk.lf1;
import ads_mobile_sdk.va2;
import ads_mobile_sdk.vh0;

import functions.Transform;

public final class ErrorLoggingFunction implements Transform {
   /**
    * Selects the branch in apply, and any value outside 0 to 7 takes the default branch.
    */
   public final int type;
   public final l53 reporter;

   public ErrorLoggingFunction(l53 reporter, int type) {
      this.type = type;
      this.reporter = reporter;
   }

   // Reports the failure under the event code of this type and returns an empty fallback.
   @Override
   public final Object apply(Object input) {
      int type = this.type;
      l53 reporter = this.reporter;
      // Event codes by type: 0 logs 20308, 1 logs 20309, 2 logs 20307, 3 logs 15309, 4 logs 15308,
      // 5 and 6 log 15307, 7 logs 15308, and any other type logs 15309. Types 2, 5 and 6 return
      // va2.q(), and all the others return an empty byte array.
      switch(type) {
      case 0: {
         // The input must be a Throwable, otherwise a ClassCastException is thrown before anything
         // is logged.
         Throwable error = (Throwable)input;
         vh0 eventId = vh0.EVENT_ID_UNSPECIFIED;
         ((lf1)reporter.a).a(20308, -1L, error, null);
         return new byte[0];
      }
      case 1: {
         Throwable error = (Throwable)input;
         vh0 eventId = vh0.EVENT_ID_UNSPECIFIED;
         ((lf1)reporter.a).a(20309, -1L, error, null);
         return new byte[0];
      }
      case 2: {
         Throwable error = (Throwable)input;
         vh0 eventId = vh0.EVENT_ID_UNSPECIFIED;
         ((lf1)reporter.a).a(20307, -1L, error, null);
         return va2.q();
      }
      case 3: {
         Throwable error = (Throwable)input;
         vh0 eventId = vh0.EVENT_ID_UNSPECIFIED;
         ((lf1)reporter.a).a(15309, -1L, error, null);
         return new byte[0];
      }
      case 4: {
         Throwable error = (Throwable)input;
         vh0 eventId = vh0.EVENT_ID_UNSPECIFIED;
         ((lf1)reporter.a).a(15308, -1L, error, null);
         return new byte[0];
      }
      case 5: {
         Throwable error = (Throwable)input;
         vh0 eventId = vh0.EVENT_ID_UNSPECIFIED;
         ((lf1)reporter.a).a(15307, -1L, error, null);
         return va2.q();
      }
      case 6: {
         Throwable error = (Throwable)input;
         vh0 eventId = vh0.EVENT_ID_UNSPECIFIED;
         ((lf1)reporter.a).a(15307, -1L, error, null);
         return va2.q();
      }
      case 7: {
         Throwable error = (Throwable)input;
         vh0 eventId = vh0.EVENT_ID_UNSPECIFIED;
         ((lf1)reporter.a).a(15308, -1L, error, null);
         return new byte[0];
      }
      default: {
         Throwable error = (Throwable)input;
         vh0 eventId = vh0.EVENT_ID_UNSPECIFIED;
         ((lf1)reporter.a).a(15309, -1L, error, null);
         return new byte[0];
      }
      }
   }
}
