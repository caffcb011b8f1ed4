/*
 * Speaks the dialog's output text once a TextToSpeech engine finishes starting. It uses the target
 * language of the current direction, then swaps the spinner back for the second speaker button.
 */
package com.welvelia.nlentranslator.util;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.View;

import java.util.Locale;

import app.main.DialogHelper;

public final class SwappedTtsInitListener implements TextToSpeech.OnInitListener {
	public final TaskDialog dialog;

	public SwappedTtsInitListener(TaskDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onInit(int status) {
		TaskDialog dialog = this.dialog;
		Context context = dialog.context;
		try {
			if (status == TextToSpeech.SUCCESS) {
				// The target language is spoken, so fromEnglish true picks nl-NL and false picks
				// en-US, the reverse of TtsInitListener.
				Locale locale = dialog.fromEnglish ? new Locale("nl", "NL") : new Locale("en", "US");
				int result = dialog.tts.setLanguage(locale);
				if (result == TextToSpeech.LANG_MISSING_DATA
						|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
					DialogHelper.showLanguageNotSupported(context);
				} else {
					dialog.tts.speak(dialog.lastText, TextToSpeech.QUEUE_FLUSH, null, null);
				}
			} else {
				DialogHelper.showTtsError(context);
			}
			dialog.progressBar2.setVisibility(View.GONE);
			dialog.volumeButton2.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			// The view fields become null once the dialog's views are unbound, so the visibility
			// restore runs only while they are still bound.
			if (dialog.volumeButton2 != null) {
				dialog.progressBar2.setVisibility(View.GONE);
				dialog.volumeButton2.setVisibility(View.VISIBLE);
			}
			e.printStackTrace();
		}
	}
}
