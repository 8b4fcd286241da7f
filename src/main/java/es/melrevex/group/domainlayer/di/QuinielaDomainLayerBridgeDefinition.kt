/*
 * Koin definition function that builds a new QuinielaDomainLayerBridgeImpl on every call, ignoring
 * scope and parameters, and returns it typed as QuinielaDomainLayerBridge for injection sites.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.feature.quiniela.QuinielaDomainLayerBridge
import es.melrevex.group.domainlayer.feature.quiniela.QuinielaDomainLayerBridgeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object QuinielaDomainLayerBridgeDefinition : Function2<Scope, DefinitionParameters, QuinielaDomainLayerBridge> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): QuinielaDomainLayerBridge
            = QuinielaDomainLayerBridgeImpl()
}
