/*
 * Robolectric tests for the main screen's tools: swapping direction, copy, share and clear, speech
 * output and voice input, favourites, reading text from images, and text size and layout style.
 * Each test fills the main field through open(), drives views with click(), and checks the result
 * through Robolectric shadows: the latest dialog or toast, started activities, shared preferences
 * and the database. Because the helpers all read that one field, open() must run before any of
 * them. image() plays the part of the picker or camera by writing a PNG of the given words, or
 * bytes that are not an image, and sending back the activity result.
 */
package com.welvelia.nlentranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.net.*;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.*;

import com.welvelia.nlentranslator.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.util.*;

import app.main.DatabaseHelper;

public class MainToolsTest extends AppTestBase {
    /**
     * Set by open(); a second open() in a test replaces it, so the helpers then act on the new
     * activity.
     */
    private MainActivity main;

    private void open() {
        // Starts the activity through the base class with no launch intent.
        main = start(MainActivity.class, null);
    }

    private String text(int id) {
        // The cast also covers EditText, which extends TextView, so the input field can be read
        // the same way.
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        // After the click, the base class's settle() is called so that the assertions read the
        // screen only after it.
        main.findViewById(id).performClick();
        settle();
    }

    private AlertDialog dialog() {
        // Only for use when the latest dialog is an AlertDialog, because the cast throws
        // otherwise.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private String dialogText() {
        return shadowOf(dialog()).getMessage().toString();
    }

    private String toast() {
        // ShadowToast keeps the latest toast, so a toast left from earlier in the same test ends
        // this wait at once; favouriteSavesTheTranslation resets it before waiting for a second
        // toast.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Image dialog button, then the picker/camera answers with an image of the words. */
    private File image(int button, String words) throws Exception {
        click(R.id.image_button);
        // The image dialog's buttons are looked up on the latest dialog, which is the one opened
        // by the click above.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        settle();
        var request = shadowOf(main).getNextStartedActivityForResult();
        // A camera request names its output file in EXTRA_OUTPUT and the image must be written
        // there; a picker request has none, so the image goes into the cache directory and its Uri
        // is sent back as the result data.
        Uri out = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = out != null ? new File(out.getPath()) : new File(context.getCacheDir(), "words.png");
        if (words == null) {
            // Three bytes that no decoder accepts, used to drive the recognition error path.
            java.nio.file.Files.write(file.toPath(), new byte[] {1, 2, 3});
        } else {
            // A 420 by 100 gray canvas; the 40-point text is drawn with its baseline at 65 so it
            // fits inside the 100-pixel height.
            BufferedImage img = new BufferedImage(420, 100, BufferedImage.TYPE_BYTE_GRAY);
            Graphics2D g = img.createGraphics();
            g.fillRect(0, 0, 420, 100);
            g.setColor(java.awt.Color.BLACK);
            g.setFont(new Font("SansSerif", Font.PLAIN, 40));
            g.drawString(words, 10, 65);
            javax.imageio.ImageIO.write(img, "png", file);
        }
        // The camera result carries no data because the app reads its own output file, while the
        // picker result carries the file's Uri.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, out != null ? null : new Intent().setData(Uri.fromFile(file)));
        return file;
    }

    @Test
    public void swapTurnsOutputIntoInput() {
        open();
        main.mainFragment.setInputText("hello");
        // The copy assertion in clearCopyAndShare expects only the text before the "###" line, so
        // this shows "hallo" as the output.
        com.welvelia.nlentranslator.fragment.MainFragment.showGoogleResult(main.mainFragment, "hallo\n###dict");
        click(R.id.swap_button);
        // Swapping turns the stored TypeTranslate flag from its default of true to false, and the
        // card titles and activity title follow with Dutch first.
        assertFalse(pref("TypeTranslate", true));
        assertEquals("Dutch|English", text(R.id.card_title_tv_1) + "|" + text(R.id.card_title_tv_2));
        assertEquals("Dutch → English", main.getTitle().toString());
        // The previous output becomes the input, and the output is cleared.
        assertEquals("hallo|", text(R.id.edit_text) + "|" + text(R.id.text_view));
        assertEquals(View.GONE, main.findViewById(R.id.google_img).getVisibility());
    }

    @Test
    public void clearCopyAndShare() {
        open();
        main.mainFragment.setInputText("huis");
        main.mainFragment.showTranslation("house\nhome\n###dict");
        var clipboard = main.getSystemService(ClipboardManager.class);
        click(R.id.copy_button_1);
        assertEquals("huis", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Read directly rather than through toast(), since the copy has already shown it by the
        // time click() returns.
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
        click(R.id.copy_button_2);
        assertEquals("house\nhome", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(R.id.share_button);
        var share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("house\nhome", share.getStringExtra(Intent.EXTRA_TEXT));
        click(R.id.close_button);
        // Close empties both fields, so the share below has nothing to send and starts no
        // activity.
        assertEquals("", text(R.id.edit_text) + text(R.id.text_view));
        click(R.id.share_button);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void speaksInputAndOutputByDirection() {
        open();
        // Only US English voice data is available at first, so the Dutch output cannot be spoken
        // yet.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en", "US"));
        main.mainFragment.setInputText("good morning");
        main.mainFragment.showTranslation("goedemorgen");
        click(R.id.volume_button_1);
        // The shadow is taken again after every click because the fragment's tts field is read
        // anew each time; onInit is called by hand, so the test chooses whether the engine starts.
        var tts = shadowOf(main.mainFragment.tts);
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("good morning", tts.getLastSpokenText());
        assertEquals(View.GONE, main.findViewById(R.id.progress_bar).getVisibility());
        // No Dutch voice data: the install dialog instead.
        click(R.id.volume_button_2);
        tts = shadowOf(main.mainFragment.tts);
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertNull(tts.getLastSpokenText());
        // With no Dutch voice, nothing is spoken and a dialog offers to install voice data or get
        // the engine.
        assertEquals("Install voice data|Get Google TTS", dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText() + "|" + dialog().getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        assertEquals(View.GONE, main.findViewById(R.id.progress_bar_2).getVisibility());
        ShadowTextToSpeech.addLanguageAvailability(new Locale("nl", "NL"));
        click(R.id.volume_button_2);
        tts = shadowOf(main.mainFragment.tts);
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("goedemorgen", tts.getLastSpokenText());
        click(R.id.volume_button_1);
        // An engine that fails to start ends in an error dialog instead of speech.
        shadowOf(main.mainFragment.tts).getOnInitListener().onInit(TextToSpeech.ERROR);
        assertEquals("Text-to-speech could not be started.", dialogText());
    }

    @Test
    public void voiceInputAppendsRecognizedText() {
        // Dutch first, so the recognizer is asked for nl_NL.
        prefs("TypeTranslate", false);
        open();
        main.mainFragment.setInputText("goede ");
        click(R.id.micro_button);
        var request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MainActivity.REQUEST_SPEECH, request.requestCode);
        assertEquals("nl_NL", request.intent.getStringExtra("android.speech.extra.LANGUAGE"));
        // The first recognized result, "morgen", is appended to the existing "goede ", which gives
        // "goede morgen".
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("android.speech.extra.RESULTS", new ArrayList<>(List.of("morgen"))));
        assertEquals("goede morgen", text(R.id.edit_text));
        // With checkActivities(true), intents that no installed activity handles fail to start, so
        // the mic button falls back to a dialog.
        shadowOf(main.getApplication()).checkActivities(true); // no recognizer installed
        click(R.id.micro_button);
        assertEquals("Speech input is not available on this device.", dialogText());
    }

    @Test
    public void favouriteSavesTheTranslation() {
        open();
        main.mainFragment.setInputText("house");
        click(R.id.send_button);
        // Translation finishes later, so the test waits for a non-empty output before saving it.
        waitFor(() -> !text(R.id.text_view).isEmpty());
        click(R.id.favorite_button);
        assertEquals("Added to favorites", toast());
        var db = new DatabaseHelper(context).getWritableDatabase();
        // The saved row is keyed by the original text, with Type 'en' for the default
        // English-first direction.
        assertEquals(text(R.id.text_view), android.database.DatabaseUtils.stringForQuery(db,
                "SELECT Translated FROM Favorite WHERE Original = ? AND Type = 'en'", new String[] {"house"}));
        // Dropping the table makes the next save fail, which leads to the error toast.
        db.execSQL("DROP TABLE Favorite");
        db.close();
        // Without this reset, toast() would return the earlier "Added to favorites" at once.
        ShadowToast.reset();
        click(R.id.favorite_button);
        assertEquals("Something went wrong. Please try again.", toast());
    }

    @Test
    public void imageTextOnDeviceAndErrors() throws Exception {
        open();
        // The pick button sends no EXTRA_OUTPUT, so image() uses the cache-file path.
        image(R.id.pick_image_btn, "hello world");
        waitFor(() -> text(R.id.edit_text).equals("hello world"));
        // Dutch text offline: on the device (the direction swaps), with a message.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        File photo = image(R.id.capture_image_btn_2, "goede nacht");
        waitFor(() -> text(R.id.edit_text).equals("goede nacht"));
        assertFalse(pref("TypeTranslate", true));
        assertEquals(main.getString(R.string.internet_needed), dialogText());
        // The captured photo is deleted once its text has been read.
        assertFalse(photo.exists());
        photo = image(R.id.capture_image_btn, null);
        // Recognition finishes later, so the test waits for the error dialog itself; the
        // unreadable photo is deleted as well.
        waitFor(() -> dialog().isShowing() && dialogText().equals("Something went wrong. Please try again."));
        assertFalse(photo.exists());
    }

    /** Decodes the image as a device does (Robolectric's MediaStore shadow gives a blank one). */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws Exception {
            // try-with-resources closes the stream; BitmapFactory.decodeStream returns null for
            // data it cannot decode.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Test
    @Config(shadows = DecodingMedia.class)
    public void dutchImageOnlineGoesToAnnotateImage() throws Exception {
        // Dutch first, so the captured Dutch text is read online through the path under test.
        prefs("TypeTranslate", false);
        open();
        File photo = image(R.id.capture_image_btn_2, "goede morgen");
        waitFor(() -> text(R.id.edit_text).equals("goede morgen"));
        assertFalse(photo.exists());
        // No AlertDialog here means no error or offline message was shown.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // An image without text: the cloud's answer has no fullTextAnnotation.
        photo = main.mainFragment.createImageFile();
        main.findViewById(R.id.detect_progress_bar).setVisibility(View.VISIBLE);
        l8.j_2 noText = new l8.j_2();
        noText.r.add(new l8.o());
        new app.callbacks.MainFragmentCallback(main.mainFragment).o(h5.l_2.e(noText));
        assertEquals(View.GONE, main.findViewById(R.id.detect_progress_bar).getVisibility());
        assertEquals("Something went wrong. Please try again.", dialogText());
        assertFalse(photo.exists());
    }

    @Test
    public void textSizesAndStyle() {
        // Sizes are stored in sp; AppStyle false selects the layout whose root is a LinearLayout.
        context.getSharedPreferences("NL_EN_Translator", Context.MODE_PRIVATE).edit()
                .putInt("InputSize", 24).putInt("TransSize", 30).putBoolean("AppStyle", false).commit();
        open();
        // getTextSize returns pixels, so 24 sp is expected to be 24 times scaledDensity.
        float sp = main.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(24 * sp, ((TextView) main.findViewById(R.id.edit_text)).getTextSize(), 0.01);
        assertEquals(30 * sp, ((TextView) main.findViewById(R.id.text_view)).getTextSize(), 0.01);
        assertEquals(LinearLayout.class, main.mainFragment.getView().getClass());
        context.getSharedPreferences("NL_EN_Translator", Context.MODE_PRIVATE).edit().putInt("InputSize", 12).commit();
        // Returning RESULT_OK from the settings screen makes the main screen read the new
        // InputSize of 12.
        click(R.id.nav_setting);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertEquals(12 * sp, ((TextView) main.findViewById(R.id.edit_text)).getTextSize(), 0.01);
        // In landscape the root is a ScrollView and the card titles use the short language codes,
        // starting with EN, which a swap turns into NL|EN.
        RuntimeEnvironment.setQualifiers("+land");
        open();
        assertEquals(ScrollView.class, main.mainFragment.getView().getClass());
        assertEquals("EN", text(R.id.card_title_tv_1));
        click(R.id.swap_button);
        assertEquals("NL|EN", text(R.id.card_title_tv_1) + "|" + text(R.id.card_title_tv_2));
    }
}
