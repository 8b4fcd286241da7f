/*
 * Carries the two outcomes of loading artist details to the view: the loaded ArtistDetailsVo, or a
 * FailureVo describing the error.
 */
package es.melrevex.group.presentationlayer.feature.artists_details.view.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.domain.ArtistDetailsVo

sealed class ArtistDetailsState : BaseState(){
    class ShowArtistDetails(val artistDetails:ArtistDetailsVo):ArtistDetailsState()
    class ShowError(val failure: FailureVo):ArtistDetailsState()
}
