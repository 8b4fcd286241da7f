/*
 * Binds one match row in the results list: team shields and names, the date, and either the score
 * or the kickoff time with a notify button. onBind ignores items that are not a MatchVo. It picks
 * the panel from the match status. It then asks the system whether an alarm broadcast for this
 * match is already pending and sets the notify button to the matching state. Taps send
 * MatchActionView events to the callback. The button also flips its own label and listener at
 * once, so scheduling or cancelling the alarm is left to whoever handles the callback.
 */
package es.melrevex.group.presentationlayer.feature.results.view.adapter.viewholder

import android.app.PendingIntent
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.programming.ProgrammingAlarmReceiver
import es.melrevex.group.presentationlayer.feature.results.MatchVo
import es.melrevex.group.presentationlayer.feature.results.view.adapter.actionview.MatchActionView
import es.melrevex.group.presentationlayer.feature.results.view.adapter.viewtype.ItemMatchViewType
import es.melrevex.group.presentationlayer.utils.getReadableDateText
import es.melrevex.group.presentationlayer.utils.loadWithGlide
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

/**
 * Status value that shows the kickoff-time panel. Every other status shows the scoreboard.
 */
private const val MATCH_UPCOMING = -1
class MatchViewHolder(itemView: View) :
    BaseViewTypeHolder<ItemMatchViewType, MatchActionView>(itemView) {

    /**
     * Views
     */
    private val itemContainer: LinearLayout by lazy { itemView.findViewById<LinearLayout>(R.id.item_match__container) }
    private val team1Img: AppCompatImageView by lazy { itemView.findViewById<AppCompatImageView>(R.id.item_match__img__team1) }
    private val team1Label: AppCompatTextView by lazy { itemView.findViewById<AppCompatTextView>(R.id.item_match__label__team1) }
    private val team2Img: AppCompatImageView by lazy { itemView.findViewById<AppCompatImageView>(R.id.item_match__img__team2) }
    private val team2Label: AppCompatTextView by lazy { itemView.findViewById<AppCompatTextView>(R.id.item_match__label__team2) }
    private val dateLabel: AppCompatTextView by lazy { itemView.findViewById<AppCompatTextView>(R.id.item_match__label__date) }
    private val scoreboardLayout: LinearLayout by lazy { itemView.findViewById<LinearLayout>(R.id.item_match__ll__scoreboard) }
    private val resultLabel: AppCompatTextView by lazy { itemView.findViewById<AppCompatTextView>(R.id.item_match__ll__scoreboard_result) }
    private val upcomingLayout: LinearLayout by lazy { itemView.findViewById<LinearLayout>(R.id.item_match__ll__upcoming) }
    private val matchHourLabel: AppCompatTextView by lazy { itemView.findViewById<AppCompatTextView>(R.id.item_match__ll__upcoming_hour) }
    private val notifyBtn: AppCompatTextView by lazy { itemView.findViewById<AppCompatTextView>(R.id.item_match__ll__upcoming_notify) }

    @Suppress("NAME_SHADOWING")
    override fun onBind(item: ItemMatchViewType, callback: (MatchActionView) -> Unit) {
        (item as? MatchVo)?.let { match ->
            team1Img.loadWithGlide(match.localShield, R.drawable.ic_header_logo, false)
            team1Label.text = match.local
            team2Img.loadWithGlide(match.visitorShield, R.drawable.ic_header_logo, false)
            team2Label.text = match.visitor
            dateLabel.text = match.date.getReadableDateText()
            resultLabel.text = match.result
            // Hour and minute are placed into the string resource's format arguments.
            matchHourLabel.text = matchHourLabel.context.getString(R.string.results_match__hour_minute, match.hour, match.minute)
            // The listener is set again on every bind, so a recycled holder reports the match it
            // now shows.
            itemContainer.setOnClickListener {
                callback(MatchActionView.ItemClickAction(match))
            }
            setMatchStatus(match)
            //Comprobar si hay alarma o no
            val alramSet = checkAlarm(match)
            if (alramSet) {
                setAlarmOn(callback, match)
            } else {
                setAlarmOff(callback, match)

            }
        }
    }

    private fun setMatchStatus(match: MatchVo) {
        when (match.status) {
            MATCH_UPCOMING -> {
                scoreboardLayout.visibility = View.GONE
                upcomingLayout.visibility = View.VISIBLE
            }
            else -> {
                scoreboardLayout.visibility = View.VISIBLE
                upcomingLayout.visibility = View.GONE
            }
        }
    }

    /**
     * FLAG_NO_CREATE makes getBroadcast return null instead of creating an intent when none
     * matches, so this only queries. A match needs the same receiver component, the same action
     * and the same request code, which is the match id as an Int. A null id uses 0.
     */
    private fun checkAlarm(matchVo: MatchVo): Boolean {
        val context =  itemView.context
        val intent = Intent(context, ProgrammingAlarmReceiver::class.java)
        // The action takes part in PendingIntent matching, so it must equal the action used when
        // the alarm was created.
        intent.action = "action_alarm"
        return PendingIntent.getBroadcast(context, matchVo.id?.toInt() ?: 0, intent,
            PendingIntent.FLAG_NO_CREATE
        ) != null
    }

    /**
     * The armed state shows the "notify off" text. A tap sends NotifyAlarmOffAction and then
     * switches the button to the unarmed state without waiting for any result.
     */
    private fun setAlarmOn(
        callback: (MatchActionView) -> Unit,
        matchVo: MatchVo) {
        notifyBtn.text = itemView.context.getString(R.string.results_match__notify_off)
        notifyBtn.setOnClickListener {
            callback(MatchActionView.NotifyAlarmOffAction(matchVo))
            setAlarmOff(callback, matchVo)
        }
    }

    /**
     * The mirror of setAlarmOn: a tap sends NotifyAlarmOnAction and then switches to the armed
     * state. The two methods swap each other's listener on every tap.
     */
    private fun setAlarmOff(
        callback: (MatchActionView) -> Unit,
        matchVo: MatchVo) {
        notifyBtn.text = itemView.context.getString(R.string.results_match__notify)
        notifyBtn.setOnClickListener {
            callback(MatchActionView.NotifyAlarmOnAction(matchVo))
            setAlarmOn(callback, matchVo)
        }
    }

}
