/*
 * Provides a Koin definition for the news-components use case, exposed as UseCase with
 * List<ItemBo> and String type arguments.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.ItemBo
import es.melrevex.group.domainlayer.usecase.GetNewsComponentsApiUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Ignores its parameters; each run of this lambda builds a new GetNewsComponentsApiUC with no
 * dependencies.
 */
internal val GetNewsComponentsApiUCDefinition : Scope.(DefinitionParameters) -> UseCase<List<ItemBo>, String> = {
    GetNewsComponentsApiUC()
}
