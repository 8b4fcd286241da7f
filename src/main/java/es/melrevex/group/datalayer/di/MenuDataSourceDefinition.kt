/*
 * Builds a fresh MenuDataSource each time Koin resolves BaseDataSource<MenuDto> under MENU, the
 * first factory declared in dataLayerModule, so callers depend only on the base type.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.MenuDataSource
import es.melrevex.group.datalayer.domain.MenuDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MenuDataSourceDefinition : Function2<Scope, DefinitionParameters, BaseDataSource<MenuDto>> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): BaseDataSource<MenuDto> {
        return MenuDataSource()
    }
}
