/*
 * These are the events the bishop list adapters pass to their callbacks; a bishop click is the
 * only one.
 */
package es.melrevex.group.presentationlayer.feature.bishops.view.adapter

import es.melrevex.group.presentationlayer.domain.BishopItemVo

sealed class BishopsActionView {
    data class BishopClickAction(
        val bishop: BishopItemVo
    ) : BishopsActionView()
}
