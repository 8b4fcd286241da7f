package es.melrevex.group.presentationlayer.feature.results

import android.os.Parcelable

import es.melrevex.group.presentationlayer.feature.results.view.adapter.viewtype.ItemLeagueFilterViewType

import kotlinx.android.parcel.Parcelize

/**
 * League entry shown in the league filter list, with its phases.
 */
@Parcelize
data class LeagueItemVo(
    val id: String?,
    val name: String?,
    val currentRound: String?,
    val phases: List<LeaguePhasesVo>
) : ItemLeagueFilterViewType.Item1(), Parcelable
