/*
 * Supplies the PlayerRepository. Unlike the factory entries around it, domainLayerModules
 * registers this one with single, so it is resolved once and then reused.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.repository.PlayerRepository
import es.melrevex.group.domainlayer.repository.PlayerRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PlayerRepositoryDefinition: Function2<Scope, DefinitionParameters, PlayerRepository> {
    /**
     * Returns PlayerRepositoryImpl itself, with no constructor call, so every invocation yields
     * that same value.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters):
            PlayerRepository = PlayerRepositoryImpl
}
