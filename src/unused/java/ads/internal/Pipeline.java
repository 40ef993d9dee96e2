/*
 * Pipeline stage that owns a Store and whose default step returns the unit value immediately
 * without touching the completion.
 */
package ads.internal;

import async.Completion;

import core.UnitValue;

public interface Pipeline extends PipelineStage {
   Store getStore();

   default Object performStep(Completion completion) {
      return UnitValue.INSTANCE;
   }
}
