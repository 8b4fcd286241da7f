/*
 * Koin definition function that builds a new SendBesoccerTokenUC on every call, ignoring scope and
 * parameters, and exposes it only as UseCase<BesoccerTokenBo, String> to whoever resolves it.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.BesoccerTokenBo
import es.melrevex.group.domainlayer.usecase.SendBesoccerTokenUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SendBesoccerTokenUCDefinition: Function2<Scope, DefinitionParameters, UseCase<BesoccerTokenBo, String>> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): UseCase<BesoccerTokenBo, String>
            = SendBesoccerTokenUC()
}
