/*
 * Handles two kinds of taps, chosen by kind: 0 starts the Dutch model download from
 * SettingActivity, and any other value speaks a result row through a new TextToSpeech. The target
 * must match kind, a SettingActivity for 0 and a ResultAdapter.ViewHolder otherwise, or the cast
 * throws ClassCastException. The download path sets the "DownloadingLanguage" preference, which
 * MainCallback.e later reads to show the in-progress layout.
 */
package com.welvelia.nlentranslator.activity;

import android.content.DialogInterface;
import android.speech.tts.TextToSpeech;
import android.view.View;

import adapter.ResultAdapter;
import adapter.SpeechInitListener;

import com.welvelia.nlentranslator.R;

import app.callbacks.SettingDismissListener;
import app.main.DialogHelper;
import app.main.PrefsUtil;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        final Object target = this.target;

        // The default label comes first, but switch order does not matter: kind 0 jumps to case 0,
        // while 1, -1 or any other value runs the speech branch.
        switch (kind) {
            default:
                final ResultAdapter.ViewHolder holder = (ResultAdapter.ViewHolder) target;

                final ResultAdapter adapter = holder.outer;
                try {
                    // This runs only when speechSource is set. INVISIBLE lets the button keep its
                    // space while loading shows.
                    if (adapter.speechSource != null) {
                        holder.speakButton.setVisibility(View.INVISIBLE);
                        holder.loadingView.setVisibility(View.VISIBLE);

                        final TextToSpeech.OnInitListener initListener = new SpeechInitListener(holder);

                        // Every tap builds a new TextToSpeech, after shutting down the previous one,
                        // and SpeechInitListener receives its init status for this row.
                        if (adapter.textToSpeech != null) {
                            adapter.textToSpeech.shutdown();
                        }
                        adapter.textToSpeech = new TextToSpeech(adapter.context, initListener);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 0:
                final SettingActivity activity = (SettingActivity) target;

                boolean hasInternet = DialogHelper.isNetworkAvailable(activity);

                // Without a connection only the error message shows, and the flag below stays
                // unset, so the download button remains and can be tapped again.
                if (!hasInternet) {
                    String message = activity.getString(R.string.download_model_error);
                    DialogHelper.showMessage(activity, message);
                    break;
                }

                // The flag is stored before the download begins, so a settings screen that reloads
                // meanwhile gets it from MainCallback.e as true and shows the progress bar, not
                // the button.
                PrefsUtil.putBoolean2(activity, "DownloadingLanguage", true);

                androidx.appcompat.app.b_2.a_2 dialog = new androidx.appcompat.app.b_2.a_2(activity);
                String message = activity.getString(R.string.model_downloading);
                dialog.a.f = message;

                DialogInterface.OnClickListener clickListener = new SettingDismissListener();
                dialog.b(activity.getString(R.string.dialog_ok), clickListener);
                dialog.a().show();

                activity.downloadBtn.setVisibility(View.GONE);
                activity.downloadProgressBar.setVisibility(View.VISIBLE);
                activity.downloadingTV.setVisibility(View.VISIBLE);

                final download.DownloadOptions download = new download.DownloadOptions();
                // This "nl" key is the same value that MainCallback.e looks for in the set of
                // downloaded models.
                final app.translate.ModelKey modelKey = new app.translate.ModelKey("nl");

                // DownloadCallback and DbTaskCallback each receive the activity and are chained
                // onto the object returned for this key and these options.
                activity.appComponent.a(modelKey, download).f(new DownloadCallback(activity)).s(new DbTaskCallback(activity));
                break;
        }
    }
}
