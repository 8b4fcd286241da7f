/*
 * Supplies the BeSoccer repository to Koin as a definition function of scope and parameters.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.repository.BeSoccerRepository
import es.melrevex.group.domainlayer.repository.BeSoccerRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNUSED")
internal object BeSoccerRepositoryDefinition : Function2<Scope, DefinitionParameters, BeSoccerRepository> {
    /**
     * Returns the BeSoccerRepositoryImpl object itself rather than constructing one, so every call
     * yields the same instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BeSoccerRepository =
        BeSoccerRepositoryImpl
}
