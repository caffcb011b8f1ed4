/*
 * Click handler that opens a single-choice dialog listing the given strings, with the activity's
 * inputSizeIndex checked. A pick goes to an InputSizeDialogListener, and a Cancel button dismisses
 * the dialog through SettingCancelListener. A new builder and new listeners are created on every
 * click.
 */
package app.callbacks;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.welvelia.nlentranslator.R;
import com.welvelia.nlentranslator.activity.InputSizeDialogListener;
import com.welvelia.nlentranslator.activity.SettingActivity;

public final class LanguageChoiceClickListener implements View.OnClickListener
{
    public final SettingActivity activity;
    public final String[] languages;

    public LanguageChoiceClickListener(SettingActivity activity, String[] languages)
    {
        this.activity = activity;
        this.languages = languages;
    }

    @Override
    public void onClick(View view)
    {
        SettingActivity activity = this.activity;
        androidx.appcompat.app.b_2.a_2 dialogBuilder = new androidx.appcompat.app.b_2.a_2(activity);

        int current = activity.inputSizeIndex;
        String[] items = this.languages;
        InputSizeDialogListener choiceListener = new InputSizeDialogListener(activity, items);

        // Single-choice list with the current selection checked
        AlertController.b_2 params = dialogBuilder.a;
        params.o = items;
        params.q = choiceListener;
        // Each click reads inputSizeIndex afresh, so any later change to it shows up the next time
        // the dialog opens.
        params.s = current;
        params.r = true;

        SettingCancelListener cancelListener = new SettingCancelListener();
        params.g = params.a.getText(R.string.cancel);
        params.h = cancelListener;
        dialogBuilder.a().show();
    }
}
