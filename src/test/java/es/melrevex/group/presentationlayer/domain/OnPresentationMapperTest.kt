/*
 * Checks the bo-to-vo mappers on hand-built domain objects, with no Android runtime or server: a
 * news page, a media round trip, live programme info and the round picker. Each test builds its Bo
 * objects, maps them and compares single fields, or whole objects with equals. The round-trip
 * checks therefore depend on the equality of the Bo classes.
 */
package es.melrevex.group.presentationlayer.domain

import es.melrevex.group.domainlayer.domain.ComponentBo
import es.melrevex.group.domainlayer.domain.ItemBo
import es.melrevex.group.domainlayer.domain.LiveBo
import es.melrevex.group.domainlayer.domain.LiveMediaBo
import es.melrevex.group.domainlayer.domain.LiveMetadataBo
import es.melrevex.group.domainlayer.domain.MediaBo
import es.melrevex.group.domainlayer.domain.MediaXBo
import es.melrevex.group.domainlayer.domain.NewsBo
import es.melrevex.group.domainlayer.domain.TypeBo
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.BlockNewsViewType.BlockType

import org.junit.Assert.assertEquals
import org.junit.Test

/** The mappers the home, news, live and results screens rest on. */
class OnPresentationMapperTest {

    /**
     * One MediaBo with an audio file; the news test looks for that file four levels down after
     * mapping.
     */
    private val media = MediaXBo(
        footer = null, id = 7, lastModifiedDate = null,
        media = listOf(MediaBo(70, "https://img/7.png", "https://audio/7.mp3", "120", "120000", "P_HIGH")),
        authors = null, publicationDate = "2025-03-10T09:30:00", theme = null, title = "Lo mejor de La Mañana",
        type = "audio", contentApiUrl = "/a/7", contentUrl = "/a/7", thumb = null
    )

    @Test
    fun newsBlocksKeepTheirItemsAndGetTheViewTypeOfTheirTypeUid() {
        // Two components: one with the known type uid TY_CO_LAYV4 and one with TY_UNKNOWN, to
        // cover both view-type cases.
        val news = NewsBo(
            adsUID = null, analyticsVars = null, breadcrumb = null, channel = null,
            components = listOf(
                ComponentBo(id = 101, title = "Última hora", type = TypeBo("Módulo 4-4-4", "TY_CO_LAYV4"),
                    items = listOf(ItemBo(id = 1, title = "El plan de vivienda", type = "detail", media = listOf(media)))),
                ComponentBo(id = 102, type = TypeBo("?", "TY_UNKNOWN"))
            ),
            contentApiUrl = "/app/home", contentUrl = "/home", header = null, id = 100, items = null,
            lastModifiedDate = null, metadata = null, publicationDate = null, title = "Inicio", type = "page"
        )

        val vo = news.boToVoNews()

        // The destructuring takes the first two components in their original order, so the mapper
        // must keep the order of the list.
        val (known, unknown) = vo.components!!
        // viewTypeId holds a BlockType ordinal: TY_CO_LAYV4 maps to MODULE_4_4_4, and an unknown
        // uid falls to EMPTY instead of failing.
        assertEquals(BlockType.MODULE_4_4_4.ordinal, known.viewTypeId)
        assertEquals(BlockType.EMPTY.ordinal, unknown.viewTypeId)
        assertEquals("El plan de vivienda", known.items!!.single().title)
        assertEquals("https://audio/7.mp3", known.items!!.single().media!!.single().media!!.single().file)
        assertEquals("Inicio", vo.title)
    }

    @Test
    fun mediaGoesToTheViewAndBackUnchanged() {
        // Equal after bo-to-vo-to-bo means no MediaXBo field is lost or changed on the way.
        assertEquals(media, media.boToVoMediaX().voToBoMediaX())
    }

    @Test
    fun liveInfoListsItsProgrammeWithTheDefaultStream() {
        // Two audio medias, and only the second is flagged true.
        val live = LiveBo(
            id = 3,
            metadata = LiveMetadataBo(
                id = 3, labels = listOf("Directo"), duration = 3_600_000, startTime = 1_000, endTime = 3_601_000,
                type = "audio-streaming", typeProgram = "TY_PROGRAM", language = "es", title = "La Mañana",
                url = null, slugId = "morning-show", contentUrl = "/programas/morning-show",
                contentApiUrl = "/app/programas/morning-show", subtitle = "Carlos Ibáñez", description = null,
                hours = "06:00 - 13:00", imageApp = null, image = null, extendedImage = null, poster = null, streams = null
            ),
            medias = listOf(LiveMediaBo("https://stream/low", "audio"), LiveMediaBo("https://stream/main", "audio", true)),
            type = "audio-streaming"
        )

        // single() requires that one LiveBo gives exactly one list item.
        val item = live.boToVoLiveInfo().livesInfoToList().single()

        assertEquals("La Mañana", item.title)
        // urlStreaming comes from the media flagged true (the second one), not from the first in
        // the list.
        assertEquals("https://stream/main", item.urlStreaming)
        // The host shown is the programme's subtitle from the metadata.
        assertEquals("Carlos Ibáñez", item.host)
        assertEquals("La Mañana", live.boToVoLiveInfo().voLiveToProgram().title)
        // The view keeps only the programme and its streams, and gives them back unchanged
        val back = live.boToVoLiveInfo().voToBoLiveInfo()
        assertEquals(live.metadata, back.metadata)
        assertEquals(live.medias, back.medias)
    }

    @Test
    fun theRoundPickersOptionsCarryTheRoundsOwnNumbers() {
        // A season seen from its last rounds: the numbers are not the positions in the list
        val rounds = listOf(RoundVo("37", "SE_37", "Jornada 37"), RoundVo("38", "SE_38", "Jornada 38"))

        // The option ids are the rounds' own numbers, "37" and "38", not their list positions 0
        // and 1.
        assertEquals(listOf("37", "38"), roundsToFilterOptions(rounds).map { it.id })
    }
}
