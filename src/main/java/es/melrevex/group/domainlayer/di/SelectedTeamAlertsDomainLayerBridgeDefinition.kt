/*
 * Koin definition function that builds a new SelectedTeamAlertsDomainLayerBridgeImpl on every
 * call, ignoring scope and parameters; swapping the implementation only means changing this
 * constructor call, since callers see SelectedTeamAlertsDomainLayerBridge.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.feature.matches.SelectedTeamAlertsDomainLayerBridge
import es.melrevex.group.domainlayer.feature.matches.SelectedTeamAlertsDomainLayerBridgeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SelectedTeamAlertsDomainLayerBridgeDefinition : Function2<Scope, DefinitionParameters, SelectedTeamAlertsDomainLayerBridge> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SelectedTeamAlertsDomainLayerBridge
            = SelectedTeamAlertsDomainLayerBridgeImpl()

}
