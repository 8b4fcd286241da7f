/*
 * Koin definition function that builds Retrofit through ApiService using the scope's OkHttp Cache.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.api.ApiService
import okhttp3.Cache
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object RetrofitDefinition :
    Function2<Scope, DefinitionParameters, Retrofit> {
    /**
     * Resolution fails unless a Cache definition is registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Retrofit =
        ApiService.getInstance(scope.get<Cache>())
}
