/*
 * Koin definition that assembles a ShareMenuBridgeImpl from three playlist use cases resolved by
 * type from the scope: checking, inserting and deleting media on a playlist.
 */
package es.melrevex.group.presentationlayer.di

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.feature.share_menu.ShareMenuBridgeImpl
import es.melrevex.group.domainlayer.usecase.DeleteMediaOnPlaylistUC
import es.melrevex.group.domainlayer.usecase.InsertMediaOnPlaylistUC
import es.melrevex.group.domainlayer.usecase.IsMediaOnPlaylistUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShareMenuBridgeDefinition : (Scope, DefinitionParameters) -> BaseDomainLayerBridge {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseDomainLayerBridge {
        // Each of these lookups throws if its use case has no registered definition, and this
        // stops the bridge from being built.
        val isMediaOnPlaylistUC = scope.get<IsMediaOnPlaylistUC>()
        val insertMediaOnPlaylistUC = scope.get<InsertMediaOnPlaylistUC>()
        val deleteMediaOnPlaylistUC = scope.get<DeleteMediaOnPlaylistUC>()
        // The arguments are positional, so they must stay in the constructor's order:
        // is-on-playlist, then insert, then delete.
        return ShareMenuBridgeImpl(
            isMediaOnPlaylistUC,
            insertMediaOnPlaylistUC,
            deleteMediaOnPlaylistUC
        )
    }
}
