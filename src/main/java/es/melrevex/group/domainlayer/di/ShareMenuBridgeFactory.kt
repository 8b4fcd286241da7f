/*
 * Builds the share menu bridge from three playlist media use cases for checking, inserting and
 * deleting media, each resolved from the Koin scope, and exposes it as ShareMenuBridge.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.feature.share_menu.ShareMenuBridge
import es.melrevex.group.domainlayer.feature.share_menu.ShareMenuBridgeImpl
import es.melrevex.group.domainlayer.usecase.DeleteMediaOnPlaylistUC
import es.melrevex.group.domainlayer.usecase.InsertMediaOnPlaylistUC
import es.melrevex.group.domainlayer.usecase.IsMediaOnPlaylistUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

    internal object ShareMenuBridgeFactory :
        Function2<Scope, DefinitionParameters, ShareMenuBridge> {


    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShareMenuBridge {
        // All three use cases are resolved on every invocation, so each needs a Koin definition
        // reachable from this scope.
        val isOnPlaylistUC = scope.get<IsMediaOnPlaylistUC>()
        val insertUC = scope.get<InsertMediaOnPlaylistUC>()
        val deleteUC = scope.get<DeleteMediaOnPlaylistUC>()
        return ShareMenuBridgeImpl(isOnPlaylistUC, insertUC, deleteUC)
    }
    }
