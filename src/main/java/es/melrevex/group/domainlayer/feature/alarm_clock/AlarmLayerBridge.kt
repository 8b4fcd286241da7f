/*
 * Declares two alarm operations that take a caller-supplied coroutine scope and deliver either a
 * failure or an alarm to a callback.
 */
package es.melrevex.group.domainlayer.feature.alarm_clock

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.AlarmBo
import kotlinx.coroutines.CoroutineScope

interface AlarmLayerBridge : BaseDomainLayerBridge {
    fun requestAlarm(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, AlarmBo>) -> Unit,
    )

    /**
     * Takes the alarm to store; the callback also receives an alarm result.
     */
    fun saveAlarm(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, AlarmBo>) -> Unit,
        alarmBo: AlarmBo
    )
}
