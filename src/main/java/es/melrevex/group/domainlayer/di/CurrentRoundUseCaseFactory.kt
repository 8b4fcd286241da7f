/*
 * Supplies Koin with the current-round use case, which is built without resolving any dependency
 * from the scope.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.RoundBo
import es.melrevex.group.domainlayer.usecase.GetCurrentRoundUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import java.util.HashMap

internal object CurrentRoundUseCaseFactory :
        Function2<Scope, DefinitionParameters, UseCase<RoundBo, HashMap<String, String>>> {
    /**
     * Callers see only UseCase<RoundBo, HashMap<String, String>>, so GetCurrentRoundUC stays
     * hidden, and each invocation returns a fresh instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UseCase<RoundBo, HashMap<String, String>> =
        GetCurrentRoundUC()
}
