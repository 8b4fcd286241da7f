/*
 * Tells Koin how to create a BishopsDataSource, exposed only as BaseDataSource of BishopsDto, so
 * injection must request that generic type.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.BishopsDataSource
import es.melrevex.group.datalayer.domain.BishopsDto
import org.koin.core.definition.Definition

internal val BishopsDataSourceDefinition: Definition<BaseDataSource<BishopsDto>> =
    { BishopsDataSource() }
