/*
 * Koin definition function that builds a new NewsDomainLayerBridgeImpl on every call, ignoring
 * scope and parameters, and returns it typed as NewsDomainLayerBridge.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.feature.news.NewsDomainLayerBridge
import es.melrevex.group.domainlayer.feature.news.NewsDomainLayerBridgeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NewsDomainLayerBridgeDefinition : Function2<Scope, DefinitionParameters, NewsDomainLayerBridge> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): NewsDomainLayerBridge
            = NewsDomainLayerBridgeImpl()
}
