/*
 * Serves as the TextToSpeech init callback for one result row. After a successful init it sets the
 * adapter's speechSource language and speaks the row, flushing anything queued; otherwise it shows
 * the matching error dialog.
 */
package adapter;

import android.speech.tts.TextToSpeech;
import android.view.View;

import java.util.Locale;

import app.main.DialogHelper;

/**
 * Speaks one result row once its TextToSpeech is ready, then shows the row's speak button again.
 */
public final class SpeechInitListener implements TextToSpeech.OnInitListener {
    public final ResultAdapter.ViewHolder holder;

    public SpeechInitListener(ResultAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onInit(int status) {
        ResultAdapter outer = holder.outer;
        try {
            if (status == TextToSpeech.SUCCESS) {
                int result = outer.textToSpeech.setLanguage(new Locale(outer.speechSource));
                // Missing voice data and an unsupported language both lead to the install dialog.
                // Any other result goes on to speak.
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    DialogHelper.showLanguageNotSupported(outer.context);
                } else {
                    outer.textToSpeech.speak(holder.textView.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
                }
            } else {
                DialogHelper.showTtsError(outer.context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs after the try block, so the button and spinner are restored on every path,
        // exceptions included.
        holder.speakButton.setVisibility(View.VISIBLE);
        holder.loadingView.setVisibility(View.GONE);
    }
}
