/*
 * Tells Koin how to create an AuthorDetailDatasource, exposed only as BaseDataSource of
 * AuthorDetailDto, so injection must request that generic type.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.AuthorDetailDatasource
import es.melrevex.group.datalayer.domain.AuthorDetailDto
import org.koin.core.definition.Definition

internal val AuthorDetailDataSourceDefinition: Definition<BaseDataSource<AuthorDetailDto>> =
    { AuthorDetailDatasource() }
