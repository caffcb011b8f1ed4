package listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.welvelia.nlentranslator.R;
import com.welvelia.nlentranslator.fragment.MainFragment;

/**
 * Takes a photo of English text (CaptureImageListener2: Dutch text) into the fragment's image
 * file; MainActivity gets the result with request code 2006.
 */
public class CaptureImageListener implements View.OnClickListener {
    public final MainFragment fragment;
    public final Dialog dialog;
    final boolean dutch;

    public CaptureImageListener(MainFragment fragment, Dialog dialog) {
        this(fragment, dialog, false);
    }

    CaptureImageListener(MainFragment fragment, Dialog dialog, boolean dutch) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.dutch = dutch;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        try {
            PickImageListener.setSource(fragment, dutch);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fragment.createImageFile()));
            fragment.u().startActivityForResult(intent, 2006);
        } catch (Exception e) {
            Toast.makeText(fragment.u(), fragment.u().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }
}
