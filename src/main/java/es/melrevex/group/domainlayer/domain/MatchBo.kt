/*
 * Carries one match's teams, round, group, schedule, score, live minute and flag or shield values.
 */
package es.melrevex.group.domainlayer.domain

/**
 * Every field is nullable and all but status are Strings, so callers must null-check and parse
 * numeric-looking values such as goals, hour or minute themselves.
 */
data class MatchBo (
        val id:String?,
        val year:String?,
        val group:String?,
        val totalGroup:String?,
        val round:String?,
        val totalRound:String?,
        val local:String?,
        val visitor:String?,
        val leagueId:String?,
        val extraTxt:String?,
        val schedule:String?,
        val date:String?,
        val hour:String?,
        val minute:String?,
        val localGoals:String?,
        val visitorGoals:String?,
        val result:String?,
        val liveMinute:String?,
        val status:Int?,
        val cflagLocal:String?,
        val cflagVisitor:String?,
        val localShield:String?,
        val visitorShield:String?
)
