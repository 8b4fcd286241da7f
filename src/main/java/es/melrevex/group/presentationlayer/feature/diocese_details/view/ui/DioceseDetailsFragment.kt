/*
 * Shows the details of one diocese loaded through a view model and keeps the toolbar in step with
 * the collapsing app bar. onViewCreated first observes the view model's screen state, then
 * requests details, using either the "url_detail" argument or the contentApiUrl of the parcelable
 * "diocese_details" item, and then sets up the toolbar. A loading state shows the progress bar. A
 * render state hides it and either fills the header, bishop lists and contact section, or shows an
 * error view whose retry repeats the request. The title field is shared by renderDetails and the
 * app-bar offset listener.
 */
package es.melrevex.group.presentationlayer.feature.diocese_details.view.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import es.melrevex.group.domainlayer.feature.diocese_details.DioceseDetailsDomainLayerBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.databinding.FragmentDioceseDetailsBinding
import es.melrevex.group.presentationlayer.domain.DioceseDetailsVo
import es.melrevex.group.presentationlayer.domain.DiocesesItemsVo
import es.melrevex.group.presentationlayer.feature.diocese_details.view.state.DioceseDetailsState
import es.melrevex.group.presentationlayer.feature.diocese_details.viewmodel.DioceseDetailsViewModel
import es.melrevex.group.presentationlayer.utils.loadWithGlide
import es.melrevex.group.presentationlayer.utils.showErrorView
import es.melrevex.group.presentationlayer.utils.MediaUtils

class DioceseDetailsFragment : BaseMvvmFragment<
    DioceseDetailsViewModel,
    DioceseDetailsDomainLayerBridge,
    DioceseDetailsState>() {

	/**
	 * Exists only between onCreateView and onDestroyView, so each view access goes through a
	 * null-safe call.
	 */
	private var binding: FragmentDioceseDetailsBinding ? = null
	private var dioceseItem : DiocesesItemsVo? = null
	/**
	 * Resolved on first access, which is in initModel once super.onViewCreated has run.
	 */
	private val dioceseDetailsVM: DioceseDetailsViewModel by lazy { viewModelInstance }
	/**
	 * Empty until renderDetails sets it. The offset listener reads it on each scroll, but the
	 * collapsing toolbar's own title is assigned only once, in setCollapsingToolbar.
	 */
	private var title: String = ""


	companion object {
		const val TAG = "DioceseDetailsFragment"

		/**
		 * The bundle is expected to hold "url_detail" or "diocese_details". With neither,
		 * makeRequest ends up sending an empty string.
		 */
		fun newInstance(data: Bundle? = null): DioceseDetailsFragment {
			return DioceseDetailsFragment().apply {
				arguments = data
			}
		}
	}

	override fun getViewInstance(): Fragment = this
	override fun getViewModelClass(): Class<DioceseDetailsViewModel> = DioceseDetailsViewModel::class.java

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = FragmentDioceseDetailsBinding.inflate(inflater, container, false)
		return binding?.root
	}

	override fun onDestroyView() {
		// Cleared before super so the fragment holds no views once its view is destroyed.
		binding = null
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The observer is registered before the request is issued.
		initModel()
		// A null or empty "url_detail" falls back to the parcelable item. Any other value is
		// requested directly, and dioceseItem then stays null.
		if(arguments?.getString("url_detail").isNullOrEmpty()){
			dioceseItem = arguments?.getParcelable("diocese_details")
			makeRequest()
		}else{
			makeRequest(arguments?.getString("url_detail"))
		}
		setToolbar()
		setMarginToolbar()
		setCollapsingToolbar()
	}

	private fun initModel() {
		// Bound to viewLifecycleOwner so delivery stops with the view. States other than Render
		// and Loading are ignored.
		dioceseDetailsVM.dioceseDetailState.observe(viewLifecycleOwner, Observer { state ->
			when (state) {
				is ScreenState.Render -> processRenderState(state.renderState)
				is ScreenState.Loading -> showLoading(true)
				else -> {}
			}
		})
	}

	private fun setToolbar(){
		// A tap anywhere on the toolbar pops the activity's back stack. Without an activity, no
		// listener is set.
		activity?.supportFragmentManager?.let { fm ->
			binding?.fragmentDioceseDetailsToolbar?.setOnClickListener {
				fm.popBackStack()
			}
		}
	}

	// Pushes the toolbar below the status bar
	private fun setMarginToolbar(){
		val rect = Rect()
		// The top of the window's visible frame becomes the toolbar's top margin.
		activity?.window?.decorView?.getWindowVisibleDisplayFrame(rect)
		// The cast does not accept null, so this must run while the binding exists and the toolbar
		// has CollapsingToolbarLayout.LayoutParams.
		val paramsTlb: CollapsingToolbarLayout.LayoutParams = binding?.fragmentDioceseDetailsToolbar?.getLayoutParams() as CollapsingToolbarLayout.LayoutParams
		paramsTlb.setMargins(
			paramsTlb.leftMargin,
			rect.top,
			paramsTlb.rightMargin,
			paramsTlb.bottomMargin
		)
		binding?.fragmentDioceseDetailsToolbar?.layoutParams = paramsTlb
	}

	private fun setCollapsingToolbar(){
		binding?.fragmentDioceseDetailsCollapsingToolbar?.title = title
		// The expanded title is drawn transparent, so text shows only once the bar has collapsed.
		binding?.fragmentDioceseDetailsCollapsingToolbar?.setExpandedTitleColor(
			ResourcesCompat.getColor(resources, android.R.color.transparent, null)
		)
		binding?.fragmentDioceseDetailsCollapsingToolbar?.setCollapsedTitleTextColor(
			ResourcesCompat.getColor(
				resources,
				R.color.program_details_toolbar_text,
				null
			)
		)


		binding?.fragmentDioceseDetailsAppbar?.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
			// A value of -1 means the range is not yet read. It is cached from the first callback.
			var scrollRange: Int = -1

			override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
				if (scrollRange == -1) {
					scrollRange = appBarLayout?.totalScrollRange ?: 0
				}

				// verticalOffset runs from 0 down to -scrollRange. With a range of 300, an offset
				// of -300 gives 0 (collapsed branch), while -120 gives 180 (expanded branch).
				if (scrollRange + verticalOffset <= 0) {
					binding?.fragmentDioceseDetailsToolbarTitle?.text = title
					binding?.fragmentDioceseDetailsToolbarBack?.setBackgroundColor(
						ResourcesCompat.getColor(
							resources,
							android.R.color.transparent,
							null
						)
					)
					binding?.fragmentDioceseDetailsToolbarBack?.imageTintList = ColorStateList.valueOf(
						ResourcesCompat.getColor(
							resources,
							R.color.program_details_back_tint_collapsed,
							null
						)
					)
				} else {
					// expanded
					binding?.fragmentDioceseDetailsToolbarTitle?.text = " "
					binding?.fragmentDioceseDetailsToolbarBack?.setBackgroundColor(
						ResourcesCompat.getColor(
							resources,
							R.color.program_details_back_bg,
							null
						)
					)
					binding?.fragmentDioceseDetailsToolbarBack?.imageTintList = ColorStateList.valueOf(
						ResourcesCompat.getColor(
							resources,
							R.color.program_details_back_tint_expanded,
							null
						)
					)
				}
			}
		})
	}

	private fun makeRequest(url: String? = null) {
		// Fallback order is the explicit url, then the item's contentApiUrl, then "". For example,
		// the call from onViewCreated's else branch sends "url_detail" as is.
		dioceseDetailsVM.requestDioceseDetails(url ?: dioceseItem?.contentApiUrl ?: "")
	}

	private fun showLoading(show: Boolean) {
		if (show) {
			binding?.fragmentDioceseDetailsPbLoading?.visibility = View.VISIBLE
		} else {
			binding?.fragmentDioceseDetailsPbLoading?.visibility = View.GONE
		}
	}

	private fun processRenderState(renderState: DioceseDetailsState) {
		// Every render state hides the progress bar, whether it shows details or an error.
		showLoading(false)
		when (renderState) {
			is DioceseDetailsState.ShowDioceseDetails -> renderDetails(renderState.details)
			is DioceseDetailsState.ShowError -> renderError(renderState.failure)
		}
	}

	private fun renderDetails(detail: DioceseDetailsVo) {

		// Kotlin's toString on a null name yields the text "null".
		title = detail.name.toString()
		// Only the first media entry is considered; an empty or null list yields no media.
		val bestMedia = MediaUtils.Presset.getBestMedia(detail.media?.firstOrNull()?.media)
		binding?.fragmentDioceseDetailsContainerResume?.fragmentDioceseDetailsImgHeader?.let {
			it.loadWithGlide(bestMedia?.image, R.drawable.ic_logo)

		}
		binding?.fragmentDioceseDetailsContainerResume?.fragmentDioceseDetailsLabelName?.text = title
		// The address and zipcode fill the diocese_detail_data format string.
		val infoContact = getString(R.string.diocese_detail_data, detail.address, detail.zipcode)
		val cadInfo = detail.bishop?.actual?.cardinal?.items?.map { it.name }
		// Each auxiliary name gets its own prefix, unlike the cardinal and archbishop block.
		val auxiliaryInfo  = detail.bishop?.actual?.auxiliaryBishops?.items?.map { getString(R.string.dioceses_detail_name) + it.name}
		val diocesanInfo  = detail.bishop?.actual?.diocesanBishops?.items?.map { it.name }
		val archbishopsInfo  = detail.bishop?.actual?.archbishops?.items?.map { it.name }

		// The block is hidden only when both lists are null or empty. For example, no cardinals
		// but one archbishop keeps it visible.
		if(cadInfo.isNullOrEmpty() && archbishopsInfo.isNullOrEmpty()){
			binding?.fragmentDioceseDetailsCadInfo?.visibility = View.GONE
			binding?.fragmentDioceseDetailsCarArz?.visibility = View.GONE
		}else{
			binding?.fragmentDioceseDetailsCadInfo?.visibility = View.VISIBLE
			binding?.fragmentDioceseDetailsCarArz?.visibility = View.VISIBLE
		}
		// The auxiliary and diocesan sections are only ever made visible here, never hidden. With
		// an empty list, their visibility is whatever it was before.
		if(auxiliaryInfo.isNullOrEmpty() == false ){
			binding?.fragmentDioceseDetailsObsAux?.visibility = View.VISIBLE
			binding?.fragmentDioceseDetailsBishopAuxInfo?.visibility = View.VISIBLE
		}
		if(diocesanInfo.isNullOrEmpty() == false){
			binding?.fragmentDioceseDetailsObsDiocesant?.visibility = View.VISIBLE
			binding?.fragmentDioceseDetailsBishopDiocesantInfo?.visibility = View.VISIBLE
		}

		// Cardinal then archbishop names, one a line after a single prefix; a null list adds none.
		val cadInfoTotal = (cadInfo.orEmpty() + archbishopsInfo.orEmpty()).joinToString(prefix = getString(R.string.dioceses_detail_name), separator = "\n")
		binding?.fragmentDioceseDetailsCadInfo?.text = cadInfoTotal
		// Default joinToString separates names with ", ".
		binding?.fragmentDioceseDetailsBishopAuxInfo?.text = auxiliaryInfo?.joinToString ()
		binding?.fragmentDioceseDetailsBishopDiocesantInfo?.text = diocesanInfo?.joinToString()
		binding?.fragmentDioceseDetailsContactInfo?.text = infoContact
		// On every successful render, the contact section is shown.
		binding?.fragmentDioceseDetailsContact?.visibility = View.VISIBLE
		binding?.fragmentDioceseDetailsContactPhone?.text = getString(R.string.dioceses_phone, detail.phone)
		binding?.fragmentDioceseDetailsContactPhone?.setOnClickListener {
			val intent = Intent(Intent.ACTION_DIAL)
			// ACTION_DIAL opens the dialer with the number filled in and does not place the call
			// itself.
			intent.data = Uri.parse("tel:"+detail.phone)
			startActivity(intent)
		}
	}

	private fun renderError(failure: FailureVo) {
		// Logged as a warning with the failure's string form before the error view is shown.
		Log.w(TAG, "FAILURE: $failure")
		context?.let { ctx ->
			ctx.showErrorView(view) {
				// Retry requests the same url as onViewCreated: "url_detail" when given, else dioceseItem's.
				makeRequest(arguments?.getString("url_detail"))
			}
		}
	}
}
