/*
 * Runnable that performs one action chosen by an integer kind; only kind 4 does anything, and
 * every other kind returns without effect.
 */
package unnamed;

import android.graphics.Rect;
import android.view.TouchDelegate;

import ru.belnovia.dbo.client.android.ui.view.ComboBox;
import ru.belnovia.dbo.client.android.ui.view.ComboImageView;
import ru.belnovia.dbo.client.android.ui.view.IconedEditText;

public final class TaskRunnable3 implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable3(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
                int i = ComboBox.NO_STATE;
                ComboBox comboBox = (ComboBox) this.target;
                Rect rect = new Rect();
                ((IconedEditText) comboBox.binding.second).getHitRect(rect);
                TouchDelegate touchDelegate = new TouchDelegate(rect, (ComboImageView) comboBox.binding.first);
                ((IconedEditText) comboBox.binding.second).setTouchDelegate(touchDelegate);
                return;
        }
    }
}
