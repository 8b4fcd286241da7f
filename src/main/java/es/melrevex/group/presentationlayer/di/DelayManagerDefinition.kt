/*
 * Koin definition that constructs a DelayManager with no arguments, which DelayViewModelDefinition
 * later pulls from the scope by type.
 */
package es.melrevex.group.presentationlayer.di

import es.melrevex.group.presentationlayer.feature.delay.DelayManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DelayManagerDefinition : (Scope, DefinitionParameters) -> DelayManager {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DelayManager = DelayManager()
}
