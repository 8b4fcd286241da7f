/*
 * Koin definition function that builds a new GetSelectedTeamAlertsUC on every call; nothing is
 * resolved from the scope or read from the parameters.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.usecase.GetSelectedTeamAlertsUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetSelectedTeamAlertsUCDefinition : Function2<Scope, DefinitionParameters, GetSelectedTeamAlertsUC> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetSelectedTeamAlertsUC
            = GetSelectedTeamAlertsUC()

}
