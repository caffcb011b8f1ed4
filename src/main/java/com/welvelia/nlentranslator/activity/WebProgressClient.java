/*
 * Tracks page loading in PolicyActivity's WebView, hiding its progress bar once progress reaches
 * 100, and supplies a fallback video poster.
 */
package com.welvelia.nlentranslator.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class WebProgressClient extends WebChromeClient {
    public final PolicyActivity activity;

    public WebProgressClient(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Bitmap getDefaultVideoPoster() {
        // When the default poster is null, a new 50 by 50 ARGB_8888 bitmap is returned instead;
        // its pixels start out transparent.
        if (super.getDefaultVideoPoster() == null) {
            return Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        }
        return super.getDefaultVideoPoster();
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);

        // Values below 100 leave the bar showing, and any exception while hiding it is logged
        // under "ss".
        if (progress == 100) {
            try {
                View progressBar = activity.mProgressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Log.e("ss", "null error");
            }
        }
    }
}
