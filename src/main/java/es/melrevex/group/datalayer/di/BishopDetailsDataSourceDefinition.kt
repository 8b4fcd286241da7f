/*
 * Tells Koin how to create a BishopDetailsDataSource, exposed only as BaseDataSource of
 * BishopDetailDto, so injection must request that generic type.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.BishopDetailsDataSource
import es.melrevex.group.datalayer.domain.BishopDetailDto
import org.koin.core.definition.Definition

internal val BishopDetailsDataSourceDefinition: Definition<BaseDataSource<BishopDetailDto>> =
    { BishopDetailsDataSource() }
