/*
 * Supplies Koin with a Gson instance in its default configuration.
 */
package es.melrevex.group.datalayer.di

import com.google.gson.Gson
import org.koin.core.definition.Definition

internal val GsonDefinition: Definition<Gson> = { Gson() }
