/*
 * Koin definition function that builds a new MyTeamAlertsDomainLayerBridgeImpl on every call,
 * ignoring scope and parameters, and returns it typed as MyTeamAlertsDomainLayerBridge, so
 * injection sites see only that type.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.feature.matches.MyTeamAlertsDomainLayerBridge
import es.melrevex.group.domainlayer.feature.matches.MyTeamAlertsDomainLayerBridgeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MyTeamAlertsDomainLayerBridgeDefinition : Function2<Scope, DefinitionParameters, MyTeamAlertsDomainLayerBridge> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): MyTeamAlertsDomainLayerBridge
            = MyTeamAlertsDomainLayerBridgeImpl()
}
