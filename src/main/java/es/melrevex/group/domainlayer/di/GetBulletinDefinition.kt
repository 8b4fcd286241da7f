/*
 * Supplies a Koin definition function that builds GetBulletinUC, exposed as a UseCase with
 * BoletinBo and UseCase.None as its type arguments.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.BoletinBo
import es.melrevex.group.domainlayer.usecase.GetBulletinUC

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetBulletinDefinition : (Scope, DefinitionParameters) -> UseCase<BoletinBo, UseCase.None> {
    /**
     * Each call returns a new instance built with no arguments, so nothing is taken from the scope
     * or parameters.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): UseCase<BoletinBo, UseCase.None> =
        GetBulletinUC()
}
