/*
 * Presents one stored alarm and keeps the system alarm in step with it. Both requestAlarm and
 * postAlarm publish Loading and pass their results through the bridge callback. Successful results
 * go to handleAlarm, which renders the alarm as AlarmVo, and failures go to handleFailure. Callers
 * must read alarmState before calling either method, because that first read creates the backing
 * MutableLiveData.
 */
package es.melrevex.group.presentationlayer.feature.alarm_clock.viewmodel

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.AlarmBo
import es.melrevex.group.domainlayer.feature.alarm_clock.AlarmLayerBridge
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModel
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.AlarmVo
import es.melrevex.group.presentationlayer.domain.boToVoAlarm
import es.melrevex.group.presentationlayer.domain.voToBoAlarm
import es.melrevex.group.presentationlayer.feature.alarm_clock.AlarmClockReceiver
import es.melrevex.group.presentationlayer.feature.alarm_clock.view.state.AlarmState
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import org.koin.core.qualifier.named

class AlarmClockViewModel : BaseMvvmViewModel<AlarmLayerBridge, AlarmState>() {

    override fun getDomainLayerBridgeId(): String = "alarmDomainBridge"

    private lateinit var _alarmState: MutableLiveData<ScreenState<AlarmState>>
    /**
     * Looked up in Koin's root scope under the same name that getDomainLayerBridgeId returns.
     */
    private val alarmBridge: AlarmLayerBridge by lazy { getKoin().rootScope.get(named("alarmDomainBridge")) }

    /**
     * Until this is first read, _alarmState is unset, and writes from requestAlarm or postAlarm
     * throw UninitializedPropertyAccessException.
     */
    val alarmState: LiveData<ScreenState<AlarmState>> by lazy {
        _alarmState = MutableLiveData()
        _alarmState
    }

    fun requestAlarm() {
        Log.i(TAG, "Request alarm: ")

        alarmBridge.requestAlarm(this) {
            it.either(::handleFailure, ::handleAlarm)
        }

        _alarmState.value = ScreenState.Loading
    }

    private fun handleFailure(failureBo: FailureBo) {
        // Any failure the bridge delivers ends in an IllegalStateException.
        throw IllegalStateException("It's impossible to arrive here")
    }

    private fun handleAlarm(alarm: AlarmBo) {
        _alarmState.value = ScreenState.Render(AlarmState.ShowAlarm(alarm.boToVoAlarm()))
    }

    fun postAlarm(alarmVo: AlarmVo, context: Context) {
        // The system alarm is updated before the save request, and the saved alarm is then
        // rendered by handleAlarm.
        scheduleAlarm(alarmVo, context)
        alarmBridge.saveAlarm(this, { it.either(::handleFailure, ::handleAlarm) }, alarmVo.voToBoAlarm())
        _alarmState.value = ScreenState.Loading
    }

    private fun scheduleAlarm(alarmVo: AlarmVo, context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // On API 28 and below the alarm opens MainActivity with activateStream set, and on newer
        // versions it broadcasts to AlarmClockReceiver. Request code 0 with FLAG_CANCEL_CURRENT
        // replaces any earlier intent, so one alarm is kept at a time.
        val pendingIntent = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            Intent(context, MainActivity::class.java).run {
                putExtra("activateStream",true)
                PendingIntent.getActivity(context, 0, this, PendingIntent.FLAG_CANCEL_CURRENT)
            }
        } else {
            val intent = Intent(context, AlarmClockReceiver::class.java)
            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT)
        }

        if (alarmVo.activated) {
            // Fires at dateTime in wall-clock milliseconds, wakes the device, and then repeats
            // every 24 hours.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarmVo.dateTime.time, AlarmManager.INTERVAL_DAY, pendingIntent)
        } else {
            alarmManager.cancel(pendingIntent)
        }
    }

    companion object {
        private val TAG = AlarmClockViewModel::class.java.simpleName
    }
}
