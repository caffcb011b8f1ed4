/*
 * Builds a context whose resources use a chosen language, and also sets that language as the JVM
 * default locale. An empty language leaves the context unchanged but still wraps it, and a null
 * language throws NullPointerException at equals.
 */
package app.main;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

public final class LocaleContextWrapper extends ContextWrapper {
    public static LocaleContextWrapper wrap(Context context, String language) {
        Configuration configuration = context.getResources().getConfiguration();
        if (!language.equals("")) {
            Locale locale = new Locale(language);
            // This changes the default locale for the whole process, not just this context.
            Locale.setDefault(locale);
            // Before API 24 the deprecated locale field is set instead of calling setLocale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.setLocale(locale);
            } else {
                configuration.locale = locale;
            }
            context = context.createConfigurationContext(configuration);
        }
        return new LocaleContextWrapper(context);
    }

    public LocaleContextWrapper(Context context) {
        super(context);
    }
}
