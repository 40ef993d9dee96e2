/*
 * Lets EmojiCompat handle delete and forward-delete presses, so an emoji span can be removed as
 * one unit, before any key reaches the wrapped KeyListener. All other calls and key codes go
 * straight to the wrapped listener.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public final class KeyListenerWrapper implements KeyListener {
    /**
     * Receives every call and key-down that EmojiCompat does not consume.
     */
    public final KeyListener delegate;

    public KeyListenerWrapper(KeyListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int states) {
        delegate.clearMetaKeyState(view, editable, states);
    }

    @Override
    public final int getInputType() {
        return delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable editable, int keyCode, KeyEvent keyEvent) {
        // Only KEYCODE_FORWARD_DEL and KEYCODE_DEL are offered to EmojiCompat.handleOnKeyDown. Any
        // other key code makes the condition false without calling it.
        if (keyCode != KeyEvent.KEYCODE_FORWARD_DEL ? keyCode != KeyEvent.KEYCODE_DEL ? false : EmojiCompat.handleOnKeyDown(editable, keyCode, keyEvent) : EmojiCompat.handleOnKeyDown(editable, keyCode, keyEvent)) {
            // The delegate is skipped when EmojiCompat consumes the key, so transient meta states
            // such as a pending shift are cleared here, as a normal key press would do.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
            return true;
        } else if (delegate.onKeyDown(view, editable, keyCode, keyEvent)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int keyCode, KeyEvent keyEvent) {
        return delegate.onKeyUp(view, editable, keyCode, keyEvent);
    }
}
