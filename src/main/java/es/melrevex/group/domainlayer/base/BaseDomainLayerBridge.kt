/*
 * Marker interface letting domain-layer bridges obtain Koin dependencies through KoinComponent.
 */
package es.melrevex.group.domainlayer.base

import org.koin.core.KoinComponent

interface BaseDomainLayerBridge : KoinComponent
