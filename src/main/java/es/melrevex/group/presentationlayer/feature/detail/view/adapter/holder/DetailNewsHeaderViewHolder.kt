/*
 * Fills one recycler row with a news detail header: heading, title, lead, the first author with up
 * to three social icons, a date line, read time, embedded HTML results, a goals list, and a media
 * header with gallery arrows and play controls. onBind accepts only NewsHeaderVo items, and
 * renderDetail then calls the helpers in a fixed order, ending with renderHeader. No tap is
 * handled here; every listener turns the tap into a SearchActionView and passes it to the callback
 * given at bind time. changeImageHeader is called from outside when the gallery position changes
 * and redraws only the media image, its footer, click target, play controls and arrows.
 */
package es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.AuthorDetailsVo
import es.melrevex.group.presentationlayer.domain.GoalVo
import es.melrevex.group.presentationlayer.domain.HtmlCopeVo
import es.melrevex.group.presentationlayer.domain.MediaXVo
import es.melrevex.group.presentationlayer.domain.NewsHeaderVo
import es.melrevex.group.presentationlayer.feature.news.view.adapter.GoalsSungAdapter
import es.melrevex.group.presentationlayer.feature.news.view.adapter.action.NewsActionView
import es.melrevex.group.presentationlayer.feature.search.view.adapter.action.SearchActionView
import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType
import es.melrevex.group.presentationlayer.utils.MediaUtils
import es.melrevex.group.presentationlayer.utils.dateFormat
import es.melrevex.group.presentationlayer.utils.fromHtml
import es.melrevex.group.presentationlayer.utils.htmlToText
import es.melrevex.group.presentationlayer.utils.inflateWebViewResults
import es.melrevex.group.presentationlayer.utils.loadWithGlide
import es.melrevex.group.presentationlayer.utils.setVisibility
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

/**
 * One holder is reused across binds. Views hidden in one bind are not always made visible again by
 * the branches that set their text.
 */
internal class DetailNewsHeaderViewHolder(itemView: View) : BaseViewTypeHolder<ItemSearchViewType, SearchActionView>(itemView) {

    /**
     * Each view is found by id on first access and then cached for the life of the holder, so
     * later binds skip the lookup.
     */
    private val labelHeading by lazy { itemView.findViewById<AppCompatTextView>(R.id.fragment_detail__label__heading) }
    private val labelTitle by lazy { itemView.findViewById<AppCompatTextView>(R.id.fragment_detail__label__title) }
    private val labelSubtitle by lazy { itemView.findViewById<AppCompatTextView>(R.id.fragment_detail__label__subtitle) }
    private val imgMedia by lazy { itemView.findViewById<ImageView>(R.id.fragment_detail__img__media) }
    private val labelMediaInfo by lazy { itemView.findViewById<AppCompatTextView>(R.id.fragment_detail__label__media_info) }
    private val resultsContainer by lazy { itemView.findViewById<LinearLayout>(R.id.fragment_detail__container__results) }
    private val goalsLayout by lazy { itemView.findViewById<View>(R.id.fragment_detail__layout__goals) }
    private val localGoalsRV by lazy { goalsLayout.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.view_news_goal__rv__local) }
    private val labelDate by lazy { itemView.findViewById<AppCompatTextView>(R.id.fragment_detail__label__date) }
    private val labelReadTime by lazy { itemView.findViewById<AppCompatTextView>(R.id.fragment_detail__label__time_reader) }
    private val authorContainer by lazy { itemView.findViewById<LinearLayout>(R.id.fragment_detail__container__author_divider) }
    private val authorName by lazy { itemView.findViewById<TextView>(R.id.fragment_detail__label__author_name) }
    private val authorImg by lazy { itemView.findViewById<ImageView>(R.id.fragment_detail__img__author) }
    private val authorLead by lazy { itemView.findViewById<TextView>(R.id.fragment_detail__label__author_lead) }
    private val containerRss by lazy { itemView.findViewById<LinearLayout>(R.id.fragment_detail_author__layout__icons) }
    private val authorRss1 by lazy { itemView.findViewById<ImageView>(R.id.fragment_detail_author__img__1) }
    private val authorRss2 by lazy { itemView.findViewById<ImageView>(R.id.fragment_detail_author__img__2) }
    private val authorRss3 by lazy { itemView.findViewById<ImageView>(R.id.fragment_detail_author__img__3) }
    private val containerPlay by lazy { itemView.findViewById<FrameLayout>(R.id.fragment_detail__container__play) }
    private val containerInfo by lazy { itemView.findViewById<LinearLayout>(R.id.fragment_detail__container__play_info) }
    private val imgMediaType by lazy { itemView.findViewById<ImageView>(R.id.fragment_detail__img__media_type) }
    private val labelDuration by lazy { itemView.findViewById<TextView>(R.id.fragment_detail__label__media_duration) }
    private val previousMedia by lazy { itemView.findViewById<ImageView>(R.id.fragment_detail__img__previous_media) }
    private val nextMedia by lazy { itemView.findViewById<ImageView>(R.id.fragment_detail__img__next_media) }
    /**
     * Used only for its context, to read and format string resources.
     */
    private val container = itemView

    /**
     * Items of any other type are ignored, and the row keeps whatever it last showed.
     */
    override fun onBind(item: ItemSearchViewType, callback: (SearchActionView) -> Unit) {
        (item as? NewsHeaderVo)?.also { renderDetail(it, callback) }
    }

    private fun renderDetail(detail: NewsHeaderVo, callback: (SearchActionView) -> Unit) {
        if (detail.heading.isNullOrEmpty()) {
            labelHeading.visibility = View.GONE
        } else {
            labelHeading.text = detail.heading
        }

        // Only a non-empty title is written. A null or empty title leaves the label's previous
        // text in place.
        detail.title?.also { if (it.isNotEmpty()) labelTitle.text = it }

        if (!detail.lead.isNullOrEmpty()) {
            // The lead is parsed as HTML, so tags in it show as styled text instead of raw markup.
            labelSubtitle.text = detail.lead.fromHtml()
        }

        setAuthorView(detail, callback)

        // Both dates go into the one R.string.date_info template; see getTextDataDate for the
        // patterns.
        labelDate.text = getTextDataDate(detail.publicationDate, detail.lastModifiedDate)

        // Only exactly zero hides the label. Any other value, negative ones included, is formatted
        // into R.string.read_time.
        if (detail.readTime == 0) {
            labelReadTime.visibility = View.GONE
        } else {
            labelReadTime.text = String.format(container.context.getString(R.string.read_time), detail.readTime)
        }

        renderResults(detail.results)
        renderGoals(detail, callback)
        // The header runs last, after text, author, results and goals are set.
        renderHeader(detail, callback)
    }

    private fun renderHeader(detail: NewsHeaderVo, callback: (SearchActionView) -> Unit) {
        // The stream wins over the gallery. For example, with streaming null and media [a, b], the
        // header uses a.
        val multimedia = detail.streaming ?: detail.media?.firstOrNull()

        // While streaming, the picture still comes from the first media entry's file. An empty
        // media list is treated like a null one.
        if (detail.streaming != null) {
            val media = MediaUtils.Presset.getBestMedia(detail.media?.firstOrNull()?.media)
            imgMedia.loadWithGlide(media?.file.toString(), R.drawable.ic_place_holder_news)

        } else {
            val media = MediaUtils.Presset.getBestMedia(multimedia?.media)
            // The image source falls back from the best media's image, to its file, to the first
            // thumbnail, when there is one.
            imgMedia.loadWithGlide((media?.image ?: media?.file) ?: multimedia?.thumb?.firstOrNull()?.file, R.drawable.ic_place_holder_news)
        }

        // The footer is the formatted footer-and-author line. When there is no author name,
        // getTitleFooterMedia returns null and the plain media title is used instead.
        if (!multimedia?.title.isNullOrEmpty()) {
            labelMediaInfo.text = getTitleFooterMedia(multimedia) ?: multimedia?.title
        }

        imgMedia.contentDescription = detail.title

        // Setting a new listener replaces the old one, so rebinding never stacks click handlers.
        imgMedia.setHeaderOnClick(multimedia, callback)

        // Arrows appear only for a non-empty media list with no stream. Position 0 always hides
        // "previous". With one entry, lastIndex is 0, so "next" is hidden too.
        if (!detail.media.isNullOrEmpty() && detail.streaming == null) {
            imgMedia.also {
                setNextPreviousImages(detail, 0)

                previousMedia.setOnClickListener {
                    callback(SearchActionView.ItemPreviousMediaAction)
                }

                nextMedia.setOnClickListener {
                    callback(SearchActionView.ItemNextMediaAction)
                }
            }
        } else {
            previousMedia.setVisibility(false)
            nextMedia.setVisibility(false)
        }

        // Play controls are hidden only for an image with no stream. Every other case shows them,
        // including a null multimedia, which gets the sound icon.
        if (multimedia?.type == "image" && detail.streaming == null) {
            hideMediaButtons()
        } else {
            setMediaButtons(multimedia)
        }
    }

    private fun setAuthorView(detail: NewsHeaderVo, callback: (SearchActionView) -> Unit) {
        // Only the first author is shown. A null or empty list hides the whole author block.
        detail.authors?.takeIf { it.isNotEmpty() }?.also {
            val authorDetails = it.first()

            // The block is hidden only when both icon and name are empty. If either one is
            // present, the block is shown.
            if (authorDetails.icon.isNullOrEmpty() && authorDetails.name.isNullOrEmpty()) {
                authorContainer.setVisibility(false)
            } else {
                authorContainer.setVisibility(true)

                authorName.setOnClickListener {
                    // At click time the list is read again instead of using authorDetails. It was
                    // non-empty when checked above.
                    callback(SearchActionView.ItemAuthorAction(detail.authors!!.first()))
                }

                loadHeaderButtons(authorDetails)
                // The author lead is rendered as legacy-mode HTML. A null or empty lead hides the
                // label.
                authorDetails.lead.takeIf { !it.isNullOrEmpty() }?.also {
                    authorLead.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                } ?: run { authorLead.visibility = View.GONE }

                authorDetails.icon?.takeIf { it.isNotEmpty() }?.also {
                    authorImg.loadWithGlide(authorDetails.icon, R.drawable.ic_place_holder_news, true)
                }

                authorName.text = authorDetails.name

                // The name colour marks whether a content API URL exists: black without one,
                // colorSecondary with one.
                if (authorDetails.contentApiUrl.isNullOrEmpty()) {
                    authorName.setTextColor(ContextCompat.getColor(authorName.context, R.color.black))
                } else {
                    authorName.setTextColor(ContextCompat.getColor(authorName.context, R.color.colorSecondary))
                }
            }
        } ?: run { authorContainer.setVisibility(false) }
    }

    private fun setMediaButtons(multiMedia: MediaXVo?) {
        // A null or unknown type falls back to the sound icon, the same as "audio".
        val resources = when (multiMedia?.type) {
            "podcast" -> R.drawable.ic_podcast
            "audio" -> R.drawable.ic_sound
            "video" -> R.drawable.ic_video_red
            else -> R.drawable.ic_sound
        }
        imgMediaType.setImageResource(resources)

        val media = MediaUtils.Presset.getBestMedia(multiMedia?.media)
        // The duration comes from the preset's best media entry. If there is none, the label gets
        // null text.
        labelDuration.text = media?.duration

        containerPlay.visibility = View.VISIBLE
        containerInfo.visibility = View.VISIBLE
    }

    private fun hideMediaButtons() {
        containerPlay.setVisibility(false)
        containerInfo.setVisibility(false)
    }

    /**
     * Called when the gallery position changes. It reads the entry at position (or the stream) for
     * title and image, and uses position for the arrows as well.
     */
    fun changeImageHeader(detail: NewsHeaderVo, position: Int, callback: (SearchActionView) -> Unit) {
        // With a stream, the stream is shown whatever the position, but position still drives the
        // arrows. An out-of-range position with no stream does nothing.
        val multimedia = detail.streaming ?: detail.media?.getOrNull(position)

        if (multimedia != null) {
            if (!multimedia.title.isNullOrEmpty()) {
                // Unlike renderHeader, the fallback here is the article title, not the media
                // title.
                labelMediaInfo.text = getTitleFooterMedia(multimedia) ?: detail.title
            }

            val media = MediaUtils.Presset.getBestMedia(multimedia.media)
            imgMedia.loadWithGlide((media?.image ?: media?.file) ?: multimedia.thumb?.firstOrNull()?.file, R.drawable.ic_place_holder_news)

            imgMedia.setHeaderOnClick(multimedia, callback)

            // Here only the type decides. A stream of type "image" hides the controls, while
            // renderHeader would show them.
            if (multimedia.type != "image") {
                setMediaButtons(multimedia)
            } else {
                hideMediaButtons()
            }

            setNextPreviousImages(detail, position)
        }
    }

    private fun setNextPreviousImages(detail: NewsHeaderVo, position: Int) {
        // With three media entries, position 2 hides "next" and position 1 shows it. With a
        // stream, or with a null media list, "next" stays visible.
        if (detail.media != null && position >= detail.media.lastIndex && detail.streaming == null) {
            nextMedia.setVisibility(false)
        } else {
            nextMedia.setVisibility(true)
        }

        if (position <= 0) {
            previousMedia.setVisibility(false)
        } else {
            previousMedia.setVisibility(true)
        }
    }

    private fun ImageView.setHeaderOnClick(multiMedia: MediaXVo?, callback: (SearchActionView) -> Unit) {
        // Audio and podcast types send an audio action. The listed video-like types, and any other
        // non-null type, send a video action.
        when (multiMedia?.type) {
            "audio", "podcast" -> setOnClickListener {
                callback.invoke(SearchActionView.ItemMediaAudioAction(multiMedia))
            }
            "video", "religion", "trece", "en-vivo" -> setOnClickListener {
                callback.invoke(SearchActionView.ItemMediaVideoAction(multiMedia))
            }
            else -> setOnClickListener {
                // With null media, the tap returns early and the callback is never invoked.
                val action = SearchActionView.ItemMediaVideoAction(multiMedia ?: return@setOnClickListener)
                callback.invoke(action)
            }
        }
    }

    private fun renderResults(results: List<HtmlCopeVo>?) {
        // A null or empty list hides the container.
        results?.takeIf { it.isNotEmpty() }?.also {
            resultsContainer.setVisibility(true)

            // WebViews are inflated only into an empty container. A later bind keeps the children
            // already added, and entries with empty HTML are skipped.
            if (resultsContainer.childCount == 0) {
                it.forEach { html ->
                    if (!html.html.isNullOrEmpty()) resultsContainer.inflateWebViewResults(html.html)
                }
            }
        } ?: run {
            resultsContainer.setVisibility(false)
        }
    }

    private fun renderGoals(detail: NewsHeaderVo, callback: (SearchActionView) -> Unit) {
        // A null or empty goals list hides the goals layout.
        if (detail.goals.isNullOrEmpty()) {
            goalsLayout.setVisibility(false)
        } else {
            goalsLayout.setVisibility(true)

            // The goals adapter is created on each bind, so a rebound header shows its own goals.
            localGoalsRV.layoutManager = LinearLayoutManager(localGoalsRV.context)
            localGoalsRV.adapter = createGoalsAdapter(detail.goals, callback)
        }
    }

    private fun createGoalsAdapter(goals: List<GoalVo>?, callback: (SearchActionView) -> Unit): GoalsSungAdapter {
        // The goals are copied into a new mutable list for the adapter. Only goal clicks are
        // forwarded, as ItemGoalAction, and every other adapter action is dropped.
        return GoalsSungAdapter(
            goals?.toMutableList(),
            {
                when (it) {
                    is NewsActionView.ItemGoalClickAction -> {
                        callback.invoke(SearchActionView.ItemGoalAction(it.goal))
                    }
                    else -> {}
                }
            }
        )
    }

    /**
     * The publication date shows day, month and year. The modified date also shows the time. Both
     * are uppercased, so a month abbreviation appears in capitals.
     */
    private fun getTextDataDate(publicationDate: String?, lastModifiedDate: String?): String {
        return String.format(
            container.context.getString(R.string.date_info),
            publicationDate.dateFormat("dd MMM yyyy").toUpperCase(),
            lastModifiedDate.dateFormat("dd MMM yyyy - HH:mm").toUpperCase()
        )
    }

    private fun getTitleFooterMedia(multimedia: MediaXVo?): Spanned? {
        // The author is the first media author's name, or an empty string when there are no
        // authors.
        val author = multimedia?.authors?.takeIf { it.isNotEmpty() }?.first()?.name ?: ""

        // The HTML line renders the footer in bold black, then a bar, then the author in red. Both
        // parts go through htmlToText before being inserted.
        val line = "<b><font color='#000000'>${multimedia?.footer.htmlToText()}</font></b> |" +
                " <font color='#da291c'>${author.htmlToText()}" +
                "</font> <font color='#333333'></font>"

        // A blank author returns null, which tells both callers to use their own fallback text.
        return if (author.isNotBlank())
            line.fromHtml()
        else
            null
    }

    private fun loadHeaderButtons(authorDetails: AuthorDetailsVo) {
        // index counts every social entry, including platforms other than the three handled, and
        // picks which of the three icon slots the next entry fills.
        var index = 0

        val buttons = listOf(
            authorRss1,
            authorRss2,
            authorRss3
        )

        if (!authorDetails.socialNetworks.isNullOrEmpty()) {
            authorDetails.socialNetworks.forEach {
                when (it.platform) {
                    "twitter" -> buttons.getOrNull(index)?.socialOnClick(it.value, R.drawable.ic_social_twitter)
                    "instagram" -> buttons.getOrNull(index)?.socialOnClick(it.value, R.drawable.ic_social_instagram)
                    "facebook" -> buttons.getOrNull(index)?.socialOnClick(it.value, R.drawable.ic_social_facebook)
                }
                index++
            }
        }

        // With no social entries, index stays 0 and the whole icon row is hidden.
        if (index == 0) {
            containerRss.visibility = View.GONE
        } else {
            for (position in index until authorDetails.socialNetworks!!.size) {
                buttons[index].visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Sets the icon, makes the slot visible, and sets a tap that opens the URL with an ACTION_VIEW
     * intent.
     */
    private fun ImageView.socialOnClick(url: String?, imageSrc: Int) {
        setOnClickListener {
            val feedIntent = Intent()
                .apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse(url)
                }
            // The intent is started from the view's own context, with no options bundle.
            ContextCompat.startActivity(context, feedIntent, null)
        }
        setImageResource(imageSrc)
        visibility = View.VISIBLE
    }
}
