/*
 * Koin definition function that builds a new GetNewsApiUC on every call, ignoring scope and
 * parameters, and exposes it to resolvers only as UseCase<NewsBo, String>.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.NewsBo
import es.melrevex.group.domainlayer.usecase.GetNewsApiUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetNewsApiUCDefinition : Function2<Scope, DefinitionParameters, UseCase<NewsBo, String>> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): UseCase<NewsBo, String>
            = GetNewsApiUC()
}
