/*
 * Asynchronous unit of work given an Emitter and a Completion, returning an untyped result.
 */
package ads.internal;

import async.Completion;

import streams.Emitter;

public interface Computation {
   Object execute(Emitter emitter, Completion completion);
}
