package com.welvelia.nlentranslator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welvelia.nlentranslator.R;

import app.callbacks.FirebaseTokenCallback;
import app.callbacks.LocaleActivity;
import app.callbacks.TaskProgressCallback;
import app.main.PrefsUtil;
import app.models.ModelManager;

/**
 * Launcher: fetches the remote config (HelpType), checks purchases and the offline "nl" model,
 * then goes on to MainActivity once.
 */
public class SplashActivity extends LocaleActivity {
    /** Shown while the download dialog is up. */
    public View firstOpenTV;
    /** Set when the download dialog has been answered (or skipped). */
    public boolean downloadDialogHandled;
    public i8.d remoteConfig;
    public h2.a_2 billingClient;
    private boolean navigated;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        firstOpenTV = findViewById(R.id.first_open_tv);
        firstOpenTV.setVisibility(View.GONE);

        // FirebaseTokenCallback stores HelpType when the fetch completes.
        remoteConfig = i8.d.getInstance();
        remoteConfig.fetchAndActivate().b(new FirebaseTokenCallback(this));

        // The splash never buys anything; it only reads the purchases.
        billingClient = new h2.a_2(this, (result, purchases) -> { }, true);
        billingClient.j(new BillingListener(this));

        // Model present, dialog turned off, or a download under way: nothing to ask.
        if (PrefsUtil.getBoolean2(this, "ModelDownload", false)
                || !PrefsUtil.getBoolean2(this, "ShowDownload", true)
                || PrefsUtil.getBoolean2(this, "DownloadingLanguage", false)) {
            navigateNext();
            return;
        }
        ModelManager manager = ModelManager.getInstance();
        manager.getDownloadedModels().f(new LanguageCheckCallback(this, manager)).s(e -> navigateNext());
    }

    /**
     * Starts MainActivity with this intent's extras ("edit"/"text" from the bubble's full-screen
     * button), at most once.
     */
    public void navigateNext() {
        if (navigated) {
            return;
        }
        navigated = true;
        startActivity(new Intent(this, MainActivity.class).putExtras(getIntent()));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        billingClient.endConnection();
    }

    /**
     * Billing setup listener; TaskProgressCallback reads the purchases through it.
     */
    public static class BillingListener implements h2.b_2 {
        public final SplashActivity activity;

        public BillingListener(SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public void a(h2.d result) {
            if (result.a == 0) {
                activity.billingClient.queryPurchases("subs", new TaskProgressCallback(this));
            }
        }

        @Override
        public void b() {
        }
    }
}
