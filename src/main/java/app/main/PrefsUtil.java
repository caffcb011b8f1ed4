/*
 * Static helpers that read and write single values in one shared-preferences file. Readers return
 * the caller's default, or 0 for HelpType, when the lookup throws, for example when the stored
 * value has another type. Writers do nothing for a null context and save with commit, which blocks
 * until the value is written.
 */
package app.main;

import android.content.Context;

/**
 * Every value lives in the NL_EN_Translator preferences file, opened in private mode.
 */
public final class PrefsUtil {
    public static boolean getBoolean2(Context context, String key, boolean defaultValue) {
        try {
            return context.getSharedPreferences("NL_EN_Translator", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
        } catch (Exception e) {
            // Also reached for a null context, which throws NullPointerException inside the try.
            return defaultValue;
        }
    }

    /**
     * Unlike getBoolean2, the default comes first here.
     */
    public static int getInt2(int defaultValue, Context context, String key) {
        try {
            return context.getSharedPreferences("NL_EN_Translator", Context.MODE_PRIVATE).getInt(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long getHelpType(Context context) {
        try {
            return context.getSharedPreferences("NL_EN_Translator", Context.MODE_PRIVATE).getLong("HelpType", 0L);
        } catch (Exception e) {
            return 0L;
        }
    }

    public static void putBoolean2(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        // commit runs on the calling thread; its boolean result is ignored.
        context.getSharedPreferences("NL_EN_Translator", Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public static void putInt2(int value, Context context, String key) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences("NL_EN_Translator", Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    public static void putLanguage(Context context, String language) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences("NL_EN_Translator", Context.MODE_PRIVATE).edit().putString("Language", language).commit();
    }
}
