/*
 * Provides a Koin definition that opens the app's private preferences store from the Android
 * context.
 */
package es.melrevex.group.domainlayer.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Ignores its parameters; it needs Koin started with an Android context set.
 */
internal val CopePrefsDefinition: Scope.(DefinitionParameters) -> SharedPreferences = {
    androidContext().getSharedPreferences("cope_prefs", Context.MODE_PRIVATE)
}
