/*
 * Creates the use case typed UseCase<MediaInfoBo, UseCase.None>, registered with factory under
 * MEDIA_INFO_API_UC_TAG, so a new GetPlayerMediaInfoApiUC is built whenever one is injected.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.MediaInfoBo
import es.melrevex.group.domainlayer.usecase.GetPlayerMediaInfoApiUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetPlayerMediaInfoApiUCDefinition: Function2<Scope, DefinitionParameters, UseCase<MediaInfoBo, UseCase.None>> {
    /**
     * Ignores both arguments.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): UseCase<MediaInfoBo, UseCase.None> = GetPlayerMediaInfoApiUC()
}
