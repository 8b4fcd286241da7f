/*
 * Supplies Koin with the goals use case, which is built without resolving any dependency from the
 * scope.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.GoalBo
import es.melrevex.group.domainlayer.usecase.GetGoalsUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import java.util.HashMap

internal object GoalsUseCaseFactory :
        Function2<Scope, DefinitionParameters, UseCase<List<GoalBo>, HashMap<String, String>>> {
    /**
     * Callers see only UseCase<List<GoalBo>, HashMap<String, String>>, so GetGoalsUC stays hidden,
     * and each invocation returns a fresh instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UseCase<List<GoalBo>, HashMap<String, String>> =
        GetGoalsUC()
}
