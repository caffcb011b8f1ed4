/*
 * Static helpers used both from activities and from contexts without a window. Each dialog goes
 * through show(), which sets the overlay window type when the context is not an Activity. Failures
 * while creating or showing a dialog are printed, not thrown.
 */
package app.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.view.WindowManager;

import com.welvelia.nlentranslator.R;

import app.callbacks.RemoveAdsDialogListener;

/**
 * Network check, message dialogs and store links shared by the screens.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showMessage(Context context, String message) {
        show(context, new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_ok, null));
    }

    public static void showLanguageNotSupported(Context context) {
        show(context, new AlertDialog.Builder(context)
                .setMessage(R.string.tts_lang_not_supported)
                .setPositiveButton(R.string.install_voice_data, new InstallTtsDataListener(context))
                .setNegativeButton(R.string.install_google_tts, new InstallGoogleTtsListener(context)));
    }

    public static void showTtsError(Context context) {
        show(context, new AlertDialog.Builder(context)
                .setMessage(R.string.tts_error)
                .setPositiveButton(R.string.tts_settings, new RemoveAdsDialogListener(context, 1))
                .setNegativeButton(R.string.cancel, null));
    }

    public static void showSpeechNotSupported(Context context) {
        showMessage(context, context.getString(R.string.speech_not_supported));
    }

    /** Opens the store page of pkg, or its web page when no store app is installed. */
    public static void openAppPage(Context context, String pkg) {
        // The store scheme is tried first, and the web page only when no app handles it. A message
        // shows when neither can be opened. NEW_TASK lets these starts work from a non-activity
        // context.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + pkg))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException e2) {
                showMessage(context, context.getString(R.string.no_web));
            }
        }
    }

    /** Makes a dialog an overlay window, for contexts without a window token (BubblesService). */
    public static void setOverlayType(Dialog dialog) {
        // From API 26 on, apps must use TYPE_APPLICATION_OVERLAY, and older versions use
        // TYPE_PHONE. Either type needs the overlay permission to show.
        dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE);
    }

    private static void show(Context context, AlertDialog.Builder builder) {
        try {
            AlertDialog dialog = builder.create();
            // An Activity supplies a window token; other contexts have none and need the overlay
            // type to show the dialog at all.
            if (!(context instanceof Activity)) {
                setOverlayType(dialog);
            }
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
