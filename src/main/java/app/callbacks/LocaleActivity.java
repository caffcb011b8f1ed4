/*
 * Base activity that applies the saved app language to each context it is attached to. On first
 * start no Language preference exists, so one is seeded from the device language. The stored value
 * then wraps the base context. A failure anywhere falls back to English.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

import app.main.LocaleContextWrapper;
import app.main.PrefsUtil;

public class LocaleActivity extends e.j_2 {
    @Override
    public final void attachBaseContext(Context newBase) {
        // True once a Language preference exists; a read failure counts as absent, so a default is
        // written.
        boolean contains;
        try {
            SharedPreferences prefs = newBase.getSharedPreferences("NL_EN_Translator", Context.MODE_PRIVATE);
            contains = prefs.contains("Language");
        } catch (Exception ignored) {
            contains = false;
        }
        // Default kept if the preference read below throws.
        String language = "en";
        try {
            // First start: pick Dutch when the device language is Dutch, English otherwise
            if (!contains) {
                String locale = Locale.getDefault().getLanguage();
                if ("nl".equals(locale)) {
                    PrefsUtil.putLanguage(newBase, "nl");
                } else {
                    PrefsUtil.putLanguage(newBase, "en");
                }
            }

            try {
                SharedPreferences preference = newBase.getSharedPreferences("NL_EN_Translator", Context.MODE_PRIVATE);
                language = preference.getString("Language", "en");
            } catch (Exception ignored) {
            }

            super.attachBaseContext(LocaleContextWrapper.wrap(newBase, language));
        } catch (Exception e) {
            // If wrapping with the stored language fails, English is used so the activity still
            // gets a base context.
            super.attachBaseContext(LocaleContextWrapper.wrap(newBase, "en"));
        }

    }
}
