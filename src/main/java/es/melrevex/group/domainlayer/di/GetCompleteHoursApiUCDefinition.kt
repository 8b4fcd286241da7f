/*
 * Creates the use case typed UseCase<CompleteHoursBo, String>. domainLayerModules registers it
 * with factory under COMPLETE_HOURS_API_UC_TAG, so injection must name that tag.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.CompleteHoursBo
import es.melrevex.group.domainlayer.usecase.GetCompleteHoursApiUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCompleteHoursApiUCDefinition: Function2<Scope, DefinitionParameters, UseCase<CompleteHoursBo, String>> {
    /**
     * Each resolution builds a new GetCompleteHoursApiUC.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): UseCase<CompleteHoursBo, String> = GetCompleteHoursApiUC()
}
