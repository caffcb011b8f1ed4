/*
 * Applies a choice from the translation size list: the chosen string is parsed and stored as
 * "TransSize", and SettingActivity's index and label are updated to match.
 */
package com.welvelia.nlentranslator.activity;

import android.content.DialogInterface;

import app.main.PrefsUtil;

public final class TransSizeClickListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;
    public final String[] values;

    public TransSizeClickListener(SettingActivity activity, String[] values) {
        this.activity = activity;
        this.values = values;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingActivity activity = this.activity;
        activity.getClass();
        String[] strings = this.values;
        // Trace: with values {"14","16","18"} and which 1, 16 is stored, transSizeIndex becomes 1
        // and "16" is shown. A non-numeric entry throws NumberFormatException before anything is
        // saved.
        int size = Integer.parseInt(strings[which]);
        PrefsUtil.putInt2(size, activity, "TransSize");
        activity.transSizeIndex = which;
        activity.transSizeTV.setText(strings[which]);
        // RESULT_OK tells the caller the setting changed.
        activity.setResult(SettingActivity.RESULT_OK);
        dialog.dismiss();
    }
}
