/*
 * Tells Koin how to create a DetailNewsDataSource, exposed only as BaseDataSource of
 * DetailNewsDto, so injection must request that generic type.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.DetailNewsDataSource
import es.melrevex.group.datalayer.domain.DetailNewsDto
import org.koin.core.definition.Definition

internal val DetailNewsDataSourceDefinition: Definition<BaseDataSource<DetailNewsDto>> =
    { DetailNewsDataSource() }
