/*
 * Adds no members to BaseContract and serves only as a type marker.
 */
package unnamed;

public interface CodecMarker extends BaseContract {}
