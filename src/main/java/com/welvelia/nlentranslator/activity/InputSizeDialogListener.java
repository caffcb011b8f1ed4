package com.welvelia.nlentranslator.activity;

import android.content.DialogInterface;

import app.main.PrefsUtil;

public final class InputSizeDialogListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;
    public final String[] sizes;

    public InputSizeDialogListener(SettingActivity activity, String[] strArr) {
        this.activity = activity;
        this.sizes = strArr;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingActivity activity = this.activity;
        String[] sizes = this.sizes;
        // Every entry in sizes must parse as an int, or NumberFormatException is thrown before
        // anything is stored. The dialog index i selects both the saved number and the shown text.
        PrefsUtil.putInt2(Integer.parseInt(sizes[i]), activity, "InputSize");
        activity.inputSizeIndex = i;
        activity.inputSizeTV.setText(sizes[i]);
        activity.setResult(SettingActivity.RESULT_OK);
        dialogInterface.dismiss();
    }
}
