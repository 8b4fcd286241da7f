/*
 * Builds the menu screen, which lists options and opens the matching screen when an entry is
 * tapped. In MENU mode it observes MenuFragmentViewModel.menuState, asks for the menu, and feeds
 * each rendered ShowMenu list into MenuAdapter. In SUBMENU mode it skips the view model and fills
 * the adapter from the "submenu" list in its arguments. Taps come back from the adapter as
 * MenuActionView values through handleAction. Every screen it opens goes to
 * MainActivity.addFragment, so nothing opens when the fragment sits in another activity.
 */
package es.melrevex.group.presentationlayer.feature.menu.view.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import es.melrevex.group.domainlayer.base.TYPE_CHRONICLES
import es.melrevex.group.domainlayer.base.TYPE_GOALS_PLAYLIST
import es.melrevex.group.domainlayer.base.TYPE_MY_ALERTS
import es.melrevex.group.domainlayer.base.TYPE_QUINIELA
import es.melrevex.group.domainlayer.feature.menu.MenuDomainLayerBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.MenuoptionVo
import es.melrevex.group.presentationlayer.feature.calendar.view.ui.CalendarFragment
import es.melrevex.group.presentationlayer.feature.chronicles.view.ui.ChroniclesFragment
import es.melrevex.group.presentationlayer.feature.detail.view.ui.DetailNewsFragment
import es.melrevex.group.presentationlayer.feature.goals_playlist.view.ui.GoalPLaylistFragment
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.menu.view.adapter.MenuActionView
import es.melrevex.group.presentationlayer.feature.menu.view.adapter.MenuAdapter
import es.melrevex.group.presentationlayer.feature.menu.view.state.MenuState
import es.melrevex.group.presentationlayer.feature.menu.viewmodel.MenuFragmentViewModel
import es.melrevex.group.presentationlayer.feature.news.view.ui.NewsFragment
import es.melrevex.group.presentationlayer.feature.playlist.view.ui.PlaylistFragment
import es.melrevex.group.presentationlayer.feature.program_details.view.ui.ProgramDetailsFragment
import es.melrevex.group.presentationlayer.feature.programming.view.ui.ProgrammingFragment
import es.melrevex.group.presentationlayer.feature.quiniela.view.ui.QuinielaFragment
import es.melrevex.group.presentationlayer.feature.results.view.ui.MyTeamAlertsFragment
import es.melrevex.group.presentationlayer.feature.search.view.ui.SearchFragment
import es.melrevex.group.presentationlayer.feature.settings_menu.view.ui.SettingsFragment
import es.melrevex.group.presentationlayer.feature.social_media.SocialManager
import es.melrevex.group.presentationlayer.feature.stations.view.ui.StationsFragment
import es.melrevex.group.presentationlayer.feature.tabs_content.view.ui.TabsContentFragment
import es.melrevex.group.presentationlayer.feature.your_church.view.ui.YourChurchFragment
import es.melrevex.group.presentationlayer.utils.openLink
import es.melrevex.group.presentationlayer.utils.showErrorView

/**
 * Tag for the failure warning logged in renderError.
 */
private const val TAG = "MenuFragment"

/**
 * Menu screen: the options the menu page serves plus the local ones (programming, settings, about
 * us, social links), or, as [Type.SUBMENU], the sub-options of one entry handed over in the
 * arguments. Each entry opens its screen on [MainActivity] by the option's icineticType; the
 * search box opens the search screen with the typed text.
 */
abstract class BaseMenuFragment : BaseMvvmFragment<MenuFragmentViewModel, MenuDomainLayerBridge, MenuState>() {

    /** What the screen lists; it travels in the arguments under "type". */
    enum class Type { MENU, SUBMENU }

    private val menuViewModel by lazy { viewModelInstance }

    /**
     * These lookups must first run once the view exists (from onViewCreated on), because lazy
     * keeps the first result, including a null from a fragment with no view yet.
     */
    private val menuRv by lazy { view?.findViewById<RecyclerView>(R.id.fragment_menu__rv__items_menu) }
    private val loadingPb by lazy { view?.findViewById<ProgressBar>(R.id.fragment_menu__pb__loading) }
    private val searchInput by lazy { view?.findViewById<AppCompatEditText>(R.id.fragment_menu__input__search) }

    /**
     * A missing bundle, a missing key or a value that isn't a Type falls back to MENU, so
     * MenuFragment.newInstance() with no data shows the full menu.
     */
    private val type: Type
        get() = arguments?.getSerializable("type") as? Type ?: Type.MENU

    override fun getViewModelClass(): Class<MenuFragmentViewModel> = MenuFragmentViewModel::class.java

    override fun getViewInstance(): Fragment = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter starts empty and is filled later, either from the arguments or from the view
        // model; the last argument tells it whether it is drawing a submenu.
        val adapter = MenuAdapter(mutableListOf(), ::handleAction, type == Type.SUBMENU)
        menuRv?.adapter = adapter
        // The listener returns true for every search action, blank text included, so a blank
        // search is consumed and opens nothing; other IME actions return false and keep their
        // default handling.
        searchInput?.setOnEditorActionListener { input, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !input.text.isNullOrBlank()) {
                openScreen(SearchFragment.newInstance(bundleOf("query" to input.text.toString())), getString(R.string.lbl_search))
            }
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        // A submenu gets its options ready-made from handleAction, so there is nothing to load:
        // the progress bar is hidden at once and no request is made.
        if (type == Type.SUBMENU) {
            loadingPb?.visibility = View.GONE
            adapter.updateData(arguments?.getParcelableArrayList<MenuoptionVo>("submenu"))
        } else {
            // Observing with viewLifecycleOwner ties the subscription to the view's lifetime;
            // Loading shows the progress bar, Render hides it in processRenderState, and any other
            // ScreenState is ignored.
            menuViewModel.menuState.observe(viewLifecycleOwner, Observer { screenState ->
                when (screenState) {
                    is ScreenState.Render -> processRenderState(screenState.renderState)
                    ScreenState.Loading -> loadingPb?.visibility = View.VISIBLE
                    else -> {}
                }
            })
            // Runs after the observer is attached, so menuState has already created the view
            // model's LiveData before the request writes Loading or a result to it.
            requestMenu()
        }
    }

    private fun requestMenu() {
        menuViewModel.requestMenu()
    }

    /**
     * Both outcomes end the loading, so the bar is hidden before either the list or the error is
     * drawn.
     */
    private fun processRenderState(renderState: MenuState) {
        loadingPb?.visibility = View.GONE
        // A ShowMenu whose list is null is handed to the adapter as null; if the RecyclerView is
        // missing or holds another adapter, the list is dropped.
        when (renderState) {
            is MenuState.ShowMenu -> (menuRv?.adapter as? MenuAdapter)?.updateData(renderState.menuOptions)
            is MenuState.ShowError -> renderError(renderState.failure)
        }
    }

    /**
     * With a context, the error view is shown with requestMenu as its retry action, so a retry
     * starts the same request again; without one, the failure is only logged.
     */
    private fun renderError(failure: FailureVo) {
        Log.w(TAG, "FAILURE: $failure")
        context?.let { it.showErrorView(view, ::requestMenu) }
    }

    /**
     * Items that aren't MenuoptionVo are ignored. A submenu tap opens a new MenuFragment in
     * SUBMENU mode with a copy of the sub-options, or an empty list when the option has none.
     * Action kinds not listed here do nothing.
     */
    private fun handleAction(action: MenuActionView) {
        when (action) {
            is MenuActionView.ItemContentActionMenu -> (action.item as? MenuoptionVo)?.let { openOption(it) }
            is MenuActionView.ItemSubMenuActionMenu -> (action.item as? MenuoptionVo)?.let { option ->
                val submenu = bundleOf("type" to Type.SUBMENU, "submenu" to ArrayList(option.submenuoptions.orEmpty()))
                // The new screen's title is the option's title, or an empty string when the option
                // has none.
                openScreen(MenuFragment.newInstance(submenu), option.option?.title ?: "")
            }
            is MenuActionView.ItemSocialActionMenu -> context?.let { SocialManager(it).handleSocialClick(action.item, it) }
            else -> {}
        }
    }

    /**
     * Opens the screen of an option by its icineticType; types with their own screen get it, links
     * open outside, and any other type opens the tabbed content of its page.
     */
    private fun openOption(menuOption: MenuoptionVo) {
        // An entry without an inner option opens nothing and sends no analytics.
        val option = menuOption.option ?: return
        val title = option.title ?: ""
        // The click is reported before routing; a null title sends no event (see
        // sendClickPrimaryMenuAnalytics).
        menuViewModel.sendClickPrimaryMenuAnalytics(option.title)
        val bundle = bundleOf("url_detail" to option.contentApiUrl)
        // For example, the "programacion" entry the view model adds opens ProgrammingFragment. Any
        // type not listed falls through to TabsContentFragment, which receives this screen's own
        // Type alongside the API url.
        when (option.icineticType) {
            "list-news", "list-program" -> openScreen(NewsFragment.newInstance(bundle), title)
            "program" -> openScreen(ProgramDetailsFragment.newInstance(bundle), "ProgramDetailsFragment")
            "detail" -> openScreen(DetailNewsFragment.newInstance(bundle), title)
            "programacion" -> openScreen(ProgrammingFragment.newInstance(), title)
            "stations" -> openScreen(StationsFragment.newInstance(), title)
            "settings" -> openScreen(SettingsFragment.newInstance(), title)
            "playlist" -> openScreen(PlaylistFragment.newInstance {}, title)
            TYPE_QUINIELA -> openScreen(QuinielaFragment.newInstance(), title)
            TYPE_GOALS_PLAYLIST -> openScreen(GoalPLaylistFragment.newInstance(), title)
            TYPE_CHRONICLES -> openScreen(ChroniclesFragment.newInstance(), title)
            TYPE_MY_ALERTS -> openScreen(MyTeamAlertsFragment.newInstance(), title)
            "calendar" -> openScreen(CalendarFragment.newInstance(), title)
            "tu-iglesia" -> openScreen(YourChurchFragment.newInstance(), title)
            "external", "link" -> context?.let { it.openLink(option.contentUrl) }
            else -> openScreen(TabsContentFragment.newInstance(bundleOf("url_detail" to option.contentApiUrl, "type" to type)), title)
        }
    }

    /**
     * When the host isn't a MainActivity, the safe cast gives null and the call does nothing.
     */
    private fun openScreen(fragment: Fragment, title: String) {
        (activity as? MainActivity)?.addFragment(fragment, title, true)
    }
}
