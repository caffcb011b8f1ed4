/*
 * Drives a translator screen: it takes input text from typing, speech or images, translates it,
 * and then shows, copies, shares, speaks, favorites and records the result. Views are bound in J
 * through MainFragment$$ViewBinder and released in L, and onClick sends every button press to its
 * action. translateText picks the ApiClient call, OnlineTranslateTask or the downloaded model in
 * translateWithModel, with the model also serving as the fallback. The TypeTranslate preference,
 * true by default for en to nl, sets the language codes on each of these paths. Output ending in
 * the marker \n###dict is shown as a list, and imagePath tracks the temporary photo used for image
 * text detection.
 */
package com.welvelia.nlentranslator.fragment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.n_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvelia.nlentranslator.R;
import com.welvelia.nlentranslator.activity.ClipboardCallback;
import com.welvelia.nlentranslator.activity.HistoryCallback;
import com.welvelia.nlentranslator.activity.MainActivity;
import com.welvelia.nlentranslator.activity.MainCallback;
import com.welvelia.nlentranslator.model.TranslateResponse;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;

import adapter.ResultAdapter;
import api.ApiClient;
import app.callbacks.TaskProgressCallback;
import callbacks.ItemClickCallback;
import app.callbacks.NavigationModelCallback;
import app.callbacks.MainFragmentCallback;
import functions.JsonResultContinuation;
import app.callbacks.SettingButtonClickListener;
import listeners.CaptureImageListener;
import listeners.CaptureDutchImageListener;
import listeners.LookupCallback;
import listeners.PickImageListener;
import listeners.PickDutchImageListener;
import tasks.FavoriteSaveTask;
import tasks.LookupTask;
import tasks.OnlineTranslateTask;
import tasks.SaveHistoryTask;
import app.main.AppHolder;
import app.main.DialogHelper;
import app.main.PrefsUtil;

import h5.b0_2;
import h5.i_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import l8.j_2;
import l8.l_2;
import l8.o;

import w7.h_2;

public class MainFragment extends n_2 implements View.OnClickListener
{
    /**
     * Copied from the input box each time showTranslation runs and read by the favorite_button
     * case; it stays null until showTranslation has run once.
     */
    public String lastQuery;
    /**
     * Working copy of the output text with the \n###dict marker removed, rewritten by the copy,
     * share, swap and second speech actions before use.
     */
    public String lastText;
    /**
     * Replaced on every speech button press after the old engine is shut down; O stops and shuts
     * down whichever engine is current.
     */
    public TextToSpeech tts;
    /**
     * An empty string means no temporary image is pending; createImageFile sets it and
     * deleteImageFile clears it.
     */
    public String imagePath = "";

    @Bind(R.id.close_button)
    FloatingActionButton closeButton;

    @Bind(R.id.card_title_tv_1)
    TextView cardTitleTV1;

    @Bind(R.id.card_title_tv_2)
    TextView cardTitleTV2;

    @Bind(R.id.copy_button_1)
    FloatingActionButton copyButton1;

    @Bind(R.id.copy_button_2)
    FloatingActionButton copyButton2;

    @Bind(R.id.detect_progress_bar)
    ProgressBar detectProgress;

    @Bind(R.id.edit_text)
    EditText editText;

    @Bind(R.id.favorite_button)
    FloatingActionButton favoriteButton;

    @Bind(R.id.google_img)
    ImageView googleImg;

    @Bind(R.id.image_button)
    FloatingActionButton imageButton;

    @Bind(R.id.micro_button)
    FloatingActionButton microButton;

    @Bind(R.id.progress_bar)
    ProgressBar progressBar;

    @Bind(R.id.progress_bar_2)
    ProgressBar progressBar2;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.send_button)
    FloatingActionButton sendButton;

    @Bind(R.id.share_button)
    FloatingActionButton shareButton;

    @Bind(R.id.swap_button)
    FloatingActionButton swapButton;

    @Bind(R.id.text_view)
    TextView textView;

    @Bind(R.id.translate_progress_bar)
    ProgressBar translateProgress;

    @Bind(R.id.volume_button_1)
    FloatingActionButton volumeButton1;

    @Bind(R.id.volume_button_2)
    FloatingActionButton volumeButton2;

    /**
     * The response must be a JSON array whose first element holds fullTextAnnotation.text;
     * anything else ends in the catch below, which handles it as a failed request.
     */
    public static void handleVisionResult(final MainFragment mainFragment, i_2 taskResult) {
        try {
            // When taskResult.q() is false, the progress bar is hidden and the
            // something_went_wrong message is shown, and no text is parsed.
            if (!taskResult.q()) {
                mainFragment.detectProgress.setVisibility(View.GONE);
                DialogHelper.showMessage(mainFragment.u(), mainFragment.F(R.string.something_went_wrong));
            } else {
                l_2 element = (l_2) taskResult.m();
                if (!(element instanceof j_2)) {
                    throw new IllegalStateException("Not a JSON Array: " + element);
                }
                // Reads element 0 of the array, then its fullTextAnnotation, then that object's
                // text; a response of [{"fullTextAnnotation":{"text":"Hallo"}}] puts Hallo in the
                // input box. A missing key or an empty array throws here and lands in the catch.
                o annotation = ((l_2) ((j_2) element).r.get(0)).g().r.get("fullTextAnnotation").g();
                mainFragment.detectProgress.setVisibility(View.GONE);
                mainFragment.setInputText(annotation.r.get("text").h());
            }
            // Reached after either branch; on an exception handleVisionFailure deletes the file
            // instead, so the temporary photo is removed on each outcome.
            mainFragment.deleteImageFile();
        } catch (Exception e) {
            e.printStackTrace();
            handleVisionFailure(mainFragment);
        }
    }

    /**
     * Has its own try so that a failure while hiding the bar or showing the dialog still cannot
     * escape to the caller.
     */
    public static void handleVisionFailure(MainFragment mainFragment) {
        try {
            mainFragment.detectProgress.setVisibility(View.GONE);
            DialogHelper.showMessage(mainFragment.u(), mainFragment.F(R.string.something_went_wrong));
            mainFragment.deleteImageFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows googleImg only when the view is still bound, then records the pair with source tag 2;
     * the ApiClient path in translateText uses tag 1.
     */
    public static void showGoogleResult(MainFragment mainFragment, String text) {
        try {
            if (mainFragment.googleImg != null) {
                mainFragment.googleImg.setVisibility(View.VISIBLE);
            }
            mainFragment.showTranslation(text);
            mainFragment.saveHistory("2");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The path is reset only when it was non-empty, and the result of delete is ignored, so a file
     * that fails to delete is forgotten anyway.
     */
    public final void deleteImageFile()
    {
        if (!imagePath.isEmpty()) {
            File file = new File(imagePath);
            if (file.exists()) {
                file.delete();
            }
            imagePath = "";
        }
    }

    // Sends the image to the "annotateImage" cloud function as a TEXT_DETECTION request
    public final void detectTextInImage(Bitmap bitmap)
    {
        String base64Image;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality 100 keeps the JPEG as sharp as the encoder allows before base64 encoding.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        // NO_WRAP keeps line breaks out of the encoded string inside the JSON body.
        base64Image = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP);
        q6.e_2 app = q6.e_2.b();
        app.a();
        w7.k_2 component = (w7.k_2) app.d.a(w7.k_2.class);
        e4.n_2.i(component, "Functions component does not exist.");
        h_2 functions;
        // The instance for the key us-central1 is cached in component.a and created through
        // component.b.a() on first use; locking on component stops two concurrent calls from both
        // creating and storing one.
        synchronized (component) {
            functions = (h_2) component.a.get("us-central1");
            if (functions == null) {
                functions = component.b.a();
                component.a.put("us-central1", functions);
            }
        }
        // query turns into body with image.content holding the base64 string and features holding
        // a single entry whose type is TEXT_DETECTION.
        o query = new o();
        o image = new o();
        image.i("content", new l8.q_2(base64Image));
        query.i("image", image);
        o annotation = new o();
        annotation.i("type", new l8.q_2("TEXT_DETECTION"));
        j_2 features = new j_2();
        features.r.add(annotation);
        query.i("features", features);
        w7.o options = new w7.o();
        String body = query.toString();
        b0_2 providerInstalled = h_2.i.a;
        ClipboardCallback callContext = new ClipboardCallback(functions);
        Executor executor = functions.d;
        // The parsed result reaches MainFragmentCallback; no result is returned from this
        // method.
        providerInstalled.j(executor, callContext).j(executor, new w7.e_2(functions, "annotateImage", body, options)).h(new JsonResultContinuation()).b(new MainFragmentCallback(this));
    }

    public final File createImageFile() throws IOException {
        // The name starts with JPEG_ and the current millisecond count, and createTempFile then
        // adds its own unique part before .jpg.
        String prefix = "JPEG_" + System.currentTimeMillis();
        File dir = u().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null)
        {
            // Falls back to internal storage when no external pictures directory is available.
            dir = u().getFilesDir();
        }
        if(dir.isDirectory()){
            // Every entry in the directory is deleted first, so at most one image made here stays
            // on disk. listFiles returns null on an I/O error, and requireNonNull then throws
            // NullPointerException rather than IOException.
            File[] files = dir.listFiles();
            Objects.requireNonNull(files);
            for (File old: files) {
                old.delete();
            }
        }

        File file = File.createTempFile(prefix, ".jpg", dir);
        imagePath = file.getAbsolutePath();
        return file;
    }

    /**
     * Hides googleImg and shows the progress bar, then starts LookupTask for the input text with
     * en when TypeTranslate is true and nl otherwise. The result goes to LookupCallback, and any
     * exception is only printed.
     */
    public final void translateOnline() {
        try {
            googleImg.setVisibility(View.GONE);
            translateProgress.setVisibility(View.VISIBLE);
            (new LookupTask(AppHolder.getInstance(u()), new LookupCallback(this), editText.getText().toString(), PrefsUtil.getBoolean2(u(), "TypeTranslate", true) ? "en" : "nl")).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void translateText()
    {
        // Nothing happens when u() is null.
        if (u() != null) {
            // Help type 2 or no network sends the text straight to the model; help type 1 uses
            // ApiClient, and any other value uses OnlineTranslateTask.
            if (DialogHelper.isNetworkAvailable(u()) && PrefsUtil.getHelpType(u()) != 2L) {
                if (PrefsUtil.getHelpType(u()) == 1L) {
                    ApiClient.getInstance(u()).translate(u(), new pa.d<TranslateResponse>() {

                        @Override
                        public void a(pa.b_2<TranslateResponse> call, Throwable e) {
                            translateWithModel();
                        }

                        @Override
                        public void b(pa.b_2<TranslateResponse> call, pa.b0_2<TranslateResponse> response) {
                            try {
                                // A response counts only when response.a() is true and the body is
                                // present; otherwise the model is tried.
                                if (response.a() && response.b != null) {
                                    showTranslation(response.b.getResponseData().getTranslatedText());
                                    saveHistory("1");
                                } else {
                                    translateWithModel();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }, editText.getText().toString());
                } else {
                    (new OnlineTranslateTask(editText.getText().toString(), F(R.string.text2), PrefsUtil.getBoolean2(u(), "TypeTranslate", true) ? "en" : "nl", PrefsUtil.getBoolean2(u(), "TypeTranslate", true) ? "nl" : "en", new MainCallback(this))).execute();
                }
            } else
            {
                translateWithModel();
            }
        }
    }

    public final void translateWithModel()
    {
        if (u() != null) {
            // The ModelDownload flag, false by default, must be set before the model path is used;
            // otherwise the first_open message is shown and the progress bar is hidden.
            if (!PrefsUtil.getBoolean2(u(), "ModelDownload", false)) {
                DialogHelper.showMessage(u(), F(R.string.first_open));
                View view = translateProgress;
                if (view != null) {
                    view.setVisibility(View.GONE);
                    return;
                }
            } else {
                // TypeTranslate true builds options for en to nl, false for nl to en, matching the
                // online paths.
                TranslatorImpl translator = app.translate.TranslatorFactory.createTranslator(PrefsUtil.getBoolean2(u(), "TypeTranslate", true) ? new app.translate.TranslatorOptions("en", "nl") : new app.translate.TranslatorOptions("nl", "en"));
                c0.a(translator);
                i_2<Void> task = translator.a();
                // Both listeners receive this fragment, and EventLookupHandler also gets the
                // translator it works with.
                EventLookupHandler handler = new EventLookupHandler(this, translator);
                task.g(h5.k_2.a, handler);
                task.s(new NavigationModelCallback(this));
            }

        }
    }

    @Override
    public final void onClick(View view)
    {
        // Any exception from a button action is printed and swallowed, so a failed action leaves
        // the screen as it was.
        try {
            switch (view.getId()) {
                case R.id.close_button:
                    // Clearing the input also fires the TextWatcher, which hides closeButton.
                    setInputText("");
                    showTranslation("");
                    googleImg.setVisibility(View.GONE);
                    break;
                case R.id.copy_button_1:
                    if (!editText.getText().toString().isEmpty() && u() != null) {
                        ClipboardManager clipboardManager = (ClipboardManager) u().getSystemService("clipboard");
                        ClipData clipData = ClipData.newPlainText("label", editText.getText().toString());
                        if (clipboardManager != null) {
                            clipboardManager.setPrimaryClip(clipData);
                            Toast.makeText(u(), F(R.string.copied), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case R.id.copy_button_2:
                    // The marker is removed before copying, so output a\nb\n###dict is copied as
                    // a\nb.
                    lastText = textView.getText().toString();
                    if (!lastText.isEmpty() && u() != null) {
                        if (lastText.contains("\n###dict")) {
                            lastText = lastText.replace("\n###dict", "");
                        }
                        ClipboardManager clipboardManager = (ClipboardManager) u().getSystemService("clipboard");
                        ClipData clipData = ClipData.newPlainText("label", lastText);
                        if (clipboardManager != null) {
                            clipboardManager.setPrimaryClip(clipData);
                            Toast.makeText(u(), F(R.string.copied), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case R.id.favorite_button:
                    // Saves the query shown at the last showTranslation, not the current input,
                    // paired with the output text and the source language code.
                    if (!lastQuery.isEmpty() && !textView.getText().toString().isEmpty()) {
                        FavoriteSaveTask task = new FavoriteSaveTask(AppHolder.getInstance(u()), lastQuery,textView.getText().toString(), PrefsUtil.getBoolean2(u(), "TypeTranslate", true) ? "en" : "nl", new TaskProgressCallback(this));
                        task.execute();
                    }
                    break;
                case R.id.image_button:
                    if (u() != null) {
                        // The dialog offers two pick and two capture buttons, one of each with a
                        // Dutch listener, plus a cancel button that gets
                        // SettingButtonClickListener with 1.
                        final Dialog dialog = new Dialog(u());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_choose_image);
                        dialog.findViewById(R.id.pick_image_btn).setOnClickListener(new PickImageListener(this, dialog));
                        dialog.findViewById(R.id.pick_image_btn_2).setOnClickListener(new PickDutchImageListener(this, dialog));
                        dialog.findViewById(R.id.capture_image_btn).setOnClickListener(new CaptureImageListener(this, dialog));
                        dialog.findViewById(R.id.capture_image_btn_2).setOnClickListener(new CaptureDutchImageListener(this, dialog));
                        dialog.findViewById(R.id.cancel_btn).setOnClickListener(new SettingButtonClickListener(dialog, 1));
                        dialog.show();
                    }
                    break;
                case R.id.micro_button:
                    startVoiceInput();
                    break;
                case R.id.send_button:
                    if (!editText.getText().toString().isEmpty() && u() != null) {
                        // The translation itself is started by MainActivity; with any other host
                        // the button does nothing.
                        if (u() instanceof MainActivity) {
                            ((MainActivity) u()).translate();
                        }
                    }
                    break;
                case R.id.share_button:
                    lastText = textView.getText().toString();
                    // Empty output leaves the switch without sharing.
                    if (lastText.isEmpty()) {
                        break;
                    } else {
                        if (lastText.contains("\n###dict")) {
                            lastText = lastText.replace("\n###dict", "");
                        }
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.TEXT", lastText);
                        intent.setType("text/plain");
                        // Starts the intent through the fragment's host context
                        androidx.fragment.app.v_2 host = J;
                        if (host == null) {
                            // This throws into onClick's catch, so sharing while detached only
                            // prints the exception.
                            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
                        }
                        b0.a_2.a_3.b(host.s, intent, null);
                        break;
                    }
                case R.id.swap_button:
                    // Flips the direction, then moves the stripped output into the input and
                    // clears the output: with en to nl and output hallo, the direction becomes nl
                    // to en with hallo as input.
                    PrefsUtil.putBoolean2(u(), "TypeTranslate", !PrefsUtil.getBoolean2(u(), "TypeTranslate", true));
                    updateLanguageTitles();
                    lastText = textView.getText().toString();
                    if (lastText.contains("\n###dict")) {
                        lastText = lastText.replace("\n###dict", "");
                    }
                    setInputText(lastText);
                    showTranslation("");
                    googleImg.setVisibility(View.GONE);
                    break;
                case R.id.volume_button_1:
                    if (!editText.getText().toString().isEmpty()) {
                        progressBar.setVisibility(View.VISIBLE);
                        // Each click builds a new engine; the previous one is shut down first, and
                        // the latest one is held in tts for shutdown.
                        if (tts != null) {
                            tts.shutdown();
                        }
                        tts = new TextToSpeech(u(), new TtsInitListener(this));
                    }
                    break;
                case R.id.volume_button_2:
                    // Only the marker-free output is spoken, and SwappedTtsInitListener receives
                    // the fragment to act on it.
                    lastText = textView.getText().toString();
                    if (!lastText.isEmpty()) {
                        if (lastText.contains("\n###dict")) {
                            lastText = lastText.replace("\n###dict", "");
                        }
                        progressBar2.setVisibility(View.VISIBLE);
                        if (tts != null) {
                            tts.shutdown();
                        }
                        tts = new TextToSpeech(u(), new SwappedTtsInitListener(this));
                    }
                    break;
                default:
                    // Returning here ends onClick the same way break would.
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final View J(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
    {
        // content_main_2 is used only when AppStyle is false and the screen is portrait; AppStyle
        // true, or landscape, gives content_main.
        View rootView = inflater.inflate((!PrefsUtil.getBoolean2(u(), "AppStyle", true) && C().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) ? R.layout.content_main_2 : R.layout.content_main, parent, false);
        // Binding must come before the lines below, which dereference the bound fields.
        ButterKnife.bind(this, rootView);
        updateLanguageTitles();
        sendButton.setOnClickListener(this);
        swapButton.setOnClickListener(this);
        microButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        volumeButton1.setOnClickListener(this);
        copyButton1.setOnClickListener(this);
        imageButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        volumeButton2.setOnClickListener(this);
        copyButton2.setOnClickListener(this);
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    final MainFragment fragment = MainFragment.this;
                    if (editText != null) {
                        if (editText.getText().toString().isEmpty()) {
                            fragment.showTranslation("");
                            closeButton.setVisibility(View.GONE);
                            fragment.googleImg.setVisibility(View.GONE);
                        } else if (closeButton.getVisibility() == View.GONE) {
                            closeButton.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Font sizes come from InputSize and TransSize in sp, 18 when unset; refreshTextSizes
        // repeats this after a change.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, PrefsUtil.getInt2(18, u(), "InputSize"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, PrefsUtil.getInt2(18, u(), "TransSize"));
        recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
        return rootView;
    }

    @Override
    public final void O() {
        // Sets T, then stops and shuts down the current speech engine, if one was built.
        this.T = true;
        if (this.tts != null) {
            this.tts.stop();
            this.tts.shutdown();
        }
    }

    @Override
    public final void L() {
        // After unbind every bound view field is null, which the null checks in the helper methods
        // guard against.
        this.T = true;
        ButterKnife.unbind(this);
    }

    /**
     * Returns an empty string instead of failing once the views are unbound.
     */
    public final String getInputText() {
        return this.editText == null ? "" : this.editText.getText().toString();
    }

    public final String getOutputText() {
        return this.textView == null ? "" : this.textView.getText().toString();
    }

    public final void updateLanguageTitles() {
        // TypeTranslate true puts the english title first and the vietnamese title second, and
        // false reverses them; landscape uses the _2 variants of both.
        if (PrefsUtil.getBoolean2(u(), "TypeTranslate", true)) {
            if (this.C().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                this.cardTitleTV1.setText(F(R.string.english));
                this.cardTitleTV2.setText(F(R.string.vietnamese));
            } else {
                this.cardTitleTV1.setText(F(R.string.english_2));
                this.cardTitleTV2.setText(F(R.string.vietnamese_2));
            }
            if (u() != null) {
                ((MainActivity) u()).setTranslateDirection(true);
                return;
            }
            return;
        }
        if (this.C().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.cardTitleTV1.setText(F(R.string.vietnamese));
            this.cardTitleTV2.setText(F(R.string.english));
        } else {
            this.cardTitleTV1.setText(F(R.string.vietnamese_2));
            this.cardTitleTV2.setText(F(R.string.english_2));
        }
        if (u() != null) {
            ((MainActivity) u()).setTranslateDirection(false);
        }
    }

    public final void saveHistory(String source) {
        // Records the current input and output with the source language code; callers here pass 1
        // for the ApiClient path and 2 for showGoogleResult.
        SaveHistoryTask task = new SaveHistoryTask(AppHolder.getInstance(u()), this.editText.getText().toString(), textView.getText().toString(), PrefsUtil.getBoolean2(u(), "TypeTranslate", true) ? "en" : "nl", source);
        task.execute();
    }

    public final void startVoiceInput() {
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        // The recognizer language follows TypeTranslate, en_US or nl_NL, and the prompt text
        // switches with it.
        intent.putExtra("android.speech.extra.LANGUAGE", PrefsUtil.getBoolean2(u(), "TypeTranslate", true) ? "en_US" : "nl_NL");
        int prompt = PrefsUtil.getBoolean2(u(), "TypeTranslate", true) ? R.string.please_speak : R.string.please_speak_2;
        intent.putExtra("android.speech.extra.PROMPT", F(prompt));
        try {
            if (u() != null) {
                // The result comes back to the host under MainActivity.REQUEST_SPEECH; a failure
                // to start, such as no recognizer, shows the not-supported dialog.
                u().startActivityForResult(intent, MainActivity.REQUEST_SPEECH);
            }
        } catch (Exception e) {
            DialogHelper.showSpeechNotSupported(u());
        }
    }

    public final void setInputText(String text) {
        if (this.editText != null) {
            this.editText.setText(text);
            // Puts the cursor after the new text; setText also fires the TextWatcher.
            this.editText.setSelection(this.editText.getText().length());
        }
    }

    public final void handleImageUri(Uri uri) {
        try {
            if (u() != null) {
                detectProgress.setVisibility(View.VISIBLE);
                e9.a_2 inputImage;
                // English input goes to the recognizer chain through e9.a_2 and a1.a_2; Dutch
                // input goes to detectTextInImage when online, and otherwise to the same chain
                // with other callbacks plus an internet_needed message.
                if (PrefsUtil.getBoolean2(u(), "TypeTranslate", true)) {
                    inputImage = e9.a_2.a(u(), uri);
                    b0_2 task = a1.a_2.j(i9.a_2.c).u(inputImage);
                    CrashlyticsAnalyticsCallback listener = new CrashlyticsAnalyticsCallback(this);
                    task.g(h5.k_2.a, listener);
                    task.s(new HistoryCallback(this));
                } else {
                    if (DialogHelper.isNetworkAvailable(u())) {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(u().getContentResolver(), uri);
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        int maxSize = 1200;
                        int newWidth = maxSize;
                        int newHeight = maxSize;
                        // Scale the longer side down to maxSize, keeping the aspect ratio
                        if (height > width) {
                            // For example, 2000x3000 becomes 800x1200 and 3000x2000 becomes
                            // 1200x800; a square image becomes 1200x1200, because the longer side
                            // is always set to maxSize.
                            newWidth = (int) ((float) maxSize * width / height);
                        } else if (width > height) {
                            newHeight = (int) ((float) maxSize * height / width);
                        }
                        detectTextInImage(Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false));
                    } else {
                        inputImage = e9.a_2.a(u(), uri);
                        b0_2 task = a1.a_2.j(i9.a_2.c).u(inputImage);
                        CrashlyticsNativeCallback listener = new CrashlyticsNativeCallback(this);
                        task.g(h5.k_2.a, listener);
                        task.s(new TaskCallbackHandler(this));
                        DialogHelper.showMessage(u(), F(R.string.internet_needed));
                    }
                }
            }
        } catch (OutOfMemoryError ex) {
            // Large bitmaps can exhaust memory here; the user is told to restart and the fragment
            // continues.
            if (u() != null) {
                Toast.makeText(u(), "out of memory, please restart app and try again", Toast.LENGTH_SHORT).show();
            }
            ex.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void appendInputText(String text) {
        // Empty input goes through setInputText so the cursor lands at the end; otherwise the text
        // is appended after the existing input.
        if (this.editText.getText().toString().isEmpty()) {
            setInputText(text);
        } else {
            this.editText.append(text);
        }
    }

    public final void hideGoogleImage() {
        // Safe to call after unbind, since it checks the view for null first.
        ImageView imageView = this.googleImg;
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
    }

    public final void refreshTextSizes() {
        if (this.editText != null && this.textView != null) {
            this.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, PrefsUtil.getInt2(18, u(), "InputSize"));
            this.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, PrefsUtil.getInt2(18, u(), "TransSize"));
            // d() is called on the adapter only while the list is visible and has an adapter.
            if (this.recyclerView.getVisibility() == View.VISIBLE && this.recyclerView.getAdapter() != null) {
                this.recyclerView.getAdapter().d();
            }
        }
    }

    public final void showTranslation(String text) {
        if (this.textView != null) {
            // translateProgress and recyclerView are bound together with textView, so the single
            // null check covers them.
            this.translateProgress.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.GONE);
            this.textView.setVisibility(View.VISIBLE);
            this.textView.setText(text);
            // lastQuery captures the input at display time for the favorite action.
            this.lastQuery = this.editText.getText().toString();
            // Dictionary results are shown line by line in the list instead of the text view
            if (text.contains("\n###dict")) {
                // For example, een\n\ntwee\n###dict becomes een\n\ntwee, splits into een, an empty
                // string and twee, and keeps een and twee as the list items.
                String[] splits = text.replace("\n###dict", "").split("\n");
                List<String> items = new ArrayList<>();
                for (String item : splits) {
                    if (!item.isEmpty()) {
                        items.add(item);
                    }
                }
                // ItemClickCallback gets 1 and this fragment for clicks on the list items.
                ResultAdapter adapter = new ResultAdapter(u(), items, new ItemClickCallback(1, this));
                this.recyclerView.setVisibility(View.VISIBLE);
                this.recyclerView.setAdapter(adapter);
                // The text view keeps the full text, marker included, which the copy, share and
                // swap actions strip.
                this.textView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public final void clickSwap() {
        // Routes through onClick's swap case, so the direction flip and text move happen exactly
        // as on a tap.
        if (this.swapButton != null) {
            this.swapButton.performClick();
        }
    }
}
