/*
 * Sealed set of states the author details screen can render: either the converted author details
 * or a failure to show in their place.
 */
package es.melrevex.group.presentationlayer.feature.author_details.view.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.domain.AuthorDetailsVo

sealed class AuthorDetailsState : BaseState() {
    class showAuthorDetails(val authorDetailsVo: AuthorDetailsVo) : AuthorDetailsState()
    class showError(val failureVo: FailureVo) : AuthorDetailsState()
}
