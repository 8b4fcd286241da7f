@file:JvmName("MatchDetailsFragmentKt")

package es.melrevex.group.presentationlayer.feature.results.view.ui

/**
 * Two %s slots, filled by match id then season year; the nav widget below takes the same pair.
 */
internal const val BESOCCER_DETAIL_WIDGET =
    "https://widgets.besoccerapps.com/scripts/widgets?type=match_detail&match=%s&season=%s&tabs=1&show_links=1&style=cope2"

internal const val BESOCCER_NAV_WIDGET =
    "https://widgets.besoccerapps.com/scripts/widgets?type=match_nav&match=%s&season=%s&tabs=1&style=cope2"

/**
 * Sent as the WebView user agent for every widget request.
 */
internal const val USER_AGENT_CALENDAR_WB =
    "Mozilla/5.0 (Linux; 9.0; Mi MIX 2s) AppleWebKit/537.36 (KHTML, like Gecko) " +
            "Chrome/76.0.3809.132 Mobile Safari/537.36"
