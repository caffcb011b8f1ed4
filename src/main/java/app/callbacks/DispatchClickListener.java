/*
 * Dispatches a click by kind: 0 opens a fixed package's store page from a MoreAppActivity, and any
 * other kind clears the fragment's EditText and then calls q() on the fragment.
 */
package app.callbacks;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.welvelia.nlentranslator.activity.MoreAppActivity;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DispatchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                MoreAppActivity activity = (MoreAppActivity) target;
                activity.openAppInStore("com.example.sniptool");
            } break;
            default: {
                l6.f_2 fragment = (l6.f_2) target;
                EditText editText = fragment.i;
                // If the fragment's field is null, both the clear and the follow-up call are
                // skipped.
                if (editText != null) {
                    Editable text = editText.getText();
                    // Only a non-null Editable is cleared, but q() still runs whenever the
                    // EditText exists.
                    if (text != null) {
                        text.clear();
                    }
                    fragment.q();
                }
            } break;
        }
    }
}
