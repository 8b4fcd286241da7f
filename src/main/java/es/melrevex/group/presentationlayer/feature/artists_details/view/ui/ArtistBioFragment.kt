/*
 * Shows an artist's biography from an ArtistDetailsVo read from the fragment arguments under the
 * key "artist_details". onCreateView inflates the layout, and onViewCreated calls renderArtistBio
 * only when that value is present. renderArtistBio fills or hides each info row, the awards, the
 * website, the social icons and the bio text. Info rows are built by renderInfoLabel as one
 * two-font Spannable, and the social icons are wired by renderSocialNetworks. Every view field is
 * a lazy lookup on view, so it must be read only after onCreateView has returned a view.
 */
package es.melrevex.group.presentationlayer.feature.artists_details.view.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.ArtistDetailsVo
import es.melrevex.group.presentationlayer.domain.SocialNetworksVo
import es.melrevex.group.presentationlayer.utils.CustomTypefaceSpan
import es.melrevex.group.presentationlayer.utils.dateFormat
import es.melrevex.group.presentationlayer.utils.fromHtml
import es.melrevex.group.presentationlayer.utils.openLink
import es.melrevex.group.presentationlayer.utils.setVisibility
import es.melrevex.group.presentationlayer.utils.UlTagHandler

class ArtistBioFragment : Fragment() {

    /**
     * Each lazy field runs findViewById on view!! the first time it is read and keeps that result,
     * so reading it while the fragment has no view throws a NullPointerException.
     */
    private val realNameLabel by lazy {
        view!!.findViewById<TextView>(R.id.fragment_artist_bio__label__real_name)
    }

    private val birthplaceLabel by lazy {
        view!!.findViewById<TextView>(R.id.fragment_artist_bio__label__birthplace)
    }

    private val birthdayLabel by lazy {
        view!!.findViewById<TextView>(R.id.fragment_artist_bio__label__birthday)
    }

    private val membersLabel by lazy {
        view!!.findViewById<TextView>(R.id.fragment_artist_bio__label__members)
    }

    private val genresLabel by lazy {
        view!!.findViewById<TextView>(R.id.fragment_artist_bio__label__genres)
    }

    private val recordLabel by lazy {
        view!!.findViewById<TextView>(R.id.fragment_artist_bio__label__record_label)
    }

    private val awardsHeader by lazy {
        view!!.findViewById<TextView>(R.id.fragment_artist_bio__label__awards_header)
    }

    private val awardsLabel by lazy {
        view!!.findViewById<TextView>(R.id.fragment_artist_bio__label__awards)
    }

    private val webLabel by lazy {
        view!!.findViewById<TextView>(R.id.fragment_artist_bio__label__website)
    }

    private val tvTitleBio by lazy {
        view!!.findViewById<TextView>(R.id.fragment_artist_bio__label__title)
    }

    private val socialNetworksContainer by lazy {
        view!!.findViewById<LinearLayout>(R.id.fragment_artist_bio__container__social_networks)
    }

    private val facebookImg by lazy {
        view!!.findViewById<ImageView>(R.id.fragment_artist_bio__img__facebook)
    }

    private val twitterImg by lazy {
        view!!.findViewById<ImageView>(R.id.fragment_artist_bio__img__twitter)
    }

    private val instagramImg by lazy {
        view!!.findViewById<ImageView>(R.id.fragment_artist_bio__img__instagram)
    }

    private val youtubeImg by lazy {
        view!!.findViewById<ImageView>(R.id.fragment_artist_bio__img__youtube)
    }

    private val bioLabel by lazy {
        view!!.findViewById<TextView>(R.id.fragment_artist_bio__label__bio)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_artist_bio, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key must match the one the caller put in the Bundle given to newInstance; with no
        // arguments or no value under it, nothing is rendered and the inflated layout stays as it
        // is.
        val artistDetails = arguments?.getParcelable<ArtistDetailsVo>("artist_details")
        artistDetails?.let { item ->
                renderArtistBio(item)
        }
    }

    private fun renderArtistBio(artistDetails: ArtistDetailsVo) {
        // Both sides are lowercased before comparing, so a type of "Artist" matches a tab string
        // of "artist" and picks the bio title; any other type picks the history title. If the type
        // is null and context is also null, both sides are null and the bio title is chosen.
        val type = artistDetails.type?.toLowerCase()
        val typeArtist = context?.getString(R.string.artist_details__tab__artist)?.toLowerCase()
        if (type == typeArtist) {
            tvTitleBio.text = context?.getString(R.string.artist_details__tab__bio)
        } else {
            tvTitleBio.text = context?.getString(R.string.artist_details__tab__history)
        }

        // Optional rows are only ever set to GONE here and never back to VISIBLE, so a shown row
        // relies on the visibility set in the layout.
        if (artistDetails.realName.isNullOrEmpty()) {
            realNameLabel.visibility = View.GONE
        } else {
            val label = getString(R.string.artist_bio__real_name)
            realNameLabel.text = renderInfoLabel(label, artistDetails.realName)
        }

        if (artistDetails.origin.isNullOrEmpty()) {
            birthplaceLabel.visibility = View.GONE
        } else {
            val label = getString(R.string.artist_bio__origin)
            birthplaceLabel.text = renderInfoLabel(label, artistDetails.origin)
        }

        if (artistDetails.birthday.isNullOrEmpty()) {
            birthdayLabel.visibility = View.GONE
        } else {
            val label = getString(R.string.artist_bio__birthday)
            // The birthday string is reformatted with the pattern "dd MMMM yyyy" before it is
            // joined to its title.
            birthdayLabel.text = renderInfoLabel(label, artistDetails.birthday?.dateFormat("dd MMMM yyyy"))
        }

        // As of now, we're not shining light to this information.
        membersLabel.visibility = View.GONE
        // Genres and record label are hidden whatever the data holds.
        genresLabel.visibility = View.GONE
        recordLabel.visibility = View.GONE

        // The header is shown only when awards has content; the awards text is parsed from HTML
        // with a UlTagHandler.
        if (artistDetails.awards.isNullOrEmpty()) {
            awardsHeader.setVisibility(false)
            awardsLabel.setVisibility(true)
        } else {
            awardsHeader.setVisibility(true)
            awardsLabel.setVisibility(true)
            awardsLabel.text = artistDetails.awards?.fromHtml(UlTagHandler())
        }

        if (artistDetails.website.isNullOrEmpty()) {
            webLabel.visibility = View.GONE
        } else {
            val label = getString(R.string.artist_bio__website)
            webLabel.text = renderInfoLabel(label, artistDetails.website)
        }

        // The container is hidden only when socialNetworks is null; if it is present with all four
        // networks null, each icon hides itself while the container stays visible.
        artistDetails.socialNetworks?.let { item ->
            renderSocialNetworks(item)
        } ?: run {
            socialNetworksContainer.visibility = View.GONE
        }

        // When bio is null or empty the label keeps whatever text the layout gave it.
        if (artistDetails.bio.isNullOrEmpty().not()) bioLabel.text = artistDetails.bio?.fromHtml()
    }

    /**
     * Each of the four networks follows one pattern: if present, a click opens its url through the
     * current context, and a click is ignored when the fragment has no context; if absent, its
     * icon is set to GONE.
     */
    private fun renderSocialNetworks(socialNetworksVo: SocialNetworksVo) {
        socialNetworksVo.facebook?.let { item ->
            facebookImg.setOnClickListener {
                context?.let { it.openLink(item.url) }
            }
        } ?: run {
            facebookImg.visibility = View.GONE
        }

        socialNetworksVo.instagram?.let { item ->
            instagramImg.setOnClickListener {
                context?.let { it.openLink(item.url) }
            }
        } ?: run {
            instagramImg.visibility = View.GONE
        }

        socialNetworksVo.twitter?.let { item ->
            twitterImg.setOnClickListener {
                context?.let { it.openLink(item.url) }
            }
        } ?: run {
            twitterImg.visibility = View.GONE
        }

        socialNetworksVo.youtube?.let { item ->
            youtubeImg.setOnClickListener {
                context?.let { it.openLink(item.url) }
            }
        } ?: run {
            youtubeImg.visibility = View.GONE
        }
    }

    /**
     * Joins title and content with two spaces and sets semibold over the title and regular over
     * the rest. For example, title "Origin" and content "Madrid" give "Origin  Madrid", with
     * semibold on 0–6 and regular on 6–14. With no context, plain text is returned without spans.
     */
    private fun renderInfoLabel(title: String, content: Any?): Spannable {
        val spannable = SpannableString(title.plus("  ").plus(content))
        context?.let {
            val semiboldFont = ResourcesCompat.getFont(it, R.font.worksans_semibold)
            spannable.setSpan(CustomTypefaceSpan(semiboldFont), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            val regularFont = ResourcesCompat.getFont(it, R.font.worksans_regular)
            spannable.setSpan(CustomTypefaceSpan(regularFont), title.length, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannable
    }

    companion object {

        const val TAG = "ArtistBioFragment"

        /**
         * data becomes the fragment arguments and should hold an ArtistDetailsVo under
         * "artist_details" for anything to render.
         */
        fun newInstance(data: Bundle? = null) = ArtistBioFragment().apply {
            arguments = data
        }

    }
}
