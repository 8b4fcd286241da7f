/*
 * Creates the use case typed UseCase<List<DetailNewsFooterBO>, String>, registered with factory
 * under DETAIL_FOOTER_NEWS_API_UC_TAG so that each injection gets its own instance.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.DetailNewsFooterBO
import es.melrevex.group.domainlayer.usecase.GetDetailFooterNewsApiUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetDetailFooterNewsApiUCDefinition: Function2<Scope, DefinitionParameters, UseCase<List<DetailNewsFooterBO>, String>> {
    /**
     * Neither argument is read; GetDetailFooterNewsApiUC is constructed directly.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters):
            UseCase<List<DetailNewsFooterBO>, String> = GetDetailFooterNewsApiUC()
}
