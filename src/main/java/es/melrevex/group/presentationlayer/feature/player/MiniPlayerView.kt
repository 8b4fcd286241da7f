package es.melrevex.group.presentationlayer.feature.player

/**
 * Build flavor names, compared against the running flavor string elsewhere.
 */
const val COPE_FLAVOR_GOOGLE = "copeGoogle"
const val COPE_FLAVOR_HUAWEI = "copeHuawei"
const val TDJ_FLAVOR_GOOGLE = "tiempojuegoGoogle"
const val TDJ_FLAVOR_HUAWEI = "tiempojuegoHuawei"
const val ALELUYA_FLAVOR = "aleluya"
