/*
 * Supplies a Koin definition function that returns GetCalendarApiUC under its own concrete type
 * rather than through an interface.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.usecase.GetCalendarApiUC

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCalendarApiDefinition : (Scope, DefinitionParameters) -> GetCalendarApiUC {
    /**
     * A new instance comes back on every call, built with no arguments.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): GetCalendarApiUC =
        GetCalendarApiUC()
}
