/*
 * Supplies the BeSoccerService made by createBeSoccerService, which takes no dependencies from
 * Koin.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.api.createBeSoccerService
import es.melrevex.group.datalayer.service.BeSoccerService
import org.koin.core.definition.Definition

internal val BeSoccerServiceDefinition: Definition<BeSoccerService> =
    {
        createBeSoccerService()
    }
