/*
 * Implements the alarm contract by forwarding each call to one of two use cases that Koin looks up
 * by name. The caller's scope, a parameter and the callback pass straight through, and the result
 * is never touched here.
 */
package es.melrevex.group.domainlayer.feature.alarm_clock

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.AlarmBo
import kotlinx.coroutines.CoroutineScope
import org.koin.core.inject
import org.koin.core.qualifier.named

class AlarmLayerBridgeImpl : AlarmLayerBridge {
    /**
     * Koin resolves this lazily on first access under the getAlarmUC qualifier. It takes no input,
     * so requestAlarm passes UseCase.None.
     */
    private val getAlarm: UseCase<AlarmBo, UseCase.None> by inject(named("getAlarmUC"))
    private val postAlarm: UseCase<AlarmBo, AlarmBo> by inject(named("postAlarmUC"))

    override fun requestAlarm(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, AlarmBo>) -> Unit
    ) {
        getAlarm.invoke(
            scope,
            UseCase.None,
            onResult
        )
    }

    override fun saveAlarm(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, AlarmBo>) -> Unit,
        alarmBo: AlarmBo
    ) {
        postAlarm.invoke(
            scope,
            alarmBo,
            onResult
        )
    }
}
