/*
 * Copies a tapped result row. It gets an Activity from the MainFragment target's u() and stops
 * quietly when that is null. Otherwise it puts the text on the clipboard as plain text and
 * confirms with a short toast.
 */
package callbacks;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.welvelia.nlentranslator.R;
import com.welvelia.nlentranslator.fragment.MainFragment;

import adapter.ResultAdapter;

/**
 * Copies a dictionary row of the main screen (kind 1, target MainFragment) to the clipboard.
 */
public final class ItemClickCallback implements ResultAdapter.CopyListener {
    public final Object target;

    /**
     * target must be a MainFragment, or the cast in copyToClipboard throws ClassCastException.
     * kind is not stored.
     */
    public ItemClickCallback(int kind, Object target) {
        // kind 1 (MainFragment) is the only one.
        this.target = target;
    }

    @Override
    public void copyToClipboard(String text) {
        Activity activity = ((MainFragment) target).u();
        if (activity == null) return;
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("label", text));
        Toast.makeText(activity, activity.getString(R.string.copied), Toast.LENGTH_SHORT).show();
    }
}
