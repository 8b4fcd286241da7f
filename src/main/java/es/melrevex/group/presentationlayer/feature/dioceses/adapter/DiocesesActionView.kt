/*
 * Defines the closed set of list actions; a click carries the chosen diocese item.
 */
package es.melrevex.group.presentationlayer.feature.dioceses.adapter

import es.melrevex.group.presentationlayer.domain.DiocesesItemsVo

sealed class DiocesesActionView {

    data class DiocesesClickAction(val dioceses: DiocesesItemsVo): DiocesesActionView()
}
