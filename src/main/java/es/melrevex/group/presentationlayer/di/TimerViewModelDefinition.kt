/*
 * Koin definition that creates a TimerViewModel around a TimerAlarmManager resolved from the
 * scope.
 */
package es.melrevex.group.presentationlayer.di

import es.melrevex.group.presentationlayer.feature.timer.TimerAlarmManager
import es.melrevex.group.presentationlayer.feature.timer.viewmodel.TimerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TimerViewModelDefinition : (Scope, DefinitionParameters) -> TimerViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TimerViewModel {
        // This needs a TimerAlarmManager definition that can be reached from this scope, or Koin
        // throws here.
        val manager = scope.get<TimerAlarmManager>()
        return TimerViewModel(manager)
    }
}
