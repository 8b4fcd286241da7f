package es.melrevex.group.datalayer.di

import okhttp3.Cache
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

// HTTP cache of 5 MiB in the app's cache directory
object CacheDefinition :
    Function2<Scope, DefinitionParameters, Cache> {
    /**
     * Needs an Android context registered with Koin; 5L keeps the product in Long, 5242880 bytes.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Cache =
        Cache(scope.androidContext().cacheDir, 5L * 1024 * 1024)

}
