/*
 * Stores the app style picked in a settings spinner as the boolean AppStyle preference, then sets
 * the settings screen's result so that its caller can react.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import app.main.PrefsUtil;

import com.welvelia.nlentranslator.activity.SettingActivity;

public final class AppStyleSpinnerListener implements AdapterView.OnItemSelectedListener
{
    public final SettingActivity activity;

    public AppStyleSpinnerListener(SettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        boolean style = true;
        SettingActivity activity = this.activity;

        // Position 0 stores true and position 1 stores false; any other position writes nothing
        // but still sets result 99.
        if (position == 0)
        {
            PrefsUtil.putBoolean2(activity, "AppStyle", style);
        }
        else if (position == 1)
        {
            style = false;
            PrefsUtil.putBoolean2(activity, "AppStyle", style);
        }

        activity.setResult(99);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
    }
}
