/*
 * Builds the tab pages of a program's detail screen from a ProgramDetailsVo. addProgramDetails
 * flattens the header's links and menu submenu options into tabList, puts a tab for the program
 * itself first when needed, and notifies the pager; getCount and getPageTitle read the same list.
 * getItem turns the tab at a position into a fragment. It picks the fragment by the tab title,
 * then by whether the first link points at the program's own URL, then by the first link's
 * icineticType, and passes a Bundle with the links, the program components or a content API URL.
 * addProgramDetails must run before the pager asks for pages, because the program branch of
 * getItem reads programDetailsVo.
 */
package es.melrevex.group.presentationlayer.feature.program_details.view.adapter

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import es.melrevex.group.presentationlayer.domain.LinkVo
import es.melrevex.group.presentationlayer.domain.MenuoptionVo
import es.melrevex.group.presentationlayer.domain.ProgramDetailsVo
import es.melrevex.group.presentationlayer.domain.TabsDetailsVo
import es.melrevex.group.presentationlayer.feature.detail.view.ui.DetailNewsFragment
import es.melrevex.group.presentationlayer.feature.news.view.ui.NewsComponentListFragment
import es.melrevex.group.presentationlayer.feature.news.view.ui.NewsFragment
import es.melrevex.group.presentationlayer.feature.program_details.view.ui.CompleteHoursFragment
import es.melrevex.group.presentationlayer.feature.program_details.view.ui.PodcastFragment
import es.melrevex.group.presentationlayer.feature.program_details.view.ui.ProgramDetailsFragment
import es.melrevex.group.presentationlayer.feature.program_details.view.ui.SectionsFragment
import es.melrevex.group.presentationlayer.utils.CustomStatePagerAdapter
import org.jetbrains.anko.bundleOf

class ProgramDetailsViewPagerAdapter(fm: FragmentManager) : CustomStatePagerAdapter(fm) {

    /**
     * Set only by addProgramDetails; getItem reads it in the program-tab branch, so reaching that
     * branch first throws UninitializedPropertyAccessException.
     */
    lateinit var programDetailsVo: ProgramDetailsVo
    /**
     * Backs getCount, getPageTitle and getItem; it is only appended or prepended to, never
     * cleared, so a second addProgramDetails call adds tabs on top of the first.
     */
    private val tabList: MutableList<TabsDetailsVo> = mutableListOf()

    override fun getItem(position: Int): Fragment {

        val fragment: Fragment
        // position comes from the pager and lies in 0 until getCount().
        val tab = tabList[position]

        // The title check comes before all others, so a tab titled Secciones gets its whole links
        // list in the bundle, not only the first link.
        if (tab.title == "Secciones") {
            val sectionsBundle = bundleOf("Secciones" to tab.links)
            fragment = SectionsFragment.newInstance(sectionsBundle)
        } else if (tab.links?.firstOrNull()?.contentUrl == tab.programLink) {
            // Prefers the components the program already carries; only when there are none does
            // NewsFragment get a URL to load.
            if (!programDetailsVo.components.isNullOrEmpty()) {
                val podcastBundle = bundleOf("program_components" to programDetailsVo.components)
                fragment = NewsFragment.newInstance(podcastBundle)
            } else {
                val podcastBundle = bundleOf("url_detail" to tab.links?.firstOrNull()?.contentApiUrl)
                fragment = NewsFragment.newInstance(podcastBundle)
            }
        } else
            when (tab.links?.firstOrNull()?.icineticType) {
                "list-news" -> {
                    val podcastBundle = bundleOf("url_detail" to tab.links?.get(0)?.contentApiUrl)
                    fragment = NewsFragment.newInstance(podcastBundle)
                }
                "list-podcasts" -> {
                    val podcastBundle = bundleOf("url_detail" to tab.links?.get(0)?.contentApiUrl)
                    fragment = PodcastFragment.newInstance(podcastBundle)
                }
                "list-audios" -> {
                    val podcastBundle = bundleOf("url_detail" to tab.links?.get(0)?.contentApiUrl)
                    fragment = PodcastFragment.newInstance(podcastBundle)
                }
                "external" -> {
                    val podcastBundle = bundleOf("url_detail" to tab.links?.get(0)?.contentApiUrl)
                    fragment = DetailNewsFragment.newInstance(podcastBundle)
                }
                "link" -> {
                    val podcastBundle = bundleOf("url_detail" to tab.links?.get(0)?.contentApiUrl)
                    fragment = NewsComponentListFragment.newInstance(podcastBundle)
                }
                "program" -> {
                    val podcastBundle = bundleOf("url_detail" to tab.links?.get(0)?.contentApiUrl)
                    fragment = ProgramDetailsFragment.newInstance(podcastBundle)
                }
                "hours" -> {
                    val podcastBundle = bundleOf("url_detail" to tab.links?.get(0)?.contentApiUrl)
                    fragment = CompleteHoursFragment.newInstance(podcastBundle)
                }
                "list-videos" -> {
                    val podcastBundle = bundleOf("url_detail" to tab.links?.get(0)?.contentApiUrl)
                    fragment = PodcastFragment.newInstance(podcastBundle)
                }
                "" -> {
                    val podcastBundle = bundleOf("url_detail" to tab.links?.get(0)?.contentApiUrl)
                    fragment = NewsComponentListFragment.newInstance(podcastBundle)
                }
                else -> {
                    Log.d(TAG, "URL: ${tab.links?.firstOrNull()?.contentApiUrl}")
                    val podcastBundle = bundleOf("url_detail" to tab.links?.firstOrNull()?.contentApiUrl)
                    fragment = NewsFragment.newInstance(podcastBundle)

                }
            }

        return fragment
    }

    override fun getCount(): Int {
        return tabList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // The title may be null for menu tabs whose option is null.
        return tabList[position].title
    }

    /**
     * Tab order is the header links as given, then each menu option's submenu options, then the
     * program tab pushed to index 0. For example, header links A and B with no URL equal to
     * programDetailsVo.contentUrl give [program, A, B]; if A's first link had that URL, the list
     * stays [A, B].
     */
    fun addProgramDetails(programDetailsVo: ProgramDetailsVo) {
        this.programDetailsVo = programDetailsVo
        // Set when a header tab or submenu option already points at the program's contentUrl, so
        // no extra program tab is needed.
        var programTabFound = false

        programDetailsVo.header?.let { headerDetailsVo ->
            headerDetailsVo.links?.forEach { vo ->
                if (!vo.links.isNullOrEmpty() && vo.links?.get(0)?.contentUrl == programDetailsVo.contentUrl)
                    programTabFound = true

                this.addTab(vo)
            }

            headerDetailsVo.menuoptions?.forEach { vo ->
                if (vo.submenuoptions?.any { it.option?.contentUrl == programDetailsVo.contentUrl } == true)
                    programTabFound = true

                this.addTab(vo)
            }
        }

        // A match always adds a tab, so an empty tabList means programTabFound is false and one of
        // these branches adds the program tab; when tabs exist, the program tab is added only if
        // no match was seen.
        if (tabList.isEmpty() && !programDetailsVo.components.isNullOrEmpty())
            this.addTab(programDetailsVo)
        else if (tabList.isEmpty() && !programDetailsVo.items.isNullOrEmpty())
            this.addTab(programDetailsVo)
        else if (!programTabFound)
            this.addTab(programDetailsVo)

        // Tells the pager that the count and the pages changed.
        this.notifyDataSetChanged()
    }

    /**
     * Inserted at 0 so the program's own page comes first; programLink is set to contentUrl, which
     * is what getItem compares against.
     */
    private fun addTab(programDetailsVo: ProgramDetailsVo) {
        this.tabList.add(
            0,
            TabsDetailsVo(
                programDetailsVo.title,
                listOf(
                    LinkVo(
                        programDetailsVo.contentApiUrl,
                        programDetailsVo.contentUrl,
                        programDetailsVo.description,
                        programDetailsVo.type,
                        programDetailsVo.image,
                        programDetailsVo.id,
                        programDetailsVo.lastModifiedDate,
                        programDetailsVo.publicationDate,
                        programDetailsVo.title
                    )
                ), programDetailsVo.contentUrl
            )
        )
    }

    /**
     * Appends one tab per submenu option, each holding one link, with a null programLink and a
     * null description; a null submenuoptions list adds nothing.
     */
    private fun addTab(menuoption: MenuoptionVo) {
        menuoption.submenuoptions?.forEach { submenuoptionVo ->
            tabList.add(
                TabsDetailsVo(
                    submenuoptionVo.option?.title,
                    listOf(
                        LinkVo(
                            submenuoptionVo.option?.contentApiUrl,
                            submenuoptionVo.option?.contentUrl,
                            null,
                            submenuoptionVo.option?.icineticType,
                            submenuoptionVo.option?.icon,
                            submenuoptionVo.id,
                            submenuoptionVo.lastModifiedDate,
                            submenuoptionVo.publicationDate,
                            submenuoptionVo.option?.title
                        )
                    ), null
                )
            )
        }
    }

    /**
     * Header links already arrive as TabsDetailsVo and are appended unchanged.
     */
    private fun addTab(tab: TabsDetailsVo) {
        this.tabList.add(tab)
    }

    companion object {
        /**
         * Log tag used by getItem's fallback branch.
         */
        const val TAG = "ProgramDetailsVPAdapter"
    }
}
