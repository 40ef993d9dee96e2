/*
 * Empty class with a no-argument constructor, holding no state or behaviour.
 */
package ads.internal;

public final class EmptyMarker {
   public EmptyMarker() {
   }
}
