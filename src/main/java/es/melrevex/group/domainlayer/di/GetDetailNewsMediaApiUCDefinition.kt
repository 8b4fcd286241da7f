/*
 * Creates the use case typed UseCase<NewsAssetBo, Pair<String, String>>, registered with factory
 * under DETAIL_NEWS_MEDIA_API_UC_TAG. Its second type argument is a pair of strings rather than a
 * single one.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.NewsAssetBo
import es.melrevex.group.domainlayer.usecase.GetDetailNewsMediaApiUC
import kotlin.Pair
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetDetailNewsMediaApiUCDefinition: Function2<Scope, DefinitionParameters, UseCase<NewsAssetBo,
        Pair<String, String>>> {
    /**
     * Constructs GetDetailNewsMediaApiUC with no arguments on every resolution.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): UseCase<NewsAssetBo,
            Pair<String, String>> = GetDetailNewsMediaApiUC()
}
