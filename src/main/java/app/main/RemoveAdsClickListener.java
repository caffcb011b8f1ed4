/*
 * Handles the limit dialog's remove-ads button: it dismisses the dialog and, when there is a
 * callback, starts RemoveAdsActivity for a result from the callback's activity, using
 * MainActivity.REQUEST_REMOVE_ADS as the request code that comes back with the result.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.welvelia.nlentranslator.activity.MainActivity;
import com.welvelia.nlentranslator.activity.RemoveAdsActivity;

import callbacks.MainLimitCallback;

public final class RemoveAdsClickListener implements View.OnClickListener {
    public final LimitDialog dialog;

    public RemoveAdsClickListener(LimitDialog limitDialog) {
        this.dialog = limitDialog;
    }

    @Override
    public final void onClick(View view) {
        LimitDialog limitDialog = this.dialog;
        limitDialog.dismiss();
        LimitDialog.LimitDialogCallback limitDialogCallback = limitDialog.callback;
        if (limitDialogCallback != null) {
            // The callback must be a MainLimitCallback; any other type throws ClassCastException.
            ComponentActivity activity = ((MainLimitCallback) limitDialogCallback).activity;
            activity.startActivityForResult(new Intent(activity, RemoveAdsActivity.class), MainActivity.REQUEST_REMOVE_ADS);
        }
    }
}
