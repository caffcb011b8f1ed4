/*
 * Copies translation text to the system clipboard for FastTransActivity when the result list asks
 * for it, and confirms the copy with a short toast.
 */
package app.callbacks;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.welvelia.nlentranslator.R;
import com.welvelia.nlentranslator.activity.FastTransActivity;

import adapter.ResultAdapter;

public final class ClipboardCopier implements ResultAdapter.CopyListener {
    public final FastTransActivity activity;

    public ClipboardCopier(FastTransActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void copyToClipboard(String text) {
        FastTransActivity ft = activity;
        try {
            // Empty text is ignored, so neither the clipboard nor a toast changes; a null text
            // throws and is caught below.
            if (!text.isEmpty()) {
                ClipboardManager clipboard = (ClipboardManager) ft.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", text);
                // getSystemService can return null; in that case nothing is copied and no toast
                // appears.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(ft, ft.getString(R.string.copied), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
