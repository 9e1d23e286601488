/*
 * Stores one language code under a single key of the default SharedPreferences and makes it both
 * the JVM default Locale and the locale of the given context's resources. setLocale saves and
 * applies together, so a later getLanguage returns whatever was last applied.
 */
package com.daltedor.fuelprices.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Keeps the chosen language in SharedPreferences and applies it to a context's resources.
 */
public class LocaleHelper {

    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    /** Applies the saved language, else the default one. */
    public static void onCreate(Context context, String defaultLanguage) {
        setLocale(context, preferences(context).getString(SELECTED_LANGUAGE, defaultLanguage));
    }

    public static String getLanguage(Context context) {
        // setLocale also changes the default Locale, so once a language has been applied, this
        // fallback matches it.
        return preferences(context).getString(SELECTED_LANGUAGE, Locale.getDefault().getLanguage());
    }

    public static void setLocale(Context context, String language) {
        preferences(context).edit().putString(SELECTED_LANGUAGE, language).apply();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Only strings resolved after this call change; views that are already inflated keep their
        // text until the activity is recreated.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
