package callbacks;

import com.welvelia.nlentranslator.activity.SplashActivity;

import app.main.DownloadDialog;
import app.models.ModelManager;
import app.translate.ModelKey;

/**
 * Carries what the start-up download dialog's buttons need: the splash, the model manager and the
 * model to download.
 */
public final class SplashDownloadCallback implements DownloadDialog.DownloadDialogCallback {
    public final SplashActivity activity;
    public final ModelManager modelManager;
    public final ModelKey model;

    public SplashDownloadCallback(SplashActivity activity, ModelManager modelManager, ModelKey model) {
        this.activity = activity;
        this.modelManager = modelManager;
        this.model = model;
    }
}
