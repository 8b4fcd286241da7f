package es.melrevex.group.presentationlayer.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.smartadserver.android.library.ui.SASBannerView

import es.melrevex.group.presentationlayer.databinding.ViewAdGoogleBannerViewBinding
import es.melrevex.group.presentationlayer.databinding.ViewAdSasBannerViewBinding

/**
 * Ad slot of a screen. It holds the banner of the provider that loads into it: each provider's
 * banner view is inflated into the slot the first time it is asked for.
 */
class CopeAdBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Smart AdServer banner of this slot. */
    val bannerSASBanner: SASBannerView? by lazy {
        // Inflated into this slot on first access, once per view; asking for both banners puts
        // both into the slot.
        ViewAdSasBannerViewBinding.inflate(LayoutInflater.from(context), this, true).viewAdSasBanner
    }

    /** Container of the Google banner of this slot. */
    val bannerGoogleView: ConstraintLayout? by lazy {
        // Like the Smart AdServer banner, this is attached to the slot when it is first asked for.
        ViewAdGoogleBannerViewBinding.inflate(LayoutInflater.from(context), this, true).viewAdGoogleBanner
    }

    /** Drops the banners of this slot when its screen goes away. */
    fun destroy() {
        // The lazy properties keep returning the views they inflated, even after they are removed
        // here.
        removeAllViews()
    }
}
