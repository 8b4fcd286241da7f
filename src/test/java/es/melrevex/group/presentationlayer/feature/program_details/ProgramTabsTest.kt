/*
 * The test goes from the programmes section into one programme's detail, checks its header
 * buttons, and then checks each tab by the texts shown. The shown lambda reads the current top
 * fragment each time it is called, so it follows the screen as tabs and the section page replace
 * it. Started activities are taken one at a time from nextStartedActivity, so each click is
 * checked straight after it.
 */
package es.melrevex.group.presentationlayer.feature.program_details

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View

import com.google.android.material.bottomnavigation.BottomNavigationView

import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.FragmentViews
import es.melrevex.group.presentationlayer.feature.program_details.view.ui.ProgramDetailsFragment
import es.melrevex.group.presentationlayer.feature.program_details.view.ui.SectionsFragment
import es.melrevex.group.presentationlayer.feature.tabs_content.view.ui.TabsContentFragment

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A programme opened from the programmes section shows its tabs and each tab its content: the programme's news, its
 * podcasts, its complete hours and its sections, a section opening its own page. Its header's buttons write to its mail
 * and dial its phone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class ProgramTabsTest {

    @Test
    fun eachTabOfTheProgrammeShowsItsContent() {
        val main = AppRun.mainShowing()
        AppRun.section(main, R.id.option_programs)
        AppRun.waitUntil { "La Mañana" in AppRun.texts(main) }
        AppRun.tap(main, "La Mañana")
        val shown = { FragmentViews.texts(AppRun.top(main)) }
        AppRun.waitUntil { AppRun.top(main) is ProgramDetailsFragment && "Noticias de La Mañana" in shown() }

        // An activity that answers SENDTO with a mailto address is registered, so the mail intent
        // has an app to resolve to.
        val mailApp = ComponentName("mail", "mail.Mail")
        shadowOf(main.packageManager).addActivityIfNotPresent(mailApp)
        shadowOf(main.packageManager).addIntentFilterForActivity(mailApp, IntentFilter(Intent.ACTION_SENDTO).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("mailto")
        })
        val header = AppRun.top(main)!!.requireView()
        header.findViewById<View>(R.id.fragment_detail_program__img__1)!!.performClick()
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(listOf("morning-show@radio-station.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        header.findViewById<View>(R.id.fragment_detail_program__img__3)!!.performClick()
        // Only the scheme-specific part is compared, so the check holds whatever scheme the dial
        // intent uses.
        assertEquals("900 100 100", shadowOf(main).nextStartedActivity.data!!.schemeSpecificPart)

        AppRun.tap(main, "Podcasts")
        AppRun.waitUntil { "La Mañana del 10 de marzo" in shown() }
        AppRun.tap(main, "Horas completas")
        AppRun.waitUntil { "La Mañana, hora 1" in shown() }

        AppRun.tap(main, "Secciones")
        // The sections list sits in a child SectionsFragment of the programme fragment, so its
        // texts are read from that child and not from the top fragment.
        AppRun.waitUntil { FragmentViews.texts(FragmentViews.child<SectionsFragment>(AppRun.top(main))).isNotEmpty() }
        // Tapping the entry inside the child list opens a separate TabsContentFragment on top,
        // which is checked below by one of its news titles.
        FragmentViews.tap(FragmentViews.child<SectionsFragment>(AppRun.top(main))!!, "Secciones")
        AppRun.waitUntil { AppRun.top(main) is TabsContentFragment && "El Real Madrid gana al Sevilla en el Bernabéu" in shown() }
    }
}
