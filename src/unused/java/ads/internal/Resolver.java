/*
 * Maps a string key to a ResolvedEntry through a single resolve method.
 */
package ads.internal;

public interface Resolver {
   ResolvedEntry resolve(String key);
}
