package es.melrevex.group.presentationlayer.feature.notifications

/**
 * Clase que encapsula la notificación enviada desde el servidor, es decir,
 * el título y subtítulo de la notificación y el objeto data, que es opcional,
 * dentro del cual puede contener una url que se usará para abrir un artículo.
 *
 */
data class CopeNotification(val title: String,
                            val body: String,
                            val data: Map<String, String>)
