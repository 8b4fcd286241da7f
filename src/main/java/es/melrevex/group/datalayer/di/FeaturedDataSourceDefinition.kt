/*
 * Koin definition for the featured data source, registered as a factory under FEATUREDS (value
 * "featured"); Koin calls invoke with the resolving scope and parameters each time it is injected.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.FeaturedDataSource
import es.melrevex.group.datalayer.domain.FeaturedWrapperDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FeaturedDataSourceDefinition :
    Function2<Scope, DefinitionParameters, BaseDataSource<FeaturedWrapperDto>> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): BaseDataSource<FeaturedWrapperDto> {
        // Returns a new FeaturedDataSource on every call.
        return FeaturedDataSource()
    }
}
