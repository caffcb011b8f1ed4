/*
 * Runs a floating translation dialog opened from BubblesService: the user types in editText, and
 * results appear in textView, or as a list in recyclerView for dictionary results. onClick
 * dispatches the buttons, and send starts a dictionary lookup. translate routes between an API
 * client, an online task and an offline translator built by initTranslator, whose ready callback
 * calls translateEditorText. The shared fields fromEnglish, lastText, tts and translator carry
 * state between these paths and the two TTS init listeners. onStop unbinds the views and releases
 * the speech engine and the translator.
 */
package com.welvelia.nlentranslator.util;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import adapter.ResultAdapter;
import api.ApiClient;
import app.main.AppHolder;
import app.main.DialogHelper;
import app.main.PrefsUtil;
import app.callbacks.TaskProgressCallback;

import app.translate.TranslatorFactory;
import app.translate.TranslatorOptions;

import com.welvelia.nlentranslator.R;
import com.welvelia.nlentranslator.activity.ClipboardCallback;
import com.welvelia.nlentranslator.activity.HistoryCallback;
import com.welvelia.nlentranslator.activity.TaskDialogCallback;
import com.welvelia.nlentranslator.bubble.BubblesService;
import com.welvelia.nlentranslator.fragment.CrashlyticsAnalyticsCallback;
import com.welvelia.nlentranslator.fragment.CrashlyticsNativeCallback;
import com.welvelia.nlentranslator.model.TranslateResponse;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;

import h5.b0_2;
import h5.i_2;
import h5.k_2;

import java.util.ArrayList;

import tasks.LookupTask;
import tasks.SaveHistoryTask;
import tasks.OnlineTranslateTask;

public class TaskDialog extends Dialog implements View.OnClickListener {

	@Bind(R.id.close_image)
	AppCompatImageView closeImage;

	@Bind(R.id.back_layout)
	FrameLayout backLayout;

	@Bind(R.id.main_layout)
	LinearLayout mainLayout;

	@Bind(R.id.edit_text)
	EditText editText;

	@Bind(R.id.text_view)
	TextView textView;

	@Bind(R.id.send_button)
	FloatingActionButton sendButton;

	@Bind(R.id.swap_button)
	FloatingActionButton swapButton;

	@Bind(R.id.full_screen_button)
	AppCompatImageView fullScreenButton;

	@Bind(R.id.volume_button_1)
	AppCompatImageView volumeButton1;

	@Bind(R.id.progress_bar)
	ProgressBar progressBar;

	@Bind(R.id.copy_button_1)
	AppCompatImageView copyButton1;

	@Bind(R.id.card_title_tv_1)
	TextView cardTitleTV1;

	@Bind(R.id.card_title_tv_2)
	TextView cardTitleTV2;

	@Bind(R.id.close_button)
	AppCompatImageView closeButton;

	@Bind(R.id.share_button)
	AppCompatImageView shareButton;

	@Bind(R.id.volume_button_2)
	AppCompatImageView volumeButton2;

	@Bind(R.id.copy_button_2)
	AppCompatImageView copyButton2;

	@Bind(R.id.progress_bar_2)
	ProgressBar progressBar2;

	@Bind(R.id.translate_progress_bar)
	ProgressBar translateProgress;

	@Bind(R.id.recycler_view)
	RecyclerView recyclerView;

	/**
	 * The BubblesService that created the dialog, used for system services, preferences, toasts
	 * and starting activities.
	 */
	public final Context context;
	/**
	 * Holds the last output text with the "\n###dict" marker removed. SwappedTtsInitListener speaks
	 * this field, so onClick sets it before creating the engine.
	 */
	public String lastText;
	/**
	 * True means English is the source and Dutch the target for the offline translator, the online
	 * task and the lookup. The swap button flips it, and the two TTS listeners read it to pick
	 * their locales.
	 */
	public boolean fromEnglish = true;
	/**
	 * Recreated on every speak tap, after the previous engine is shut down. The init listeners
	 * reach the engine through this field, not through a parameter.
	 */
	public TextToSpeech tts;
	/**
	 * Assigned only by initTranslator, and only when the offline model flag is set. initTranslator
	 * closes the instance it replaces, and onStop closes whichever instance is held here.
	 */
	public TranslatorImpl translator;

	/**
	 * Builds the dialog on the service context with the AppTheme3 style; the views stay null until
	 * onCreate binds them.
	 */
	public TaskDialog(BubblesService bubblesService) {
		super(bubblesService, R.style.AppTheme3);
		this.context = bubblesService;
	}

	/**
	 * Static so it can run from the offline model's ready callback. It needs translator to be set,
	 * which initTranslator does just before registering that callback. The editText check makes it
	 * a no-op once the views are unbound.
	 */
	public static void translateEditorText(TaskDialog dialog) {
		if (dialog.editText != null) {
			b0_2 translateTask =
					dialog.translator.q(dialog.editText.getText().toString());
			translateTask.f(new HistoryCallback(dialog));
			translateTask.s(new CrashlyticsNativeCallback(dialog));
		}
	}

	/**
	 * Every bound button routes here by view id; main_layout is registered too but has no case, so
	 * taps on it do nothing. Any exception, such as one from a view already unbound, is printed
	 * and the tap is dropped.
	 */
	@Override
	public final void onClick(View v) {
		final Context context = this.context;
		try {
			switch (v.getId()) {
				// Clearing the editor also fires onTextChanged, which hides this button; the
				// explicit showResult clears the output either way.
				case R.id.close_button:
					if (editText != null) {
						editText.setText("");
						editText.setSelection(editText.getText().length());
					}
					showResult("");
					break;
				case R.id.back_layout:
				case R.id.close_image:
					onBackPressed();
					break;
				case R.id.copy_button_1:
					// Only non-empty input is copied; if no clipboard service comes back, nothing
					// is copied and no toast is shown.
					if (!editText.getText().toString().isEmpty()) {
						hideKeyboard();
						ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
						ClipData clip = ClipData.newPlainText("label", editText.getText().toString());
						if (clipboard != null) {
							clipboard.setPrimaryClip(clip);
							Toast.makeText(context, context.getString(R.string.copied), Toast.LENGTH_SHORT).show();
						}
					}
					break;
				case R.id.copy_button_2:
					// textView may still hold the dictionary marker that showResult leaves in it,
					// so the marker is stripped before copying. Example: "huis\n###dict" is copied
					// as "huis".
					lastText = textView.getText().toString();
					if (!lastText.isEmpty()) {
						hideKeyboard();
						if (lastText.contains("\n###dict"))
							lastText =
									lastText.replace("\n###dict", "");
						ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
						ClipData clip = ClipData.newPlainText("label", lastText);
						if (clipboard != null) {
							clipboard.setPrimaryClip(clip);
							Toast.makeText(context, context.getString(R.string.copied), Toast.LENGTH_SHORT).show();
						}
					}
					break;
				case R.id.full_screen_button: {
					Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
					if (intent != null) {
						// NEW_TASK is needed because the context is a service, not an activity.
						// The extras carry both texts to the launched screen under "edit" and
						// "text".
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.putExtra("edit", editText.getText().toString());
						intent.putExtra("text", textView.getText().toString());
					}
					context.startActivity(intent);
					dismiss();
				}
				break;
				case R.id.swap_button:
					// Flips the direction, moves the output (marker stripped) into the editor and
					// clears the output, so the last result can be translated back in the new
					// direction.
					fromEnglish = !fromEnglish;
					if (fromEnglish) {
						cardTitleTV1.setText(context.getString(R.string.english));
						cardTitleTV2.setText(context.getString(R.string.vietnamese));
					} else {
						cardTitleTV1.setText(context.getString(R.string.vietnamese));
						cardTitleTV2.setText(context.getString(R.string.english));
					}
					lastText = textView.getText().toString();
					if (lastText.contains("\n###dict"))
						lastText =
								lastText.replace("\n###dict", "");
					if (editText != null) {
						editText.setText(lastText);
						editText.setSelection(editText.getText().length());
					}
					showResult("");
					break;
				case R.id.send_button:
					// Send runs the dictionary lookup, not translate; empty input is ignored.
					if (!editText.getText().toString().isEmpty()) {
						hideKeyboard();
						translateDictionary();
					}
					break;
				case R.id.volume_button_1:
					if (!editText.getText().toString().isEmpty()) {
						progressBar.setVisibility(View.VISIBLE);
						volumeButton1.setVisibility(View.INVISIBLE);
						// Only one engine is kept: the old one is shut down before the new one
						// replaces the field. TtsInitListener later speaks the editor text in the
						// source language, and the spinner stays visible until that listener
						// restores the button.
						if (tts != null)
							tts.shutdown();
						tts = new TextToSpeech(context, new TtsInitListener(this));
					}
					break;
				case R.id.volume_button_2:
					lastText = textView.getText().toString();
					if (!lastText.isEmpty()) {
						if (lastText.contains("\n###dict"))
							lastText = lastText.replace("\n###dict", "");
						// lastText is set above before the engine exists, because
						// SwappedTtsInitListener reads it when init finishes.
						progressBar2.setVisibility(View.VISIBLE);
						volumeButton2.setVisibility(View.INVISIBLE);
						if (tts != null)
							tts.shutdown();
						tts = new TextToSpeech(context, new SwappedTtsInitListener(this));
					}
					break;
				case R.id.share_button:
					// Shares the output, marker stripped, through a plain-text send intent, then
					// dismisses the dialog. The intent needs NEW_TASK for the same reason as the
					// full-screen case.
					lastText = textView.getText().toString();
					if (!lastText.isEmpty()) {
						if (lastText.contains("\n###dict"))
							lastText =
									lastText.replace("\n###dict", "");
						Intent sendIntent = new Intent();
						sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						sendIntent.setAction(Intent.ACTION_SEND);
						sendIntent.putExtra(Intent.EXTRA_TEXT, lastText);
						sendIntent.setType("text/plain");
						context.startActivity(sendIntent);
						dismiss();
					}
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.task_dialog);
		// Binding must come before the listener setup below, since every view field is null until
		// then.
		ButterKnife.bind(this);
		closeImage.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		mainLayout.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		swapButton.setOnClickListener(this);
		fullScreenButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		volumeButton1.setOnClickListener(this);
		copyButton1.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		volumeButton2.setOnClickListener(this);
		copyButton2.setOnClickListener(this);
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Emptying the editor, by typing or by the close button, clears the output and
				// hides the close button; the first non-empty text shows it again.
				if (TaskDialog.this.editText.getText().toString().isEmpty()) {
					TaskDialog.this.showResult("");
					TaskDialog.this.closeButton.setVisibility(View.GONE);
				} else if (TaskDialog.this.closeButton.getVisibility() == View.GONE)
					TaskDialog.this.closeButton.setVisibility(View.VISIBLE);
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		// Lets long plain results scroll inside the text view, while dictionary results use the
		// vertical list instead.
		textView.setMovementMethod(new ScrollingMovementMethod());
		LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);
	}

	public final void initTranslator() {
		Context context = this.context;
		try {
			// The "ModelDownload" preference gates the offline path. When it is false the user
			// gets the first_open message and the progress spinner is hidden, since no result will
			// arrive.
			boolean installed = PrefsUtil.getBoolean2(context, "ModelDownload", false);
			if (installed) {
				TranslatorOptions options;
				if (fromEnglish)
					options = new TranslatorOptions("en", "nl");
				else
					options = new TranslatorOptions("nl", "en");
				// A new translator replaces the field on every call, and the old one is closed. The
				// language pair is fixed at creation, so a swap takes effect on the next call.
				if (translator != null)
					translator.close();
				translator = TranslatorFactory.createTranslator(options);
				i_2<Void> downloadTask = translator.a();
				// Translate the entered text once the offline model is ready
				downloadTask.g(k_2.a, unused -> translateEditorText(this));
				downloadTask.s(new CrashlyticsAnalyticsCallback(this));
			} else {
				DialogHelper.showMessage(context, context.getString(R.string.first_open));
				if (translateProgress != null)
					translateProgress.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Routing: no network, or help type 2, goes offline. Help type 1 uses ApiClient and falls back
	 * offline on any failed or unsuccessful response. Any other value runs OnlineTranslateTask with the
	 * current language pair.
	 */
	public final void translate() {
		final Context context = this.context;
		if (DialogHelper.isNetworkAvailable(context)
				&& PrefsUtil.getHelpType(context) != 2L) {
			if (PrefsUtil.getHelpType(context) == 1L) {
				ApiClient.getInstance(context).translate(context, new pa.d<TranslateResponse>() {
					@Override
					public void b(pa.b_2<TranslateResponse> call, pa.b0_2<TranslateResponse> response) {
						try {
							// On this branch the text is shown before saveTranslation runs,
							// because saveTranslation reads the output from textView; method "1"
							// tags the save. Every other outcome, including the failure callback,
							// falls back to initTranslator.
							if (response.a() && response.b != null) {
								String translatedText = response.b.getResponseData().getTranslatedText();
								showResult(translatedText);
								saveTranslation("1");
							} else {
								initTranslator();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void a(pa.b_2<TranslateResponse> call, Throwable t) {
						initTranslator();
					}
				}, editText.getText().toString());
			} else {
				// Languages follow fromEnglish: true sends "en" to "nl", false sends "nl" to "en".
				// TaskDialogCallback receives the dialog for the result.
				new OnlineTranslateTask(editText.getText().toString(), context.getString(R.string.text2),
						fromEnglish ? "en" : "nl", fromEnglish ? "nl" : "en",
						new TaskDialogCallback(this)).execute();
			}
		} else {
			initTranslator();
		}
	}

	public final void translateDictionary() {
		try {
			// The spinner is shown before the lookup starts, and showResult hides it when output
			// arrives. The lookup gets the editor text and the source code, "en" or "nl".
			translateProgress.setVisibility(View.VISIBLE);
			new LookupTask(AppHolder.getInstance(context), new TaskProgressCallback(this),
					editText.getText().toString(), fromEnglish ? "en" : "nl").execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void hideKeyboard() {
		try {
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Uses the focused view's window token when one exists and falls back to the editor's.
			if (getCurrentFocus() != null)
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			else if (editText != null)
				imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Saves the input, the current output, the source code and the method tag. It reads textView,
	 * so call it after showResult has written the result.
	 */
	public final void saveTranslation(String method) {
		new SaveHistoryTask(AppHolder.getInstance(context),
				editText.getText().toString(), textView.getText().toString(), fromEnglish ? "en" : "nl", method).execute();
	}

	public final void showResult(String text) {
		// Returns at once after the views are unbound, so results that arrive late are ignored.
		if (textView == null) return;
		translateProgress.setVisibility(View.GONE);
		recyclerView.setVisibility(View.GONE);
		textView.setVisibility(View.VISIBLE);
		// The raw text, marker included, is written to textView before the check; this is why
		// copy, share, swap and speak strip the marker themselves.
		textView.setText(text);
		// Dictionary results carry a marker; show them line by line in the list instead
		if (text.contains("\n###dict")) {
			// Example: "huis\n\nhouse\n###dict" becomes "huis\n\nhouse" and splits to "huis", ""
			// and "house". The empty entry is skipped, leaving two rows.
			text = text.replace("\n###dict", "");
			String[] arr = text.split("\n");
			ArrayList<String> results = new ArrayList<>();
			for (String s : arr) {
				if (!s.isEmpty())
					results.add(s);
			}
			// The adapter gets the dialog through ClipboardCallback along with the current
			// direction; the list then replaces the text view, which turns invisible.
			ClipboardCallback callback = new ClipboardCallback(this);
			ResultAdapter adapter = new ResultAdapter(context, results, callback, fromEnglish);
			recyclerView.setVisibility(View.VISIBLE);
			recyclerView.setAdapter(adapter);
			textView.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public final void onStop() {
		super.onStop();
		// Unbinding nulls the view fields, and then the speech engine and the offline translator
		// held in the fields are stopped and released.
		ButterKnife.unbind(this);
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		if (translator != null) {
			translator.close();
		}
	}
}
