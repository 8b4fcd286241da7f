/*
 * Supplies the bishop-details bridge to Koin as a definition function that receives the resolving
 * scope and call-site parameters.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.feature.bishop_details.BishopDetailsDomainLayerBridge
import es.melrevex.group.domainlayer.feature.bishop_details.BishopDetailsDomainLayerBridgeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNUSED")
internal object BishopDetailsDomainLayerBridgeDefinition :
    Function2<Scope, DefinitionParameters, BishopDetailsDomainLayerBridge> {
    /**
     * Neither argument is read; each call builds a fresh BishopDetailsDomainLayerBridgeImpl.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BishopDetailsDomainLayerBridge =
        BishopDetailsDomainLayerBridgeImpl()
}
