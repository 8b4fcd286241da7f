@file:JvmName("ShareMenuViewModelKt")

package es.melrevex.group.presentationlayer.feature.share_menu.viewmodel

import es.melrevex.group.domainlayer.domain.PlaylistBo
import es.melrevex.group.presentationlayer.feature.share_menu.ShareMenuVo

import java.util.Date

/**
 * The date passed in becomes the stored timestamp of the playlist entry; the other fields are
 * copied across in constructor order.
 */
internal fun ShareMenuVo.toBo(currentDate: Date) = PlaylistBo(id, title, subtitle, duration, type, urlWeb, urlApiWeb, urlFile, currentDate)
