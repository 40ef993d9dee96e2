/*
 * Callback implementation that declares no members of its own.
 */
package ads.internal;

public final class EmptyCallback implements Callback {
}
