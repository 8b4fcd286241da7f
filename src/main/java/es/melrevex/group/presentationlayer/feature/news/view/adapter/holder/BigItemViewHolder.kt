/*
 * Binds a news item to a large card in a RecyclerView: title, lead, heading, main image with a
 * media-type icon, a goals grid, HTML results and two related-news lists. onBind handles only
 * ItemVo items; it fills each section in turn and shows or hides it according to the data. It
 * hands the nested lists to render helpers, which build a new adapter and layout manager on every
 * bind. User actions leave through the callback as NewsActionView values, except content clicks on
 * related news, which open a DetailNewsFragment directly on the hosting MainActivity. Every child
 * view is looked up by id on first use and then cached for the holder's lifetime.
 */
package es.melrevex.group.presentationlayer.feature.news.view.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.presentationlayer.domain.GoalVo
import es.melrevex.group.presentationlayer.domain.HtmlCopeVo
import es.melrevex.group.presentationlayer.domain.ItemVo
import es.melrevex.group.presentationlayer.domain.SearchItemVo
import es.melrevex.group.presentationlayer.feature.detail.view.adapter.CarrouselAdapter
import es.melrevex.group.presentationlayer.feature.detail.view.adapter.RelatedListAdapter
import es.melrevex.group.presentationlayer.feature.detail.view.ui.DetailNewsFragment
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.news.view.adapter.GoalsSungAdapter
import es.melrevex.group.presentationlayer.feature.news.view.adapter.action.NewsActionView
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.BlockNewsViewType
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.ItemNewsViewType
import es.melrevex.group.presentationlayer.feature.search.view.adapter.action.SearchActionView
import es.melrevex.group.presentationlayer.utils.fromHtml
import es.melrevex.group.presentationlayer.utils.inflateWebViewResults
import es.melrevex.group.presentationlayer.utils.loadWithGlide
import es.melrevex.group.presentationlayer.utils.setDefaultImageResource
import es.melrevex.group.presentationlayer.utils.setVisibility
import es.melrevex.group.presentationlayer.utils.MediaUtils
import es.melrevex.group.presentationlayer.R
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class BigItemViewHolder(itemView: View, private val blockType: BlockNewsViewType.BlockType) :
    BaseViewTypeHolder<ItemNewsViewType, NewsActionView>(itemView) {

    /**
     * The whole card is the click target; onBind replaces its listener on every bind, so it never
     * keeps an older item's action.
     */
    private val containerView: View = itemView

    private val lbTitle: AppCompatTextView by lazy { itemView.findViewById(R.id.item_home__label__title) }
    private val lbTitleImgeItem: TextView by lazy { itemView.findViewById(R.id.item_home__heading) }

    private val lbDescription: AppCompatTextView by lazy { itemView.findViewById(R.id.item_home__label__description) }
    private val imgItem: ImageView by lazy { itemView.findViewById(R.id.item_home__img) }
    private val imgTypeItem: ImageView by lazy { itemView.findViewById(R.id.item_home__img__type) }

    private val goalsView: View by lazy { itemView.findViewById(R.id.item_home__layout__goals) }
    private val localGoalsRecyclerView: RecyclerView by lazy { goalsView.findViewById(R.id.view_news_goal__rv__local) }

    private val containerResults: LinearLayout by lazy { itemView.findViewById(R.id.item_home__container__results) }
    private val relatedsImageRecyclerView: RecyclerView by lazy { itemView.findViewById(R.id.item_home__recycler__relateds_image) }

    private val relatedsRecyclerView: RecyclerView by lazy { itemView.findViewById(R.id.item_home__recycler__relateds_no_image) }

    override fun onBind(
        item: ItemNewsViewType, callback: (NewsActionView) -> Unit
    ) {
        // Any other ItemNewsViewType only gets a click listener that emits NewsActionView.None.
        if (item is ItemVo) {
            // Empty or null text clears the title and lead, so a recycled view shows nothing
            // from the previous item.
            lbTitle.text = if (!item.title.isNullOrEmpty()) item.title.fromHtml() else ""
            lbDescription.text = if (!item.lead.isNullOrEmpty()) item.lead.fromHtml() else ""
            // The heading label is hidden when there is no heading text and shown again when a
            // later item has one.
            if (!item.heading.isNullOrEmpty()) {
                lbTitleImgeItem.setVisibility(true)
                lbTitleImgeItem.text = item.heading.fromHtml()
            } else {
                lbTitleImgeItem.setVisibility(false)
            }

            if (!item.media.isNullOrEmpty()) {
                // Only the first media entry decides both the type icon and the main image; any
                // further entries are ignored here.
                val media = item.media.first()
                val type = MediaUtils.Type.getMediaType(media.type)
                val mediaType = media.type
                // Only audio, video and podcast get an icon. An empty type, images, news and
                // unknown types hide the icon view; a typed media shows it again after reuse.
                if (mediaType.isNullOrEmpty().not() && type != MediaUtils.Type.IMAGE && type != MediaUtils.Type.NEWS && type != MediaUtils.Type.UNKNOWN) {
                    val icon = ContextCompat.getDrawable(
                        imgTypeItem.context, when (type) {
                            MediaUtils.Type.AUDIO -> R.drawable.ic_sound
                            MediaUtils.Type.VIDEO -> R.drawable.ic_video_red
                            MediaUtils.Type.PODCAST -> R.drawable.ic_podcast
                            else -> R.drawable.ic_emty
                        }
                    )
                    if (icon != null) {
                        DrawableCompat.setTint(
                            icon,
                            ContextCompat.getColor(imgTypeItem.context, R.color.icon_multimedia_big_news)
                        )
                        imgTypeItem.setImageDrawable(icon)
                        imgTypeItem.visibility = View.VISIBLE
                    }
                } else {
                    imgTypeItem.visibility = View.GONE
                }

                // The image source falls back in order: the best preset's image, then its file,
                // then the item's own image. For example, a preset with a null image and a file
                // URL loads the file, and a null preset loads item.image.
                val bestMedia = MediaUtils.Presset.getBestMedia(media.media)
                imgItem.loadWithGlide(
                    bestMedia?.image ?: bestMedia?.file ?: item.image,
                    R.drawable.ic_place_holder_home
                )
            } else {
                // Without media, the placeholder is set directly and the type icon is hidden, so a
                // recycled card keeps neither the old picture nor the old icon.
                imgItem.setDefaultImageResource(
                    R.drawable.ic_place_holder_home,
                    imgItem.context
                )
                imgTypeItem.visibility = View.GONE
            }

            val itemVo = item as ItemVo
            // The goals block is shown when either team has goals, so a match with only visitor
            // goals still shows the grid; renderGoals then merges both lists.
            if (itemVo.golLocal.isNullOrEmpty().not()) {
                goalsView.setVisibility(true)
                renderGoals(itemVo, callback)
            } else if (itemVo.golVisitante.isNullOrEmpty().not()) {
                goalsView.setVisibility(true)
                renderGoals(itemVo, callback)
            } else {
                goalsView.setVisibility(false)
            }

            // Results are rendered before the related lists; renderResults hides its container
            // when the list is null or empty.
            renderResults(itemVo.results)
            // The listener passes the bound ItemVo itself, so the receiver gets the same object
            // that was rendered.
            containerView.setOnClickListener {
                itemVo.also {
                    callback.invoke(NewsActionView.ItemContentClickAction(it))
                }
            }
            // Renderizar relacionadas con imagen
            itemVo.highlightRelatedsWithImg?.let { relatedWithImg ->
                relatedsImageRecyclerView.setVisibility(true)
                // A non-null but empty list still leaves the carousel visible with no entries;
                // only null hides it.
                renderRelatedsImage(relatedWithImg)
            } ?: relatedsImageRecyclerView.setVisibility(false)

            // The related list without images follows the same rule: null hides it and any
            // non-null list shows it, and this list also forwards podcast and video actions
            // through the callback.
            itemVo.highlightRelatedsWithoutImg?.let { relatedWithoutImg ->
                relatedsRecyclerView.setVisibility(true)
                renderRelateds(relatedWithoutImg, callback)
            } ?: relatedsRecyclerView.setVisibility(false)
        } else {
            containerView.setOnClickListener { callback.invoke(NewsActionView.None) }
        }

    }

    /**
     * The local goals, then the visitor goals, are rendered in a two-column grid, so either side's
     * goals keep the view shown. The adapter and layout manager are rebuilt on each bind.
     */
    private fun renderGoals(item: ItemVo, callback: (NewsActionView) -> Unit) {
        // The local goals come first. For example, two local goals and one visitor goal give three
        // entries, which the two-column grid lays out as two rows.
        val goals = item.golLocal.orEmpty() + item.golVisitante.orEmpty()
        if (goals.isNotEmpty()) {
            goalsView.setVisibility(true)
            localGoalsRecyclerView.adapter = createAdapter(goals, callback)
            localGoalsRecyclerView.layoutManager =
                GridLayoutManager(localGoalsRecyclerView.context, 2)
        } else{
            goalsView.setVisibility(false)
        }
    }

    /**
     * Receives the item's results list, which may be null; null and empty are treated alike.
     */
    private fun renderResults(results: List<HtmlCopeVo>?) {
        if (results.isNullOrEmpty()) {
            containerResults.visibility = View.GONE
        } else {
            containerResults.visibility = View.VISIBLE
            results.forEach { htmlCopeVo ->
                if (htmlCopeVo.html.isNullOrEmpty().not()) {
                    // Each result with non-empty html clears the container before inflating, so
                    // only the last such entry stays visible. The container is made VISIBLE again
                    // for a non-empty list.
                    containerResults.removeAllViews()
                    containerResults.inflateWebViewResults(htmlCopeVo.html ?: "")
                }
            }
        }
    }

    /**
     * A null goals list reaches the adapter as null; otherwise the adapter gets a mutable copy of
     * the list.
     */
    private fun createAdapter(
        goals: List<GoalVo>?,
        callback: (NewsActionView) -> Unit
    ): GoalsSungAdapter {
        return GoalsSungAdapter(goals?.toMutableList()) {
            // Every goal action is forwarded unchanged to the card's callback.
            callback(it)
        }
    }

    private fun renderRelatedsImage(relateds: List<SearchItemVo>) {
        relatedsImageRecyclerView.apply {
            // The horizontal layout manager is created fresh on every bind, alongside the adapter.
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The adapter is replaced on each bind, so a recycled holder shows the current
            // relateds.
            adapter = createRelatedsImageAdapter(relateds)
        }
    }

    private fun renderRelateds(relateds: List<SearchItemVo>, callback: (NewsActionView) -> Unit) {
        relatedsRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Same as the image carousel: the adapter is replaced on each bind, so a recycled
            // holder shows the current related list.
            adapter = createdRelatedsListAdapter(relateds, callback)
        }
    }

    /**
     * Only ItemContentAction is handled; the carousel's other actions are dropped, and the card's
     * callback is not involved.
     */
    private fun createRelatedsImageAdapter(relateds: List<SearchItemVo>?): CarrouselAdapter {
        return CarrouselAdapter(relateds?.toMutableList()) { action ->
            if (action is SearchActionView.ItemContentAction) {
                val item = action.item
                handleRelatedNewsClick(item)
            }
        }
    }

    /**
     * Maps the list's actions in three ways: a content click opens the detail screen, while
     * podcast and video clicks go out through the callback.
     */
    private fun createdRelatedsListAdapter(
        relateds: List<SearchItemVo>?,
        callback: (NewsActionView) -> Unit
    ): RelatedListAdapter {
        return RelatedListAdapter(relateds?.toMutableList()) { action ->
            if (action is SearchActionView.ItemContentAction) {
                val item = action.item
                handleRelatedNewsClick(item)
            } else if (action is SearchActionView.ItemRelatedPodcast) {
                val item = action.item
                // Only the first entry of mediaX is forwarded; a null or empty mediaX sends the
                // action with null.
                callback.invoke(NewsActionView.ItemPodcastAction(item.mediaX?.firstOrNull()))
            } else if (action is SearchActionView.ItemRelatedVideo) {
                val item = action.item
                // The video case follows the podcast case: the first mediaX entry, or null, is
                // wrapped in ItemVideoAction.
                callback.invoke(NewsActionView.ItemVideoAction(item.mediaX?.firstOrNull()))
            }
        }
    }


    /**
     * The holder's context must be a MainActivity, otherwise the cast throws ClassCastException
     * when the click is handled.
     */
    private fun handleRelatedNewsClick(item: SearchItemVo) {
        val mainActivity = containerView.context as MainActivity
        val fragment =
            DetailNewsFragment.newInstance(bundleOf("url_detail" to item.contentApiUrl))
        // The fragment is added with the localized news title.
        mainActivity.addFragment(fragment, containerView.context.getString(R.string.news), true)
    }
}
