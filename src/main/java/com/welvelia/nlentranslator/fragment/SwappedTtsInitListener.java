/*
 * Speaks fragment.lastText once the text-to-speech engine finishes initializing. When
 * TypeTranslate is true, which is also the default, it uses Dutch (Netherlands); otherwise it uses
 * US English. This is the reverse of the mapping used for the input text.
 */
package com.welvelia.nlentranslator.fragment;

import android.speech.tts.TextToSpeech;
import android.view.View;

import java.util.Locale;

import app.main.DialogHelper;
import app.main.PrefsUtil;

public final class SwappedTtsInitListener implements TextToSpeech.OnInitListener {

    public final MainFragment fragment;

    public SwappedTtsInitListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInit(int status) {
        try {
            if (status == TextToSpeech.SUCCESS) {
                // Reads the translated text in the opposite language of the "TypeTranslate" setting
                int result = fragment.tts.setLanguage(
                        PrefsUtil.getBoolean2(fragment.u(), "TypeTranslate", true) ? new Locale("nl", "NL")
                                : new Locale("en", "US"));
                // Only LANG_MISSING_DATA and LANG_NOT_SUPPORTED show the dialog. Every other
                // result, including the available codes, goes on to speak.
                if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                    // QUEUE_FLUSH drops any utterances still queued, so repeated taps restart the
                    // speech instead of queuing it.
                    fragment.tts.speak(fragment.lastText, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    DialogHelper.showLanguageNotSupported(fragment.u());
                }
            } else {
                DialogHelper.showTtsError(fragment.u());
            }
            // The progress bar is hidden on the success, unsupported and failed-init paths alike,
            // but not when an exception skips this line.
            fragment.progressBar2.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
