/*
 * Asynchronous handler that takes a boolean and a Completion and returns an untyped result.
 */
package ads.internal;

import async.Completion;

public interface FlagHandler {
   Object process(boolean flag, Completion completion);
}
