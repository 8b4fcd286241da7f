/*
 * Tells Koin how to create a DioceseDetailsDataSource, exposed only as BaseDataSource of
 * DioceseDetailsDto, so injection must request that generic type.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.DioceseDetailsDataSource
import es.melrevex.group.datalayer.domain.DioceseDetailsDto
import org.koin.core.definition.Definition

internal val DioceseDetailsDataSourceDefinition: Definition<BaseDataSource<DioceseDetailsDto>> =
    { DioceseDetailsDataSource() }
