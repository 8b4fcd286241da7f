/*
 * Function object that resolves TimerAlarmManager from a Koin scope with the stored qualifier and
 * parameters. Each invoke asks the scope again, so the scope's definition decides whether calls
 * share one instance.
 */
package es.melrevex.group.presentationlayer.feature.player.view.ui

import es.melrevex.group.presentationlayer.feature.timer.TimerAlarmManager
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Resuelve [TimerAlarmManager] desde el [Scope] de Koin.
 */
class TimerAlarmManagerInjection(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> TimerAlarmManager {
    override fun invoke(): TimerAlarmManager {
        return scope.get(TimerAlarmManager::class, qualifier, parameters)
    }
}
