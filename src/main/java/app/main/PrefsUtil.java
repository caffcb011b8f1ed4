package app.main;

import android.content.Context;

/**
 * Every value lives in the NL_EN_Translator preferences file, opened in private mode.
 */
public final class PrefsUtil {
    /**
     * A failed read returns the caller's default.
     */
    public static boolean getBoolean2(Context context, String str, boolean z) {
        try {
            return context.getSharedPreferences("NL_EN_Translator", Context.MODE_PRIVATE).getBoolean(str, z);
        } catch (Exception unused) {
            return z;
        }
    }

    /**
     * The default value comes first, before the context.
     */
    public static int getInt2(int i, Context context, String str) {
        try {
            return context.getSharedPreferences("NL_EN_Translator", Context.MODE_PRIVATE).getInt(str, i);
        } catch (Exception unused) {
            return i;
        }
    }

    /**
     * Defaults to 0 when missing or unreadable.
     */
    public static long getHelpType(Context context) {
        try {
            return context.getSharedPreferences("NL_EN_Translator", Context.MODE_PRIVATE).getLong("HelpType", 0L);
        } catch (Exception unused) {
            return 0L;
        }
    }

    /**
     * A null context is ignored. commit writes synchronously on the calling thread.
     */
    public static void putBoolean2(Context context, String str, boolean z) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences("NL_EN_Translator", Context.MODE_PRIVATE).edit().putBoolean(str, z).commit();
    }

    public static void putInt2(int i, Context context, String str) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences("NL_EN_Translator", Context.MODE_PRIVATE).edit().putInt(str, i).commit();
    }

    public static void putLanguage(Context context, String str) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences("NL_EN_Translator", Context.MODE_PRIVATE).edit().putString("Language", str).commit();
    }
}
