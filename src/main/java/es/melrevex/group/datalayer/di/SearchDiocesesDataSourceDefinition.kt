/*
 * Tells Koin how to create a SearchDiocesesDataSource, exposed only as BaseDataSource of
 * SearchResultDto, so injection must request that generic type.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.SearchDiocesesDataSource
import es.melrevex.group.datalayer.domain.SearchResultDto
import org.koin.core.definition.Definition

internal val SearchDiocesesDataSourceDefinition: Definition<BaseDataSource<SearchResultDto>> =
    { SearchDiocesesDataSource() }
