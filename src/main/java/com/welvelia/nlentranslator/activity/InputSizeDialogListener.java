package com.welvelia.nlentranslator.activity;

import android.content.DialogInterface;

import app.main.PrefsUtil;

public final class InputSizeDialogListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;
    public final String[] sizes;

    public InputSizeDialogListener(SettingActivity activity, String[] sizes) {
        this.activity = activity;
        this.sizes = sizes;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        SettingActivity activity = this.activity;
        String[] sizes = this.sizes;
        // Every entry in sizes must parse as an int, or NumberFormatException is thrown before
        // anything is stored. The chosen index selects both the saved number and the shown text.
        PrefsUtil.putInt2(Integer.parseInt(sizes[which]), activity, "InputSize");
        activity.inputSizeIndex = which;
        activity.inputSizeTV.setText(sizes[which]);
        activity.setResult(SettingActivity.RESULT_OK);
        dialog.dismiss();
    }
}
