/*
 * Binds one schedule entry of a programming day list to a row view and picks a past, future or
 * live presentation. The choice comes from the typeDay given at construction and, for the present
 * day, from comparing the entry's start and end times with the clock. onBind writes the texts and
 * a black-on-white baseline, then setInfoLive picks a branch. Live rows get a play button whose
 * icon follows player state through a listener built in setPlayerStatus. Future rows get a bell
 * that setAlarmOn and setAlarmOff toggle, starting from the state checkAlarm finds. currentProgram
 * is set on each bind and read by that listener, and every click goes out through the callback as
 * a ProgrammingDayActionView.
 */
package es.melrevex.group.presentationlayer.feature.programming.view.adapter.viewholder

import android.app.PendingIntent
import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import es.melrevex.group.domainlayer.feature.player.AudioType
import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.PlayerViewStateEnum
import es.melrevex.group.presentationlayer.domain.ProgramVo
import es.melrevex.group.presentationlayer.feature.player.PlayerViewController
import es.melrevex.group.presentationlayer.feature.player.ViewPlayerStatusListener
import es.melrevex.group.presentationlayer.feature.programming.ProgrammingAlarmReceiver
import es.melrevex.group.presentationlayer.feature.programming.view.adapter.TypeDay
import es.melrevex.group.presentationlayer.feature.programming.view.adapter.action.ProgrammingDayActionView
import es.melrevex.group.presentationlayer.feature.programming.view.adapter.viewtype.BlockProgrammingViewType
import es.melrevex.group.presentationlayer.utils.formatMMSS
import es.melrevex.group.presentationlayer.utils.loadWithGlide
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

/**
 * When playerDomainBridge is null, the player listener returns before touching the button, so a
 * live row keeps the plain play icon from setLiveProgram.
 */
class ProgrammingDayViewHolder(
    val view: View,
    val playerDomainBridge: PlayerDomainBridge?,
    val typeDay: Int
) : BaseViewTypeHolder<BlockProgrammingViewType, ProgrammingDayActionView>(view) {

    /**
     * Each view lookup is lazy, so it runs once on first access and is reused by every later bind
     * of this recycled holder.
     */
    private val labelTitle: TextView by lazy {
        view.findViewById(R.id.item_programming__label__title)
    }
    private val imgAuthor: ImageView by lazy {
        view.findViewById(R.id.item_programming__img__author)
    }
    private val labelStartTime: TextView by lazy {
        view.findViewById(R.id.item_programming__label__starttime)
    }
    private val labelSubtitle: TextView by lazy {
        view.findViewById(R.id.item_programming__label__subtitle)
    }
    private val labelInfo: TextView by lazy {
        view.findViewById(R.id.item_programming__label__info)
    }
    private val containerItem: ConstraintLayout by lazy {
        view.findViewById(R.id.item_programming__container__item)
    }
    private val containerLive: LinearLayout by lazy {
        view.findViewById(R.id.item_programming__container__live)
    }
    private val containerPlay: FrameLayout by lazy {
        view.findViewById(R.id.item_programming__container__play)
    }
    private val imgPlay: ImageView by lazy {
        view.findViewById(R.id.item_programming__img__play)
    }
    private val pbPlay: ProgressBar by lazy {
        view.findViewById(R.id.item_programming__pb__play)
    }
    private val imgBorder: FrameLayout by lazy {
        view.findViewById(R.id.item_programming__img__border)
    }
    private val imgBackground: FrameLayout by lazy {
        view.findViewById(R.id.item_programming__img__background)
    }

    /**
     * Holds the last ProgramVo bound here, so the player listener can tell whether the playing
     * media belongs to this row.
     */
    private var currentProgram: ProgramVo? = null

    /**
     * Items that are not a ProgramVo are skipped entirely, so the row keeps whatever a previous
     * bind left on it.
     */
    override fun onBind(
        item: BlockProgrammingViewType,
        callback: (ProgrammingDayActionView) -> Unit
    ) {
        (item as? ProgramVo)?.let { program ->
            currentProgram = program
            labelTitle.text = program.title

            // The author image and its transparent background are only set when image is
            // non-empty; otherwise imgAuthor is not touched in this bind.
            if (!program.image.isNullOrEmpty()) {
                imgAuthor.loadWithGlide(
                    program.image,
                    R.drawable.ic_header_logo,
                    false
                )
                imgAuthor.background = ResourcesCompat.getDrawable(
                    view.context.resources,
                    android.R.color.transparent,
                    null
                )
            }

            // A null startTime makes the text null, which a TextView shows as an empty label.
            labelStartTime.text = program.startTime?.formatMMSS()
            // The host wins whenever it is non-null, even if it is an empty string; the
            // description is only used when host is null.
            labelSubtitle.text = program.host ?: program.description
            labelInfo.text = view.context.getString(
                R.string.item_programming_hours,
                program.startTime?.formatMMSS(),
                program.endTime?.formatMMSS()
            )

            // Baseline style: black text on a white background. setLiveProgram overrides both for
            // a live row, while past and not-yet-started rows keep them.
            val whiteColor = ResourcesCompat.getColor(
                view.context.resources,
                R.color.black,
                null
            )
            labelTitle.setTextColor(whiteColor)
            labelStartTime.setTextColor(whiteColor)
            labelSubtitle.setTextColor(whiteColor)
            labelInfo.setTextColor(whiteColor)

            containerItem.background =
                ResourcesCompat.getDrawable(
                    view.context.resources,
                    R.color.white,
                    null
                )

            // Runs after the baseline styling on purpose, so the live branch can overwrite colors
            // and background set above.
            setInfoLive(program, callback)
        }
    }

    private fun setInfoLive(
        program: ProgramVo,
        callback: (ProgrammingDayActionView) -> Unit
    ) {
        val startDate: Long? = program.startTime
        val endDate: Long? = program.endTime
        // If either time is null, none of this runs: no click listener is set and both containers
        // keep their visibility from the previous bind.
        if (startDate != null && endDate != null) {
            // A typeDay matching none of the three TypeDay values changes no container, but the
            // row still gets its click listener below.
            when (typeDay) {
                TypeDay.PAST.value -> {
                    containerLive.visibility = View.INVISIBLE
                    containerPlay.visibility = View.INVISIBLE
                }
                TypeDay.FUTURE.value -> {
                    setFutureProgram(program, callback)
                    setStartTimeLabelStyle(false)
                }
                TypeDay.PRESENT.value -> {
                    // Example: a 10:00–11:00 program with now at 10:30 is live, at 09:00 is future
                    // and at 12:00 falls to else. Both bounds are inclusive, so now equal to
                    // endTime still counts as live.
                    val now: Long = System.currentTimeMillis()
                    when {
                        startDate <= now && endDate >= now -> {
                            setLiveProgram(program, callback)
                            setStartTimeLabelStyle(true)
                        }
                        // 0L <= now holds for any current clock reading, so this branch rests on
                        // startDate >= now. Programs already running were taken by the branch
                        // above.
                        0L <= now && startDate >= now -> {
                            setFutureProgram(program, callback)
                            setStartTimeLabelStyle(false)
                        }
                        else -> {
                            containerLive.visibility = View.INVISIBLE
                            containerPlay.visibility = View.INVISIBLE
                            setStartTimeLabelStyle(false)
                        }
                    }
                }
            }
            // Set on every bind that has both times, replacing the listener of the program this
            // holder showed before.
            containerItem.setOnClickListener {
                callback(
                    ProgrammingDayActionView.ProgrammingClickAction(
                        program
                    )
                )
            }
        }
    }

    /**
     * Makes both containers visible and turns containerPlay into a tinted play button. The whole
     * row is restyled with the live background and text color, overriding the baseline from
     * onBind.
     */
    private fun setLiveProgram(
        program: ProgramVo,
        callback: (ProgrammingDayActionView) -> Unit
    ) {
        containerLive.visibility = View.VISIBLE
        containerPlay.visibility = View.VISIBLE
        containerPlay.backgroundTintList = ColorStateList.valueOf(
            ResourcesCompat.getColor(
                view.context.resources,
                R.color.bg_btn_play_programming,
                null
            )
        )
        imgPlay.setImageDrawable(
            ResourcesCompat.getDrawable(
                view.context.resources,
                R.drawable.ic_play,
                null
            )
        )
        imgPlay.imageTintList =
            ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    view.resources,
                    R.color.programming_play_icon,
                    null
                )
            )

        // Replaces any bell-toggle listener left on containerPlay when this holder showed a future
        // program.
        containerPlay.setOnClickListener {
            callback(
                ProgrammingDayActionView.ProgrammingPlayAction(
                    program
                )
            )
        }
        containerItem.background =
            ResourcesCompat.getDrawable(
                view.context.resources,
                R.drawable.bg_item_programming_live,
                null
            )
        val color = ResourcesCompat.getColor(
            view.context.resources,
            R.color.programming_live_text,
            null
        )
        labelTitle.setTextColor(color)
        labelStartTime.setTextColor(color)
        labelSubtitle.setTextColor(color)
        labelInfo.setTextColor(color)

        // Attaches a player listener so the icon switches between play, pause and a spinner as
        // playback changes.
        setPlayerStatus()
    }

    /**
     * Shows containerPlay with a transparent tint as a bell button, and restores the black start
     * time and white row background.
     */
    private fun setFutureProgram(
        program: ProgramVo,
        callback: (ProgrammingDayActionView) -> Unit
    ) {
        containerLive.visibility = View.INVISIBLE
        containerPlay.visibility = View.VISIBLE
        containerPlay.backgroundTintList = ColorStateList.valueOf(
            ResourcesCompat.getColor(
                view.context.resources,
                android.R.color.transparent,
                null
            )
        )

        // The initial bell icon reflects whether a matching alarm broadcast is already pending.
        if (!checkAlarm(program)) {
            setAlarmOff(callback, program)
        } else {
            setAlarmOn(callback, program)
        }
        labelStartTime.typeface =
            ResourcesCompat.getFont(labelStartTime.context, R.font.worksans_regular)
        labelStartTime.setTextColor(
            ResourcesCompat.getColor(
                labelStartTime.context.resources,
                R.color.black,
                null
            )
        )
        containerItem.background = ResourcesCompat.getDrawable(
            view.context.resources,
            R.color.white,
            null
        )
    }

    /**
     * Live rows get a semibold start time in the live color; all other rows get regular weight in
     * black.
     */
    private fun setStartTimeLabelStyle(isLive: Boolean) {
        labelStartTime.typeface =
            ResourcesCompat.getFont(
                labelStartTime.context,
                if (isLive) R.font.worksans_semibold else R.font.worksans_regular
            )

        labelStartTime.setTextColor(
            ResourcesCompat.getColor(
                labelStartTime.context.resources,
                if (isLive) R.color.programming_live_start_text else R.color.black,
                null
            )
        )
    }

    private fun setPlayerStatus() {
        // A new listener is built on each live bind. PlayerViewController gets the context as a
        // LifecycleOwner, or null when the context is not one.
        object: ViewPlayerStatusListener {
            override var playerViewController: PlayerViewController =
                PlayerViewController(this, view.context as? LifecycleOwner)

            override fun setPlayerStatusView(status: PlayerViewStateEnum) {

                // Only streaming or video-streaming audio updates the row. A null bridge yields
                // null for both checks, so it returns here too.
                if(playerDomainBridge?.audioRingingType != AudioType.Streaming &&
                    playerDomainBridge?.audioRingingType != AudioType.VideoStreaming){
                    return
                }

                when (status) {
                    PlayerViewStateEnum.PLAYER_VIEW_STATE_PLAYING -> {
                        // This row counts as playing when either title or contentApiUrl equals the
                        // current media's; under Kotlin ==, null on both sides counts as equal.
                        if (playerDomainBridge?.currentMedia?.title == currentProgram?.title ||
                            playerDomainBridge?.currentMedia?.contentApiUrl == currentProgram?.contentApiUrl
                        )
                            setPlayButton(R.drawable.ic_pause)
                        else
                            setPlayButton(R.drawable.ic_play)
                    }
                    PlayerViewStateEnum.PLAYER_VIEW_STATE_STOPPED,
                    PlayerViewStateEnum.PLAYER_VIEW_STATE_ERROR -> {
                        // Stopped and error compare the title shown on the row, not the media
                        // title, before resetting to the play icon.
                        if (labelTitle.text == currentProgram?.title ||
                            playerDomainBridge?.currentMedia?.contentApiUrl == currentProgram?.contentApiUrl)
                            setPlayButton(R.drawable.ic_play)
                    }
                    PlayerViewStateEnum.PLAYER_VIEW_STATE_PAUSED -> {
                        // Pause resets to the play icon without checking which program is paused.
                        setPlayButton(R.drawable.ic_play)
                    }

                    PlayerViewStateEnum.PLAYER_VIEW_STATE_LOADING -> {
                        if (playerDomainBridge?.currentMedia?.title == currentProgram?.title ||
                            playerDomainBridge?.currentMedia?.contentApiUrl == currentProgram?.contentApiUrl) {
                            // Swaps the icon for the spinner; setPlayButton reverses this on the
                            // next playing, paused, stopped or error state.
                            pbPlay.visibility = View.VISIBLE
                            imgPlay.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Always hides the spinner and shows imgPlay, so any state that sets an icon ends a loading
     * display.
     */
    private fun setPlayButton(drawable: Int) {
        pbPlay.visibility = View.GONE
        imgPlay.visibility = View.VISIBLE
        imgPlay.setImageDrawable(
            ResourcesCompat.getDrawable(
                view.context.resources,
                drawable,
                null
            )
        )
    }

    /**
     * An alarm counts as set only when a broadcast matches this receiver, the "action_alarm"
     * action and request code program.id (0 if the id is null). Whatever schedules the alarm must
     * use the same three values for the lookup to find it.
     */
    private fun checkAlarm(program: ProgramVo): Boolean {
        val intent = Intent(view.context, ProgrammingAlarmReceiver::class.java)
        // With FLAG_NO_CREATE the lookup returns null when no alarm is pending for this program
        val pendingIntent =
            intent.let { alarmIntent ->
                alarmIntent.action = "action_alarm"

                PendingIntent.getBroadcast(
                    view.context,
                    program.id ?: 0,
                    alarmIntent,
                    PendingIntent.FLAG_NO_CREATE
                )
            }

        return pendingIntent != null
    }

    /**
     * A tap reports ProgrammingAlarmOffAction and switches to the off state at once. setAlarmOn
     * and setAlarmOff install each other, so taps alternate between the two actions.
     */
    private fun setAlarmOn(
        callback: (ProgrammingDayActionView) -> Unit,
        program: ProgramVo
    ) {
        imgPlay.setImageDrawable(
            ResourcesCompat.getDrawable(
                view.context.resources,
                R.drawable.ic_bell_on,
                null
            )
        )
        imgPlay.scaleType = ImageView.ScaleType.CENTER
        containerPlay.setOnClickListener {
            callback(ProgrammingDayActionView.ProgrammingAlarmOffAction(program))
            setAlarmOff(callback, program)
        }
    }

    /**
     * A tap reports ProgrammingAlarmAction and switches to the bell-on state immediately, without
     * confirming that an alarm was created.
     */
    private fun setAlarmOff(
        callback: (ProgrammingDayActionView) -> Unit,
        program: ProgramVo
    ) {
        imgPlay.setImageDrawable(
            ResourcesCompat.getDrawable(
                view.context.resources,
                R.drawable.ic_bell_off,
                null
            )
        )
        imgPlay.scaleType = ImageView.ScaleType.CENTER
        containerPlay.setOnClickListener {
            callback(ProgrammingDayActionView.ProgrammingAlarmAction(program))
            setAlarmOn(callback, program)
        }
    }
}
