/*
 * Language spinner handler for the settings screen. Picking a language other than the current one
 * held in language saves the new code with PrefsUtil.putLanguage and relaunches the app's launch
 * activity with CLEAR_TOP. Picking the language already in use, or any position other than 0 or 1,
 * returns without doing anything, so reselecting the current language causes no restart.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.main.PrefsUtil;

import com.welvelia.nlentranslator.activity.SettingActivity;

public final class LanguageSpinnerListener implements AdapterView.OnItemSelectedListener
{
    public final SettingActivity activity;
    public final String language;

    public LanguageSpinnerListener(SettingActivity activity, String language)
    {
        this.activity = activity;
        this.language = language;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        String language = this.language;
        SettingActivity activity = this.activity;
        Intent intent;

        // For example, with language "nl", position 0 saves "en" and restarts, while position 1
        // returns at once.
        if (position == 0 && !language.equals("en"))
        {
            PrefsUtil.putLanguage(activity, "en");
            // The launch intent is looked up from the package manager on each pick, using the base
            // context's package name.
            intent = activity.getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage(activity.getBaseContext().getPackageName());

            if (intent != null)
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        }
        else if (position == 1 && !language.equals("nl"))
        {
            PrefsUtil.putLanguage(activity, "nl");
            intent = activity.getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage(activity.getBaseContext().getPackageName());

            if (intent != null)
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        }
        else
        {
            return;
        }

        activity.startActivity(intent);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
    }
}
