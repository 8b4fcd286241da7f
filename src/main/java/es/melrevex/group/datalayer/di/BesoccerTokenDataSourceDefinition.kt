/*
 * Tells Koin how to create a BesoccerTokenDataSource, exposed only as BaseDataSource of
 * BesoccerTokenDto, so injection must request that generic type.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.besoccer.BesoccerTokenDataSource
import es.melrevex.group.datalayer.domain.BesoccerTokenDto
import org.koin.core.definition.Definition

internal val BesoccerTokenDataSourceDefinition: Definition<BaseDataSource<BesoccerTokenDto>> =
    { BesoccerTokenDataSource() }
