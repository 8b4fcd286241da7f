/*
 * Shows a bottom sheet of actions for one media item, built from a ShareMenuVo passed in the
 * arguments. The view model turns that data into rows, and each state it emits replaces the
 * adapter's items. A tapped row comes back to handleAction. Most actions close the sheet at once.
 * The playlist action waits for the view model's answer, tells a ShareMenuListener parent and then
 * closes.
 */
package es.melrevex.group.presentationlayer.feature.share_menu.view.ui

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import es.melrevex.group.domainlayer.feature.player.AudioType
import es.melrevex.group.domainlayer.feature.share_menu.ShareMenuBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmBottomSheetDialogFragment
import es.melrevex.group.presentationlayer.domain.MediaXVo
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.playlist.PlaylistVo
import es.melrevex.group.presentationlayer.feature.share_menu.ShareMenuVo
import es.melrevex.group.presentationlayer.feature.share_menu.adapter.ShareMenuAdapter
import es.melrevex.group.presentationlayer.feature.share_menu.adapter.action.ShareMenuItemAction
import es.melrevex.group.presentationlayer.feature.share_menu.view.state.ShareMenuState
import es.melrevex.group.presentationlayer.feature.share_menu.viewmodel.ShareMenuViewModel
import es.melrevex.group.presentationlayer.utils.MediaUtils

import java.util.Date

/**
 * Bottom sheet with the actions on one media item: share it, download its file, add it to or
 * remove it from the playlist (the parent [ShareMenuListener] hears of it), or open its programme.
 */
class ShareMenuFragment : BaseMvvmBottomSheetDialogFragment<ShareMenuViewModel, ShareMenuBridge, ShareMenuState>() {

    companion object {
        private const val ARG_DATA = "share_menu_data"

        /**
         * Picks the best media twice, once for the duration and once for the file URL. With no
         * best media, both are null.
         */
        fun newInstance(contentId: Int, news: MediaXVo) = newInstance(
            ShareMenuVo(
                contentId, news.title, news.theme?.name, MediaUtils.Presset.getBestMedia(news.media)?.duration,
                news.type, news.contentUrl, news.contentApiUrl, MediaUtils.Presset.getBestMedia(news.media)?.file, false
            )
        )

        /**
         * Copies the playlist entry's fields one for one.
         */
        fun newInstance(mediaVo: PlaylistVo) = newInstance(
            ShareMenuVo(
                mediaVo.id, mediaVo.title, mediaVo.subtitle, mediaVo.duration, mediaVo.type,
                mediaVo.urlWeb, mediaVo.urlApiWeb, mediaVo.urlFile, false
            )
        )

        /**
         * The ShareMenuVo is stored as a parcelable, and data reads it back.
         */
        private fun newInstance(data: ShareMenuVo) = ShareMenuFragment().apply {
            arguments = bundleOf(ARG_DATA to data)
        }
    }

    /**
     * Read once on first use. It throws when the fragment was not built through newInstance.
     */
    private val data: ShareMenuVo by lazy { requireArguments().getParcelable<ShareMenuVo>(ARG_DATA)!! }

    /**
     * Built with the fragment, and its rows arrive only through the state observer.
     */
    private val adapter = ShareMenuAdapter(::handleAction)

    override fun getViewModelClass(): Class<ShareMenuViewModel> = ShareMenuViewModel::class.java

    override fun getViewInstance(): BottomSheetDialogFragment = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_share_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.fragment_share_menu__rv).adapter = adapter
        // Each new state replaces the whole row list.
        viewModelInstance.state.observe(viewLifecycleOwner, Observer { adapter.itemList = it.items })
        // Runs after the observer is registered, so the first state is not missed.
        viewModelInstance.getItems(data)
    }

    private fun handleAction(action: ShareMenuItemAction) {
        // Without a context the tap is ignored and the sheet stays open.
        val context = context ?: return
        when (action) {
            // Video media is shared as video and any other type as audio.
            ShareMenuItemAction.ShareClickAction -> MediaUtils.Presset.shareContent(
                data.title,
                if (MediaUtils.Type.getMediaType(data.type) == MediaUtils.Type.VIDEO) AudioType.Video else AudioType.Audio,
                context,
                data.urlWeb
            )
            // Runs only when the item has a file URL. DownloadManager downloads it with the item's
            // title and shows a notification when done. The sheet closes either way.
            ShareMenuItemAction.DownloadClickAction -> data.urlFile?.let { file ->
                val request = DownloadManager.Request(Uri.parse(file))
                    .setTitle(data.title)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
            }
            // Returns early so the sheet is not closed before the answer. Closing happens in the
            // view model's callback, after a ShareMenuListener parent is told.
            ShareMenuItemAction.PlaylistClickAction -> {
                // The sheet stays until the playlist answers: its view model runs the request.
                viewModelInstance.insertOrDeleteMedia(data, Date()) {
                    (parentFragment as? ShareMenuListener)?.onInsertOrDeleteMedia()
                    dismissAllowingStateLoss()
                }
                return
            }
            // Does nothing outside MainActivity. The programme is found by the item's API URL.
            ShareMenuItemAction.GoToProgramClickAction -> (activity as? MainActivity)?.navigateToProgram(data.urlApiWeb)
        }
        // Share, download and programme actions close the sheet right after they run.
        dismissAllowingStateLoss()
    }
}
