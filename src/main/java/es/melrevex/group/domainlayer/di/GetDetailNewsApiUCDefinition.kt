/*
 * Creates the use case typed UseCase<DetailNewsBo, String>, which domainLayerModules registers
 * with factory under DETAIL_NEWS_API_UC_TAG.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.DetailNewsBo
import es.melrevex.group.domainlayer.usecase.GetDetailNewsApiUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetDetailNewsApiUCDefinition: Function2<Scope, DefinitionParameters, UseCase<DetailNewsBo,
        String>> {
    /**
     * Each call returns a new GetDetailNewsApiUC; scope and parameters are not consulted.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): UseCase<DetailNewsBo, String>
            = GetDetailNewsApiUC()
}
