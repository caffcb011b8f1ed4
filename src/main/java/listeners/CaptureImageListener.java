package listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.welvelia.nlentranslator.activity.MainActivity;
import com.welvelia.nlentranslator.fragment.MainFragment;

import java.io.IOException;

/**
 * Takes a photo of English text (CaptureDutchImageListener: Dutch text) into the fragment's image
 * file; MainActivity gets the result as REQUEST_CAPTURE_IMAGE.
 */
public class CaptureImageListener extends PickImageListener {
    public CaptureImageListener(MainFragment fragment, Dialog dialog) {
        super(fragment, dialog, false);
    }

    CaptureImageListener(MainFragment fragment, Dialog dialog, boolean dutch) {
        super(fragment, dialog, dutch);
    }

    @Override
    Intent intent() throws IOException {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fragment.createImageFile()));
    }

    @Override
    int requestCode() {
        return MainActivity.REQUEST_CAPTURE_IMAGE;
    }
}
