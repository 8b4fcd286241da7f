/*
 * Koin definition function that builds a new SetSelectedTeamAlertsUC on every call; nothing is
 * resolved from the scope or read from the parameters.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.usecase.SetSelectedTeamAlertsUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SetSelectedTeamAlertsUCDefinition : Function2<Scope, DefinitionParameters, SetSelectedTeamAlertsUC> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SetSelectedTeamAlertsUC
            = SetSelectedTeamAlertsUC()
}
