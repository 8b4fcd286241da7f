/*
 * Shows bishops grouped by category in a list and switches between current and emeritus with a
 * radio group. On view creation it installs the adapter, observes the view model's screen state
 * and requests the current bishops. Each Render state hides the progress bar, then either replaces
 * the adapter's categories or shows an error view whose retry asks for the current bishops again.
 * Tapping a bishop opens a detail fragment through the hosting MainActivity.
 */
package es.melrevex.group.presentationlayer.feature.bishops.view.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import es.melrevex.group.domainlayer.feature.bishops.BishopsDomainLayerBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.databinding.FragmentBishopsBinding
import es.melrevex.group.presentationlayer.domain.BishopCategoryVo
import es.melrevex.group.presentationlayer.domain.BishopListVo
import es.melrevex.group.presentationlayer.feature.bishop_details.view.ui.BishopDetailsFragment
import es.melrevex.group.presentationlayer.feature.bishops.view.adapter.BishopsActionView
import es.melrevex.group.presentationlayer.feature.bishops.view.adapter.BishopsAdapter
import es.melrevex.group.presentationlayer.feature.bishops.view.state.BishopsState
import es.melrevex.group.presentationlayer.feature.bishops.viewmodel.BishopsViewModel
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.utils.showErrorView
import org.jetbrains.anko.bundleOf

class BishopsFragment : BaseMvvmFragment<BishopsViewModel, BishopsDomainLayerBridge, BishopsState>() {

	companion object {
		const val TAG = "BishopsFragment"
		fun newInstance(data: Bundle? = null) = BishopsFragment().apply { arguments = data }
	}

	/**
	 * Set in onCreateView and cleared in onDestroyView, so every access uses safe calls and does
	 * nothing while no view exists.
	 */
	private var binding: FragmentBishopsBinding? = null

	/**
	 * Taken from the base class's viewModelInstance on first use, then reused for the life of this
	 * fragment instance.
	 */
	private val bishopsVM: BishopsViewModel by lazy { viewModelInstance }

	override fun getViewModelClass(): Class<BishopsViewModel> {
		return BishopsViewModel::class.java
	}

	override fun getViewInstance(): Fragment = this

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = FragmentBishopsBinding.inflate(inflater, container, false)
		return binding?.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The adapter must exist before initModel runs, because initModel requests data at once
		// and renderBishops casts the adapter to BishopsAdapter without a null check, which throws
		// if no adapter is set.
		initAdapter()
		initModel()

		binding?.run {
			// Any checked id other than the two radio buttons is ignored.
			fragmentBishopsRadioItems?.setOnCheckedChangeListener { _, checkedId ->
				when (checkedId) {
					R.id.fragment_bishops__radio__current -> {
						bishopsVM.requestBishops(BishopsViewModel.BishopsType.CURRENT)
					}

					R.id.fragment_bishops__radio__emeritus -> {
						bishopsVM.requestBishops(BishopsViewModel.BishopsType.EMERITUS)
					}
				}
			}
		}
	}

	override fun onDestroyView() {
		binding = null
		super.onDestroyView()
	}

	/**
	 * Set up observers on [ViewModel]
	 *
	 */
	private fun initModel() {
		// Observing with viewLifecycleOwner stops delivery once the view is destroyed, so states
		// reach only a live binding.
		bishopsVM.bishopsState.observe(viewLifecycleOwner) { screenState ->
			when (screenState) {
				is ScreenState.Render -> processRenderState(screenState.renderState)
				is ScreenState.Loading -> showLoading(true)
			}
		}
		makeRequest()
	}

	/**
	 * Do the work with the [BishopsAdapter]
	 *
	 */
	private fun initAdapter() {
		binding?.fragmentBishopsListItems?.apply {
			layoutManager = LinearLayoutManager(context)
			// Each view creation inflates a new binding, so this normally builds a fresh adapter,
			// while an adapter that is already set is kept.
			if (adapter == null) {
				adapter = createAdapter()
			}
		}
	}

	private fun createAdapter(): BishopsAdapter {
		// Only BishopClickAction is handled. The bishop goes into the bundle under the key
		// bishop_details, and nothing happens when the context is not a MainActivity.
		return BishopsAdapter { item ->
			when (item) {
				is BishopsActionView.BishopClickAction -> {
					(context as? MainActivity)?.also { activity ->
						val bundle = bundleOf("bishop_details" to item.bishop)
						activity.addFragment(
							BishopDetailsFragment.newInstance(bundle),
							"BishopDetailsFragment",
							true
						)
					}
				}
			}
		}
	}

	/**
	 * Starts the call to download the current bishops
	 *
	 */
	private fun makeRequest() {
		// Always asks for CURRENT, both on view creation and as the error retry, whichever radio
		// button is checked.
		bishopsVM.requestBishops(BishopsViewModel.BishopsType.CURRENT)
	}

	/**
	 * Display a progress bar
	 *
	 * @param show Defines the status of visibility
	 */
	private fun showLoading(show: Boolean) {
		if (show) {
			binding?.fragmentBishopsPbLoading?.visibility = View.VISIBLE
		} else {
			binding?.fragmentBishopsPbLoading?.visibility = View.GONE
		}
	}

	/**
	 * Defines what to do with each state of the fragment
	 *
	 * @param renderState See [BishopsState]
	 */
	private fun processRenderState(renderState: BishopsState) {
		// Every render state, including an error, hides the loading indicator.
		showLoading(false)
		when (renderState) {
			is BishopsState.ShowCurrentBishops -> renderBishops(renderState.current)
			is BishopsState.ShowEmeritusBishops -> renderBishops(renderState.emeritus)
			is BishopsState.ShowError -> renderError(renderState.failure)
		}
	}

	private fun renderBishops(current: BishopListVo) {
		// Categories are added in a fixed order and null ones are skipped. For example, a list
		// with only archbishops and diocesan bishops set yields those two rows in that order, and
		// the result replaces the adapter's itemList.
		val list = mutableListOf<BishopCategoryVo>()

		current.cardinal?.also { list.add(it) }
		current.archbishops?.also { list.add(it) }
		current.auxiliaryBishops?.also { list.add(it) }
		current.diocesanBishops?.also { list.add(it) }

		(binding?.fragmentBishopsListItems?.adapter as BishopsAdapter).itemList = list
	}

	/**
	 * Show an error message with a retry button
	 *
	 */
	private fun renderError(failure: FailureVo) {
		// Logs the failure, then, if a context is attached, shows the error view on the fragment's
		// root view with makeRequest as the retry action.
		Log.w(TAG, "FAILURE: $failure")
		context?.also { ctx ->
			ctx.showErrorView(view, ::makeRequest)
		}
	}
}
