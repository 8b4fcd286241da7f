/*
 * Supplies a Koin definition function that builds GetMenuApiUC, exposed as a UseCase with MenuBo
 * and UseCase.None as its type arguments.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.MenuBo
import es.melrevex.group.domainlayer.usecase.GetMenuApiUC

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetMenuApiDefinition : (Scope, DefinitionParameters) -> UseCase<MenuBo, UseCase.None> {
    /**
     * Each call returns a new instance, using neither the scope nor the parameters.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): UseCase<MenuBo, UseCase.None> =
        GetMenuApiUC()
}
