/*
 * Holds one shared frozen list of three descriptors, la2.r, la2.n and la2.p in that order, built
 * once when the class loads.
 */
package ads.internal;

import arrays.ArrayChecks;

import ads_mobile_sdk.la2;

import collections.FrozenCollection;
import collections.FrozenIterator;
import collections.FrozenList;

public abstract class FieldDescriptors {
   public static final FrozenCollection fieldDescriptors;

   static {
      Object[] descriptors = {la2.r, la2.n, la2.p};
      FrozenIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
      // The three elements are checked before they are frozen into the list.
      ArrayChecks.checkElementsNotNull(3, descriptors);
      fieldDescriptors = FrozenList.fromArray(3, descriptors);
   }
}
