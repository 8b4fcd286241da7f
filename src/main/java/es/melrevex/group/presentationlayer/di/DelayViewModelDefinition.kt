/*
 * Koin definition that builds a DelayViewModel around a DelayManager looked up in the calling
 * scope.
 */
package es.melrevex.group.presentationlayer.di

import es.melrevex.group.presentationlayer.feature.delay.DelayManager
import es.melrevex.group.presentationlayer.feature.delay.DelayViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DelayViewModelDefinition : (Scope, DefinitionParameters) -> DelayViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DelayViewModel {
        // Koin throws at this lookup if no DelayManager definition is registered, so that
        // definition must be loaded alongside this one.
        val manager = scope.get<DelayManager>()
        return DelayViewModel(manager)
    }
}
