package com.privalix.kbe.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleHelper {

    // Gives the activity a context in the language saved by Utils.setlocaleLang, with its text direction
    fun onAttach(context: Context): Context {
        val locale = Locale(Utils.getlocaleLang(context))
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        return context.createConfigurationContext(config)
    }
}
