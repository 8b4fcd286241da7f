package es.melrevex.group.presentationlayer.base

/**
 * What a view model publishes to its screen: loading, or a state to render.
 */
sealed class ScreenState<out T : BaseState> {
    /**
     * Typed Nothing, so this one object fits every screen's ScreenState.
     */
    object Loading : ScreenState<Nothing>()
    class Render<T : BaseState>(val renderState: T) : ScreenState<T>()
}
