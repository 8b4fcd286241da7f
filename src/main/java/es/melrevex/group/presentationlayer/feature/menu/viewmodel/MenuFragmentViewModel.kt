/*
 * Loads the menu page through MenuDomainLayerBridge and publishes the result as ScreenState values
 * on menuState. requestMenu first posts Loading. When the bridge answers, the result is split into
 * handleError or handleCorrect. handleCorrect turns the page into a mutable option list and
 * appends local entries (programming when the page lacks one, settings, about us) before inserting
 * a social entry. The list then goes out as ShowMenu. A failure goes out as ShowError. Click
 * analytics and screen analytics go through firebaseManager.
 */
package es.melrevex.group.presentationlayer.feature.menu.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.ID_MENU_ABOUT_US
import es.melrevex.group.domainlayer.base.ID_MENU_PROGRAMMING
import es.melrevex.group.domainlayer.domain.MenuBo
import es.melrevex.group.domainlayer.domain.PageBo
import es.melrevex.group.domainlayer.feature.menu.MenuDomainLayerBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModelRender
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.MenuoptionVo
import es.melrevex.group.presentationlayer.domain.OptionVo
import es.melrevex.group.presentationlayer.domain.boToVoFailure
import es.melrevex.group.presentationlayer.domain.boToVoMenuOptionList
import es.melrevex.group.presentationlayer.feature.menu.view.state.MenuState
import es.melrevex.group.presentationlayer.feature.social_media.SocialManager

import org.koin.core.inject

/**
 * ViewModel for the menu screen.
 *
 * It asks MenuDomainLayerBridge to load the menu page. When the page has been loaded it is published
 * through menuState as a MenuState to be rendered; if there's any error, the failure is published instead.
 */
class MenuFragmentViewModel : BaseMvvmViewModelRender<MenuDomainLayerBridge, MenuState>() {

    /**
     * The bridge the base class supplies, cast once on first use to the menu bridge this view
     * model needs.
     */
    private val menuBridge: MenuDomainLayerBridge by lazy { domainLayerBridge as MenuDomainLayerBridge }

    /**
     * Application context injected by Koin; it is used for the about-us label string and the
     * SocialManager.
     */
    private val context: Context by inject()

    override fun getDomainLayerBridgeId(): String = "menuDomainLayerBridge"

    /**
     * Only the menuState getter creates this, so menuState must be read before requestMenu,
     * handleCorrect or handleError write to it; the fragment observes it before requesting.
     */
    private lateinit var _menuState: MutableLiveData<ScreenState<MenuState>>
    val menuState: LiveData<ScreenState<MenuState>>
        get() {
            if (!::_menuState.isInitialized) {
                _menuState = MutableLiveData()
            }
            return _menuState
        }

    internal fun requestMenu() {

        // The bridge callback gets an Either: a failure goes to handleError with "request_menu" as
        // its url argument, and a success goes to handleCorrect.
        menuBridge.requestMenu(this@MenuFragmentViewModel) {
            it.either(
                    { failure: FailureBo ->
                        this.handleError(failure, "request_menu")
                    },
                    ::handleCorrect
            )
        }

        // The fragment shows its progress bar on Loading and hides it on the Render state that
        // follows.
        _menuState.value = ScreenState.Loading
    }


    override fun handleCorrect(correct: PageBo) {
        super.handleCorrect(correct)

        // A page that isn't a MenuBo yields a null list; every add below is then skipped and
        // ShowMenu carries null.
        val menuPage = (correct as? MenuBo)

        val menuOptions = menuPage?.menuoptions.boToVoMenuOptionList()?.toMutableList()

        // Set when any page option already has the "programacion" type, so the local programming
        // entry is never added twice.
        var hasProgramming = false

        menuOptions?.forEach { menuOption: MenuoptionVo ->
            if (menuOption.option?.icineticType == "programacion") {
                hasProgramming = true
            }
        }

        // For example, a page with three options, none of them "programacion", becomes three page
        // options, then Programming, Settings and About us: six entries before the social entry is
        // inserted.
        if (!hasProgramming) {
            menuOptions?.add(addProgrammingOption())
        }

        menuOptions?.add(addSettingsOption())
        menuOptions?.add(addAboutUsOption())

        val socialManager = SocialManager(context)
        // The social entry is inserted at the index SocialManager computes from the list, not
        // appended.
        menuOptions?.add(socialManager.getPosition(menuOptions), addSocialOption())


        _menuState.value = ScreenState.Render(MenuState.ShowMenu(menuOptions))
    }

    /**
     * The base handler runs first; the failure is then mapped to a FailureVo and published as
     * ShowError, which the fragment answers with a retryable error view.
     */
    override fun handleError(failureBo: FailureBo, url: String) {
        super.handleError(failureBo, url)
        _menuState.value = ScreenState.Render(MenuState.ShowError(failureBo.boToVoFailure()))
    }

    /**
     * Only a MenuBo is reported, with its id, title and type; content urls and analytics vars are
     * sent as null.
     */
    override fun sendAnalytics(pageBo: PageBo) {
        (pageBo as? MenuBo)?.run {
            firebaseManager.screenServed(
                    id = this.id,
                    title = this.title,
                    contentUrl = null,
                    contentApiUrl = null,
                    type = this.type,
                    analyticsVars = null
            )
        }
    }

    /**
     * A null button name sends no event.
     */
    fun sendClickPrimaryMenuAnalytics(buttonName: String?) {
        buttonName?.run { firebaseManager.clickPrimaryMenu(buttonName = this) }
    }

    /**
     * Local settings entry; its "settings" string matches the branch in
     * BaseMenuFragment.openOption that opens SettingsFragment.
     */
    private fun addSettingsOption(): MenuoptionVo {
        val id = 1234
        return MenuoptionVo(
                id = id,
                option = OptionVo(
                        null,
                        null,
                        "settings",
                        null,
                        R.drawable.ic_settings,
                        id,
                        null,
                        null,
                        "Ajustes"
                )
        )
    }

    /**
     * Local programming entry built with positional arguments; its "programacion" string is the
     * type handleCorrect checks for and the one openOption routes to ProgrammingFragment.
     */
    private fun addProgrammingOption(): MenuoptionVo {
        val id = ID_MENU_PROGRAMMING
        return MenuoptionVo(
                id,
                null,
                OptionVo(
                        "https://www.radio-app.example/app/programacion",
                        null,
                        "programacion",
                        null,
                        R.drawable.ic_menu_programming,
                        id,
                        null,
                        null,
                        "Programación"
                ),
                null,
                null,
                null,
                null
        )
    }

    /**
     * About-us entry; its "detail" string routes it to DetailNewsFragment in openOption, and its
     * label comes from the btn_about_us string resource.
     */
    private fun addAboutUsOption(): MenuoptionVo {
        val id = ID_MENU_ABOUT_US
        return MenuoptionVo(
                id = id,
                option = OptionVo(
                        "https://www.radio-app.example/app/al-dia/noticias/sobre-app-20190927_507698",
                        null,
                        "detail",
                        null,
                        R.drawable.ic_sobrerockfm,
                        id,
                        null,
                        null,
                        context.getString(R.string.btn_about_us)
                )
        )
    }

    private fun addPlaylistOption(): MenuoptionVo {
        return MenuoptionVo(
                id = null,
                option = OptionVo(
                        null,
                        null,
                        "playlist",
                        null,
                        R.drawable.ic_empty_platlist,
                        null,
                        null,
                        null,
                        "Playlist"
                )
        )
    }

    private fun addGoalPlaylistOption(): MenuoptionVo {
        return MenuoptionVo(
                id = null,
                option = OptionVo(
                        null,
                        null,
                        "goal_playlist",
                        null,
                        R.drawable.ic_empty_platlist,
                        null,
                        null,
                        null,
                        "Playlist de goles"
                )
        )
    }

    /**
     * Social entry with only its id and the "social_menu" string set; every other option field is
     * null.
     */
    private fun addSocialOption(): MenuoptionVo {
        return MenuoptionVo(
                id = 9876,
                option = OptionVo(
                        null,
                        null,
                        "social_menu",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                )
        )
    }



}
