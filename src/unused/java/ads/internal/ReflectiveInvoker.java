/*
 * Fills three fields of a qb message in a TimestampBuilder with values from a method invoked by
 * reflection. Placeholders are written first, so the builder already holds values if the call
 * throws.
 */
package ads.internal;

import ads_mobile_sdk.m43;
import ads_mobile_sdk.pw2;
import ads_mobile_sdk.qb;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvoker extends pw2 {
   public ReflectiveInvoker(String primary, String secondary, TimestampBuilder builder, SignalContext context, m43 options) {
      super(primary, secondary, builder, context, options);
   }

   // Writes placeholder values first, then replaces them with the result of the reflective call.
   @Override
   public final void a(Method method, TimestampBuilder builder) throws IllegalAccessException, InvocationTargetException {
      // Each write block locks the builder so it cannot interleave with other code holding the
      // same lock, while the reflective call itself runs outside the lock.
      synchronized(builder) {
         builder.b();
         qb message = (qb)builder.b_4;
         message.getClass();
         // Bit 1 in the first mask, bit 32 in the second and bit 1024 in the third mark the three
         // fields present, and the same bits are set again below.
         qb.D(message, qb.o(message) | 1);
         qb.Z(message, "E");
         builder.b();
         qb timedMessage = (qb)builder.b_4;
         qb.E(timedMessage, qb.p(timedMessage) | 32);
         qb.L(timedMessage, 0L);
         builder.b();
         qb detailMessage = (qb)builder.b_4;
         detailMessage.getClass();
         qb.F(detailMessage, qb.q(detailMessage) | 1024);
         qb.N(detailMessage, "D");
      }

      // Called with an empty-string receiver and no arguments, and it must return an Object array
      // of at least three entries: a String, a Long and a String.
      Object[] result = (Object[])method.invoke("", (Object[])null);
      // A null result throws NullPointerException here, which leaves the placeholders in place.
      result.getClass();
      synchronized(builder) {
         String first = (String)result[0];
         builder.b();
         qb message = (qb)builder.b_4;
         message.getClass();
         first.getClass();
         qb.D(message, qb.o(message) | 1);
         qb.Z(message, first);
         // Unboxing throws NullPointerException if the second entry is null, by which point the
         // first field has already been replaced.
         long longValue = (Long)result[1];
         builder.b();
         qb timedMessage = (qb)builder.b_4;
         qb.E(timedMessage, qb.p(timedMessage) | 32);
         qb.L(timedMessage, longValue);
         String third = (String)result[2];
         builder.b();
         qb detailMessage = (qb)builder.b_4;
         detailMessage.getClass();
         third.getClass();
         qb.F(detailMessage, qb.q(detailMessage) | 1024);
         qb.N(detailMessage, third);
      }
   }
}
