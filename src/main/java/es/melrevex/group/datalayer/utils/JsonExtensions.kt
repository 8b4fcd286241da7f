/*
 * Looks up a key and gives null when it is absent; a key holding an explicit JSON null still
 * yields JsonNull.
 */
package es.melrevex.group.datalayer.utils

import com.google.gson.JsonElement
import com.google.gson.JsonObject

internal fun JsonObject.getOrNull(key: String): JsonElement? = if (has(key)) get(key) else null
