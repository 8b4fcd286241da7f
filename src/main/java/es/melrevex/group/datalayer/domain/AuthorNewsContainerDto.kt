package es.melrevex.group.datalayer.domain

/**
 * Contenedor de las [AuthorNewsDto] y [ItemAuthorDto] de un autor.
 * @param authorNewsDto Datos de las noticias de un autor.
 * @param authorNewsList Listado con los datos principales de las noticias de un autor.
 */
data class AuthorNewsContainerDto(
    val authorNewsDto: AuthorNewsDto?,
    val authorNewsList: List<ItemAuthorDto>?
)
