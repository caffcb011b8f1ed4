/*
 * Opens with text from another app or the clipboard and translates it at once. translate() clears
 * result and starts a cached lookup. handleEmptyLoad and handleEmptyFetch are the online and
 * on-device fallbacks. setSourceText shows a result and startTranslation saves it. These steps
 * share editText, result, progressBar and translator. The banner is created only for non-premium
 * users, and onDestroy releases it and the translator.
 */
package com.welvelia.nlentranslator.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.mlkit.nl.translate.internal.TranslatorImpl;
import com.welvelia.nlentranslator.R;
import com.welvelia.nlentranslator.model.TranslateResponse;

import adapter.ResultAdapter;
import api.ApiClient;
import app.callbacks.ClipboardCopier;
import app.callbacks.FirebaseTokenCallback;
import app.callbacks.LocaleActivity;
import app.callbacks.MultiCallback;
import app.callbacks.NativeAdHandler;
import app.main.AppHolder;
import app.main.DialogHelper;
import app.main.PrefsUtil;
import app.translate.TranslatorFactory;
import app.translate.TranslatorOptions;
import tasks.FavoriteSaveTask;
import tasks.LookupTask;
import tasks.OnlineTranslateTask;
import tasks.SaveHistoryTask;

import java.util.ArrayList;

/**
 * Translates text sent to the app (PROCESS_TEXT / SEND) or found on the clipboard, through the
 * main screen's chain: cached lookup, then online (by HelpType), then the on-device model.
 */
public class FastTransActivity extends LocaleActivity implements View.OnClickListener {
    static final String BANNER_UNIT = "banner-fast";

    public EditText editText;
    public View adViewContainer, tempView;
    ProgressBar progressBar;
    public d3.i_2 adView;
    RecyclerView recyclerView;
    /** The direction follows the main screen's. */
    boolean fromEnglish;
    /** The result on show, "\n###dict" included, as it is saved. */
    String result = "";
    /**
     * Kept so that it can be closed when a new one replaces it or when the screen is destroyed.
     */
    TranslatorImpl translator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_trans);
        // Read once here, so a direction change made elsewhere applies only to the next opening of
        // this screen.
        fromEnglish = PrefsUtil.getBoolean2(this, "TypeTranslate", true);
        editText = findViewById(R.id.edit_text);
        progressBar = findViewById(R.id.translate_progress_bar);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adViewContainer = findViewById(R.id.ad_view_container);
        tempView = findViewById(R.id.temp_view);
        findViewById(R.id.send_button).setOnClickListener(this);
        findViewById(R.id.favorite_button).setOnClickListener(this);
        findViewById(R.id.close_image).setOnClickListener(this);

        // Premium users get no ad view at all, which is why onDestroy checks adView for null.
        if (PrefsUtil.getBoolean2(this, "IsPremium", false)) {
            adViewContainer.setVisibility(View.GONE);
            tempView.setVisibility(View.GONE);
        } else {
            adView = new d3.i_2(this);
            adView.setAdUnitId(BANNER_UNIT);
            adView.setAdListener(new FastTransAdListener(this));
            ((ViewGroup) adViewContainer).addView(adView);
            adView.loadAd();
        }

        Intent intent = getIntent();
        // Text is taken in this order: selected text (PROCESS_TEXT), then shared EXTRA_TEXT, then
        // the first clipboard item, which coerceToText turns into text. Only non-blank text is
        // translated at start; otherwise the screen waits for the send button.
        CharSequence text = intent.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT);
        if (text == null) {
            text = intent.getCharSequenceExtra(Intent.EXTRA_TEXT);
        }
        if (text == null) {
            ClipData clip = ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                text = clip.getItemAt(0).coerceToText(this);
            }
        }
        if (text != null && text.toString().trim().length() > 0) {
            editText.setText(text.toString().trim());
            translate();
        }
    }

    /** Step 1: the History/Favorite cache; MultiCallback goes on with the result. */
    void translate() {
        String text = editText.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        // Cleared first so the favorite button cannot save an old answer while a new one loads.
        result = "";
        new LookupTask(AppHolder.getInstance(this), new MultiCallback(this), text, fromEnglish ? "en" : "nl").execute();
    }

    /** Step 2, nothing cached: online by HelpType (1 = JSON API), offline or HelpType 2 skip it. */
    public void handleEmptyLoad() {
        String text = editText.getText().toString().trim();
        // No network or HelpType 2 goes straight to the on-device model. HelpType 1 uses the JSON
        // API. Any other value runs OnlineTranslateTask with R.string.text2 and both language
        // codes.
        if (!DialogHelper.isNetworkAvailable(this) || PrefsUtil.getHelpType(this) == 2L) {
            handleEmptyFetch();
        } else if (PrefsUtil.getHelpType(this) == 1L) {
            ApiClient.getInstance(this).translate(this, new pa.d<TranslateResponse>() {
                @Override
                public void b(pa.b_2<TranslateResponse> call, pa.b0_2<TranslateResponse> response) {
                    // When response.a() is true and response.b is set, the text is shown and saved
                    // with marker "1". Otherwise, and in the Throwable callback, the on-device
                    // model is tried.
                    if (response.a() && response.b != null) {
                        setSourceText(response.b.getResponseData().getTranslatedText());
                        startTranslation("1");
                    } else {
                        handleEmptyFetch();
                    }
                }

                @Override
                public void a(pa.b_2<TranslateResponse> call, Throwable t) {
                    handleEmptyFetch();
                }
            }, text);
        } else {
            new OnlineTranslateTask(text, getString(R.string.text2), fromEnglish ? "en" : "nl",
                    fromEnglish ? "nl" : "en", new app.callbacks.FastTransCallback(this)).execute();
        }
    }

    /** Step 3, nothing online: the on-device model, when it is downloaded. */
    public void handleEmptyFetch() {
        // Without the downloaded model no step is left: the spinner is hidden and the first_open
        // message is shown.
        if (!PrefsUtil.getBoolean2(this, "ModelDownload", false)) {
            progressBar.setVisibility(View.GONE);
            DialogHelper.showMessage(this, getString(R.string.first_open));
            return;
        }
        // The previous translator is closed so that repeated sends hold only one at a time.
        if (translator != null) {
            translator.close();
        }
        translator = TranslatorFactory.createTranslator(fromEnglish
                ? new TranslatorOptions("en", "nl") : new TranslatorOptions("nl", "en"));
        // FastTransCallback translates the input once the model is ready.
        translator.a().f(new FastTransCallback(this, translator)).s(new FirebaseTokenCallback(this));
    }

    /** Shows a translation result as rows (one per dictionary line) with copy and speak. */
    public void setSourceText(String text) {
        result = text;
        progressBar.setVisibility(View.GONE);
        ArrayList<String> rows = new ArrayList<>();
        // The marker is removed before splitting, so "hond\nreu\n###dict" gives the rows "hond"
        // and "reu", while result keeps the marker for saving. Empty lines are dropped.
        for (String row : text.replace("\n###dict", "").split("\n")) {
            if (!row.isEmpty()) {
                rows.add(row);
            }
        }
        recyclerView.setAdapter(new ResultAdapter(this, rows, new ClipboardCopier(this), fromEnglish));
        recyclerView.setVisibility(View.VISIBLE);
    }

    /** Saves the shown result to History with the producer's marker ("0" online/cache, "1" API, "2" model). */
    public void startTranslation(String marker) {
        // The input is read again from editText at save time and paired with the current result
        // and the source language code.
        new SaveHistoryTask(AppHolder.getInstance(this), editText.getText().toString().trim(), result,
                fromEnglish ? "en" : "nl", marker).execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_button:
                translate();
                break;
            case R.id.favorite_button:
                // An empty result means nothing is translated yet or a new translation is loading,
                // so nothing is saved.
                if (!result.isEmpty()) {
                    new FavoriteSaveTask(AppHolder.getInstance(this), editText.getText().toString().trim(), result,
                            fromEnglish ? "en" : "nl", new NativeAdHandler(this)).execute();
                }
                break;
            case R.id.close_image:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adView is null for premium users, and translator is null when the on-device path never
        // ran.
        if (adView != null) {
            adView.a();
        }
        if (translator != null) {
            translator.close();
        }
    }
}
