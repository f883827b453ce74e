/*
 * Single shared instance that applies a chosen language through LocaleHelper. Every getInstance
 * call replaces the stored context, so setLanguage uses whichever context was passed most
 * recently.
 */
package com.lorrenex.viewmodel;

import android.content.Context;

import com.lorrenex.utility.LocaleHelper;

public class LanguageViewModel {

    private static Context context;
    private static LanguageViewModel languageViewModel;

    private LanguageViewModel(){
    }

    public static LanguageViewModel getInstance(Context mContext) {
        context = mContext;
        if (languageViewModel == null)
            languageViewModel = new LanguageViewModel();
        return languageViewModel;
    }

    public void setLanguage(String language) {
        LocaleHelper.setLocale(context, language);
    }
}
