/*
 * View click handler whose work is chosen by an action code at construction. Its target is typed
 * only as KeyEvent.Callback, a type that both activities and dialogs implement, so one class
 * serves both the settings screen and a dialog.
 */
package app.callbacks;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.welvelia.nlentranslator.R;
import com.welvelia.nlentranslator.activity.SettingActivity;

/**
 * action 0 needs a SettingActivity target and opens text-to-speech settings; any other value needs
 * a Dialog target and dismisses it.
 */
public final class SettingButtonClickListener implements View.OnClickListener
{
    public final int action;
    public final KeyEvent.Callback target;

    public SettingButtonClickListener(KeyEvent.Callback target, int action)
    {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v)
    {
        int action = this.action;

        switch (action)
        {
            case 0:
                SettingActivity activity = (SettingActivity) this.target;

                // Opening the text-to-speech settings sits inside try, so a device without that
                // settings screen shows a speech_not_supported toast instead of crashing.
                try
                {
                    Intent intent = new Intent();

                    intent.setAction("com.android.settings.TTS_SETTINGS");
                    activity.startActivity(intent);
                }
                catch (Exception e)
                {
                    String text = activity.getString(R.string.speech_not_supported);
                    Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                android.app.Dialog dialog = (android.app.Dialog) this.target;

                dialog.dismiss();
                break;
        }
    }
}
