/*
 * Koin definition that builds a TimerAlarmManager from the Android context registered with Koin,
 * which TimerViewModelDefinition then resolves by type.
 */
package es.melrevex.group.presentationlayer.di

import es.melrevex.group.presentationlayer.feature.timer.TimerAlarmManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TimerAlarmManagerDefinition : (Scope, DefinitionParameters) -> TimerAlarmManager {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TimerAlarmManager =
        TimerAlarmManager(scope.androidContext())
}
