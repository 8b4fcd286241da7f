/*
 * Supplies a QuinielaDataSource as BaseDataSource<QuinielaDto>, in the two-argument function shape
 * that Koin accepts as a definition.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.besoccer.QuinielaDataSource
import es.melrevex.group.datalayer.domain.QuinielaDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object QuinielaDataSourceFactory : Function2<Scope, DefinitionParameters, BaseDataSource<QuinielaDto>> {
    /**
     * The scope and parameters go unused, and each call constructs a separate instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseDataSource<QuinielaDto> {
        return QuinielaDataSource()
    }
}
