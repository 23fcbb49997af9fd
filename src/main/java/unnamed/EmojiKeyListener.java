/*
 * Wraps another KeyListener. The forward-delete and backward-delete key codes go first to an emoji
 * helper, and every other call goes unchanged to the delegate. A delete key also reaches the
 * delegate when the helper does not consume it. A KeyState object is created for each listener.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class EmojiKeyListener implements KeyListener {
    public final KeyListener delegate;
    public final KeyState keyState;

    public static final class KeyState {

    }

    @Override
    public void clearMetaKeyState(View view, Editable editable, int i) {
        this.delegate.clearMetaKeyState(view, editable, i);
    }

    @Override
    public int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
        boolean z;
        // 67 deletes backwards, 112 deletes forwards over a whole emoji.
        switch (i) {
            case 112:
                // The third argument separates forward deletion (true) from backward deletion
                // (false); the boolean result decides whether the delegate is skipped.
                z = androidx.emoji2.text.f.a(editable, keyEvent, true);
                break;
            case 67:
                z = androidx.emoji2.text.f.a(editable, keyEvent, false);
                break;
            default:
                z = false;
                break;
        }
        // When the helper consumed the key, the meta state is adjusted as after any keypress and
        // the delegate never sees the event.
        if (z) {
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
            return true;
        }
        // Reached by all other key codes and by delete keys that the helper declined.
        return this.delegate.onKeyDown(view, editable, i, keyEvent);
    }

    @Override
    public boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override
    public boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
        return this.delegate.onKeyUp(view, editable, i, keyEvent);
    }

    public EmojiKeyListener(KeyListener delegate) {
        this.delegate = delegate;
        this.keyState = new KeyState();
    }
}
