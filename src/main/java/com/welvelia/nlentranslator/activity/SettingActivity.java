/*
 * Builds the settings screen in onCreate. Each spinner and size label is first set from the stored
 * preferences and then given its listener; the size rows and the TTS and download buttons get
 * click listeners constructed with this activity, and the downloaded models are queried with
 * MainCallback. A native ad is requested only when IsPremium is false, and onDestroy releases the
 * one NativeAdHandler stored in adLoader, if any.
 */
package com.welvelia.nlentranslator.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.welvelia.nlentranslator.R;

import app.callbacks.AppStyleSpinnerListener;
import app.callbacks.EmptyEventListener;
import app.callbacks.LanguageChoiceClickListener;
import app.callbacks.LanguageSpinnerListener;
import app.callbacks.LocaleActivity;
import app.callbacks.NativeAdHandler;
import app.callbacks.SettingButtonClickListener;
import app.callbacks.SettingChoiceClickListener;
import app.main.PrefsUtil;
import app.models.ModelManager;

/**
 * App language and style, text sizes, TTS settings, the offline model status and download, and a
 * native ad unless premium. Result 99 asks MainActivity to rebuild, RESULT_OK to resize texts.
 */
public class SettingActivity extends LocaleActivity {
    static final String NATIVE_UNIT = "native-setting";

    /**
     * Positions in R.array.text_sizes, not the stored sizes themselves.
     */
    public int inputSizeIndex, transSizeIndex;
    public TextView inputSizeTV, transSizeTV, supportedTV;
    public View downloadLayout, downloadBtn, downloadProgressBar, downloadingTV;
    /** The native ad on show (NativeAdHandler stores it). */
    public r3.b_2 adLoader;
    public ModelManager appComponent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        if (F() != null) {
            F().s(getString(R.string.menu_settings));
            F().m(true);
            F().q(true);
        }
        inputSizeTV = findViewById(R.id.input_size_tv);
        transSizeTV = findViewById(R.id.trans_size_tv);
        supportedTV = findViewById(R.id.supported_tv);
        downloadLayout = findViewById(R.id.download_layout);
        downloadBtn = findViewById(R.id.download_btn);
        downloadProgressBar = findViewById(R.id.download_progress_bar);
        downloadingTV = findViewById(R.id.downloading_tv);

        // Selections are set before the listeners, so opening the screen changes nothing.
        String language = getSharedPreferences("NL_EN_Translator", Context.MODE_PRIVATE).getString("Language", "en");
        // "nl" selects item 1; any other value, including the default "en", selects item 0.
        Spinner languageSpinner = spinner(R.id.language_spinner, R.array.app_languages, "nl".equals(language) ? 1 : 0);
        languageSpinner.setOnItemSelectedListener(new LanguageSpinnerListener(this, language));
        // AppStyle true, which is also the default, selects item 0; false selects item 1.
        Spinner styleSpinner = spinner(R.id.style_spinner, R.array.app_styles, PrefsUtil.getBoolean2(this, "AppStyle", true) ? 0 : 1);
        styleSpinner.setOnItemSelectedListener(new AppStyleSpinnerListener(this));

        // The preferences hold sizes; the dialogs need list indexes.
        String[] sizes = getResources().getStringArray(R.array.text_sizes);
        // A missing size reads as 18; for example, if text_sizes held 14, 16, 18, 20, index 2 is
        // chosen.
        inputSizeIndex = sizeIndex(sizes, PrefsUtil.getInt2(18, this, "InputSize"));
        transSizeIndex = sizeIndex(sizes, PrefsUtil.getInt2(18, this, "TransSize"));
        // Labels show the array entry at the index, so a stored size missing from the array shows
        // the first entry.
        inputSizeTV.setText(sizes[inputSizeIndex]);
        transSizeTV.setText(sizes[transSizeIndex]);
        findViewById(R.id.input_size_layout).setOnClickListener(new LanguageChoiceClickListener(this, sizes));
        findViewById(R.id.trans_size_layout).setOnClickListener(new SettingChoiceClickListener(this, sizes));
        findViewById(R.id.tts_setting_btn).setOnClickListener(new SettingButtonClickListener(this, 0));
        downloadBtn.setOnClickListener(new ActionClickListener(0, this));

        appComponent = ModelManager.getInstance();
        // Asks the model manager for the downloaded models; MainCallback receives them together
        // with this activity.
        appComponent.getDownloadedModels().f(new MainCallback(this));

        if (!PrefsUtil.getBoolean2(this, "IsPremium", false)) {
            // Read from preferences each time the screen opens.
            r3.b_2.load(this, NATIVE_UNIT, new NativeAdHandler(this), new EmptyEventListener());
        }
    }

    /**
     * Fills the spinner from a string-array resource with the platform's simple item layouts, and
     * selects without animation.
     */
    Spinner spinner(int id, int items, int selection) {
        Spinner spinner = findViewById(id);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, items, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(selection, false);
        return spinner;
    }

    /**
     * A linear search that compares each entry parsed as an int; it returns 0 when none matches,
     * for example size 19 in 14, 16, 18, 20. An entry that is not a number makes parseInt throw.
     */
    static int sizeIndex(String[] sizes, int size) {
        for (int i = 0; i < sizes.length; i++) {
            if (Integer.parseInt(sizes[i]) == size) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button acts as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released only when a native ad was stored, so premium users, or a load that never
        // reached the handler, skip this.
        if (adLoader != null) {
            adLoader.a();
        }
    }
}
