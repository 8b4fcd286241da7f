/*
 * Supplies the RockFm repository to Koin as a definition function of scope and parameters.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.repository.RockFmRepository
import es.melrevex.group.domainlayer.repository.RockFmRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RockFmRepositoryDefinition : Function2<Scope, DefinitionParameters, RockFmRepository> {
    /**
     * Returns the RockFmRepositoryImpl object itself, so every call yields the same instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RockFmRepository =
        RockFmRepositoryImpl
}
