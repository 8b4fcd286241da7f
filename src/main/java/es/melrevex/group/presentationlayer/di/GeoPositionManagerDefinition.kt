/*
 * Koin definition that builds GeoPositionManagerImpl from the Android context, returning the
 * concrete class rather than an interface.
 */
package es.melrevex.group.presentationlayer.di

import es.melrevex.group.presentationlayer.feature.geoposition.GeoPositionManagerImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GeoPositionManagerDefinition :
    (Scope, DefinitionParameters) -> GeoPositionManagerImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GeoPositionManagerImpl {
        // androidContext() only works if a context was supplied when Koin was started; otherwise
        // this call throws.
        return GeoPositionManagerImpl(scope.androidContext())
    }
}
