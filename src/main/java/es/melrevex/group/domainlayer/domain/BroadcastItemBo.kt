package es.melrevex.group.domainlayer.domain

/**
 * Only isDefault and isAtenna are non-null. Each time appears twice: start and end as Long
 * timestamps, start2 and end2 as the raw strings. Per the field comments, a null start or end
 * marks the default program. The host value is one string of comma-separated names that callers
 * must split.
 */
data class BroadcastItemBo(
    val broadcastId: Int?,

    val programId: Int?,

    val programApiUrl: String?,

    val isDefault: Boolean,

    /**
     * Para indicar si tiene uno o más que se abren con todas en cascada
     */
    val isAtenna: Boolean,

    /**
     * TimeStamp (si está vacío programa por defecto)
     */
    val start: Long?,

    /**
     * Dato original (formato: dd/MM/yyyy hh:mm:ss)
     */
    val start2: String?,

    /**
     * TimeStamp (si está vacío programa por defecto)
     */
    val end: Long?,

    /**
     * Dato original (formato: dd/MM/yyyy hh:mm:ss)
     */
    val end2: String?,

    val name: String?,

    val title: String?,

    val image: String?,

    val extendedImage: String?,

    val slugId: String?,

    val phone: String?,

    val hours: String?,

    /**
     * Extracto del programa
     * (Aparece también en la llamada ProgramApiBo)
     */
    val description: String?,

    /**
     * Listado de conductores separados por (,)
     */
    val host: String?,

    val taxonomy: String?,

    val typeProgram: String?,

    val assetHlVA: List<AssetHlVABo>?,

    /**
     * Información de streamming en caso de existir
     */
    val streamings: List<StreamingItemBo>?,

    val type: String?
)
