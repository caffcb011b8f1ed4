package listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.welvelia.nlentranslator.R;
import com.welvelia.nlentranslator.activity.MainActivity;
import com.welvelia.nlentranslator.fragment.MainFragment;

import app.main.PrefsUtil;

import java.io.IOException;

/**
 * Picks an image with English text (PickDutchImageListener: Dutch text); MainActivity gets the
 * result as REQUEST_PICK_IMAGE.
 */
public class PickImageListener implements View.OnClickListener {
    public final MainFragment fragment;
    public final Dialog dialog;
    final boolean dutch;

    public PickImageListener(MainFragment fragment, Dialog dialog) {
        this(fragment, dialog, false);
    }

    PickImageListener(MainFragment fragment, Dialog dialog, boolean dutch) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.dutch = dutch;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        try {
            setSource(fragment, dutch);
            fragment.u().startActivityForResult(intent(), requestCode());
        } catch (Exception e) {
            Toast.makeText(fragment.u(), fragment.u().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    Intent intent() throws IOException {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    }

    int requestCode() {
        return MainActivity.REQUEST_PICK_IMAGE;
    }

    /** Swaps the direction when the image text is not in the current source language. */
    private static void setSource(MainFragment fragment, boolean dutch) {
        // TypeTranslate true means English source.
        if (PrefsUtil.getBoolean2(fragment.u(), "TypeTranslate", true) == dutch) {
            fragment.clickSwap();
        }
    }
}
