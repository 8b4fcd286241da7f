/*
 * Tells Koin how to create a DiocesesDataSource, exposed only as BaseDataSource of DiocesesDto, so
 * injection must request that generic type.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.DiocesesDataSource
import es.melrevex.group.datalayer.domain.DiocesesDto
import org.koin.core.definition.Definition

internal val DiocesesDataSourceDefinition: Definition<BaseDataSource<DiocesesDto>> =
    { DiocesesDataSource() }
