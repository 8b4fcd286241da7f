/*
 * Registers the alarm-posting use case with Koin behind the UseCase interface.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.AlarmBo
import es.melrevex.group.domainlayer.usecase.PostAlarmUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNUSED")
internal object PostAlarmUseCaseDefinition :
    Function2<Scope, DefinitionParameters, UseCase<AlarmBo, AlarmBo>> {

    /**
     * Both type arguments are AlarmBo here; a new PostAlarmUC is made per call and neither
     * argument is read.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): UseCase<AlarmBo, AlarmBo> {
        return PostAlarmUC()
    }
}
