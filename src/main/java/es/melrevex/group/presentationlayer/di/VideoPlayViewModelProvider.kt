/*
 * Creates a VideoPlayViewModel for Koin with its no-argument constructor.
 */
package es.melrevex.group.presentationlayer.di

import es.melrevex.group.presentationlayer.feature.video.viewmodel.VideoPlayViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object VideoPlayViewModelProvider : (Scope, DefinitionParameters) -> VideoPlayViewModel {
    /**
     * Nothing from the scope or the parameters reaches the view model, so every instance starts
     * out the same.
     */
    override fun invoke(scope: Scope, parameter: DefinitionParameters): VideoPlayViewModel {
        return VideoPlayViewModel()
    }
}
