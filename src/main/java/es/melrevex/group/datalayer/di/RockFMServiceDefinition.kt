/*
 * Builds RockFMService through createRockFMService, passing one dependency that Koin resolves from
 * that function's parameter type.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.api.createRockFMService
import es.melrevex.group.datalayer.service.RockFMService
import org.koin.core.definition.Definition

internal val RockFMServiceDefinition: Definition<RockFMService> =
    { createRockFMService(get()) }
