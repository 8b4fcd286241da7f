/*
 * Supplies a BulletinDataSource as BaseDataSource<BoletinDto>, in the two-argument function shape
 * that Koin accepts as a definition.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.BulletinDataSource
import es.melrevex.group.datalayer.domain.BoletinDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BulletinDataSourceFactory : Function2<Scope, DefinitionParameters, BaseDataSource<BoletinDto>> {
    /**
     * Neither argument is read, and every call returns a new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseDataSource<BoletinDto> {
        return BulletinDataSource()
    }
}
