/*
 * Speaks the dialog's input text once a TextToSpeech engine finishes starting, using the source
 * language of the current direction. It then swaps the spinner back for the first speaker button.
 */
package com.welvelia.nlentranslator.util;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.View;

import java.util.Locale;

import app.main.DialogHelper;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
	public final TaskDialog dialog;

	public TtsInitListener(TaskDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onInit(int status) {
		TaskDialog dialog = this.dialog;
		Context context = dialog.context;
		try {
			if (status == TextToSpeech.SUCCESS) {
				// fromEnglish true means English input, so en-US is used; false picks nl-NL.
				Locale locale = dialog.fromEnglish ? new Locale("en", "US") : new Locale("nl", "NL");
				int result = dialog.tts.setLanguage(locale);
				if (result == TextToSpeech.LANG_MISSING_DATA
						|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
					DialogHelper.showLanguageNotSupported(context);
				} else {
					// The editor text is read now, when init completes, not when the button was
					// tapped.
					dialog.tts.speak(dialog.editText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
				}
			} else {
				DialogHelper.showTtsError(context);
			}
			dialog.progressBar.setVisibility(View.GONE);
			dialog.volumeButton1.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			// Restores the button only while the views are still bound, since unbinding sets these
			// fields to null.
			if (dialog.volumeButton1 != null) {
				dialog.progressBar.setVisibility(View.GONE);
				dialog.volumeButton1.setVisibility(View.VISIBLE);
			}
			e.printStackTrace();
		}
	}
}
