/*
 * Supplies the diocese-details bridge to Koin as a definition function that receives the resolving
 * scope and call-site parameters.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.feature.diocese_details.DioceseDetailsDomainLayerBridge
import es.melrevex.group.domainlayer.feature.diocese_details.DioceseDetailsDomainLayerBridgeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNUSED")
internal object DioceseDetailsDomainLayerBridgeDefinition :
    Function2<Scope, DefinitionParameters, DioceseDetailsDomainLayerBridge> {
    /**
     * Neither argument is read; each call builds a fresh DioceseDetailsDomainLayerBridgeImpl.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DioceseDetailsDomainLayerBridge =
        DioceseDetailsDomainLayerBridgeImpl()
}
