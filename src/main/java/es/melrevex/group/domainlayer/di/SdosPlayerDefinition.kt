/*
 * Builds the player for Koin from the Android context registered with Koin and a listener passed
 * at the injection site.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.player.SdosPlayer
import es.melrevex.group.player.SdosPlayerImpl
import es.melrevex.group.player.SdosPlayerListener
import java.lang.ref.WeakReference
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNUSED")
internal object SdosPlayerDefinition : Function2<Scope, DefinitionParameters, SdosPlayer> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SdosPlayer {
        // The caller must pass the listener as the first definition parameter; a value of another
        // type fails at this typed assignment.
        val listener: SdosPlayerListener = parameters.component1()
        // The WeakReference keeps the player from holding the context strongly.
        return SdosPlayerImpl(WeakReference(scope.androidContext()), listener)
    }
}
