/*
 * Koin definition function that ignores the scope and parameters it receives and builds a new
 * MyTeamAlertsUC on every call.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.usecase.MyTeamAlertsUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MyTeamAlertsUCDefinition : Function2<Scope, DefinitionParameters, MyTeamAlertsUC> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): MyTeamAlertsUC
            = MyTeamAlertsUC()
}
