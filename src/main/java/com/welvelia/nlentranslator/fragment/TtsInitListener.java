/*
 * Speaks the fragment's current input text once the text-to-speech engine finishes initializing.
 * When TypeTranslate is true, which is also the default, it uses US English; otherwise it uses
 * Dutch (Netherlands). This is the opposite of the listener that reads the translation. Each
 * failure path shows a dialog, and the input progress bar is hidden afterwards.
 */
package com.welvelia.nlentranslator.fragment;

import android.speech.tts.TextToSpeech;
import android.view.View;

import java.util.Locale;

import app.main.DialogHelper;
import app.main.PrefsUtil;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final MainFragment fragment;

    public TtsInitListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInit(int status) {
        try {
            if (status == TextToSpeech.SUCCESS) {
                // Reads the input text in the language chosen by the "TypeTranslate" setting
                int result = fragment.tts.setLanguage(
                        PrefsUtil.getBoolean2(fragment.u(), "TypeTranslate", true) ? new Locale("en", "US")
                                : new Locale("nl", "NL"));
                // Any result other than missing data or not supported counts as usable, so
                // available codes fall through to speak.
                if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                    // The text is read when initialization completes, not when speech was
                    // requested, so edits made in between are spoken.
                    fragment.tts.speak(fragment.editText.getText().toString(), TextToSpeech.QUEUE_FLUSH,
                            null, null);
                } else {
                    DialogHelper.showLanguageNotSupported(fragment.u());
                }
            } else {
                DialogHelper.showTtsError(fragment.u());
            }
            // If setLanguage or speak throws, the error is only printed and this bar stays
            // visible.
            fragment.progressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
