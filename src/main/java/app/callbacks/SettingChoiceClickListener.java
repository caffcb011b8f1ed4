/*
 * Click handler that opens a single-choice dialog listing the given strings, with the activity's
 * transSizeIndex checked. A pick goes to a TransSizeClickListener, and Cancel uses
 * DismissOrIgnoreListener with action 1, which dismisses. The builder and listeners are new on
 * every click.
 */
package app.callbacks;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.welvelia.nlentranslator.R;
import com.welvelia.nlentranslator.activity.SettingActivity;
import com.welvelia.nlentranslator.activity.TransSizeClickListener;

public final class SettingChoiceClickListener implements View.OnClickListener
{
    public final SettingActivity activity;
    public final String[] languages;

    public SettingChoiceClickListener(SettingActivity activity, String[] languages)
    {
        this.activity = activity;
        this.languages = languages;
    }

    @Override
    public void onClick(View v)
    {
        SettingActivity activity = this.activity;
        androidx.appcompat.app.b_2.a_2 dialogBuilder = new androidx.appcompat.app.b_2.a_2(activity);

        int current = activity.transSizeIndex;
        String[] items = this.languages;
        TransSizeClickListener choiceListener = new TransSizeClickListener(activity, items);

        // Single-choice list with the current selection checked
        AlertController.b_2 params = dialogBuilder.a;
        params.o = items;
        params.q = choiceListener;
        // transSizeIndex is read at click time, so the dialog always opens on the value current
        // then.
        params.s = current;
        params.r = true;

        DismissOrIgnoreListener cancelListener = new DismissOrIgnoreListener(1);
        params.g = params.a.getText(R.string.cancel);
        params.h = cancelListener;
        dialogBuilder.a().show();
    }
}
