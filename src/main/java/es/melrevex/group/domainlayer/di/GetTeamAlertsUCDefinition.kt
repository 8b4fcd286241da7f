/*
 * Koin definition function that ignores the scope and parameters it receives and builds a new
 * GetTeamAlertsUC on every call.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.usecase.GetTeamAlertsUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetTeamAlertsUCDefinition : Function2<Scope, DefinitionParameters, GetTeamAlertsUC> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetTeamAlertsUC
            = GetTeamAlertsUC()
}
