/*
 * Registers the alarm-reading use case with Koin, exposing it only through the UseCase interface.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.AlarmBo
import es.melrevex.group.domainlayer.usecase.GetAlarmUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNUSED")
internal object GetAlarmUseCaseDefinition :
    Function2<Scope, DefinitionParameters, UseCase<AlarmBo, UseCase.None>> {

    /**
     * Injection points see UseCase<AlarmBo, UseCase.None>, not GetAlarmUC; each call creates a new
     * instance and ignores both arguments.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): UseCase<AlarmBo, UseCase.None> {
        return GetAlarmUC()
    }
}
