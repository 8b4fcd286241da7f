/*
 * Supplies Koin with the chronicles use case, which is built without resolving any dependency from
 * the scope.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.ItemBo
import es.melrevex.group.domainlayer.usecase.GetChroniclesUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import java.util.HashMap

internal object ChroniclesUseCaseFactory :
        Function2<Scope, DefinitionParameters, UseCase<List<ItemBo>, HashMap<String, String>>> {
    /**
     * Callers see only UseCase<List<ItemBo>, HashMap<String, String>>, so GetChroniclesUC stays
     * hidden, and each invocation returns a fresh instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UseCase<List<ItemBo>, HashMap<String, String>> =
        GetChroniclesUC()
}
