/*
 * Callback contract with one method that receives each Event passed to it.
 */
package ads.internal;

import events.Event;

public interface EventListener {
   void onEvent(Event event);
}
