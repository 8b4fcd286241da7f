/*
 * Holds shared string and integer constants: content type identifiers, attribute keys, menu ids
 * and labels, regex patterns, preference keys, request codes, social network names and a playback
 * seek step. The values are plain strings or numbers, so matching is exact and case- and
 * accent-sensitive. Some constants share the same value.
 */
package es.melrevex.group.domainlayer.base

const val NETWORK_PHONE = "phone"
const val NETWORK_MAIL = "mail"

const val TYPE_STREAM_API = "streaming"
const val TYPE_PLAYLIST = "playlist"
const val TYPE_VIDEOS = "videos"
const val TYPE_VIDEO = "video"
const val TYPE_PROGRAM = "program"
const val TYPE_UNKNOWN = "unknown"
const val TYPE_SPORTS = "TY_SPORTS"
const val TYPE_CHRONICLES = "chronicles"
const val TYPE_GOALS_PLAYLIST = "goal_playlist"
const val TYPE_SOCIAL_MENU = "social_menu"
const val TYPE_DETAIL_NEWS = "detail"
const val TYPE_AUDIOS = "audios"
const val TYPE_AUDIO = "audio"
const val TYPE_SEARCH = "search"
const val TYPE_RESULTS = "results"
const val TYPE_TRACK = "track"
const val TYPE_RELIGION_SLUG = "religion"
const val TYPE_STREAMING_S = "s"
const val TYPE_STREAMING_V = "v"
const val TYPE_PODCAST = "podcast"
const val TYPE_PODCASTS = "podcasts"
const val TYPE_LIVE = "en-vivo"
const val TYPE_PROGRAMACION = "programacion"
const val TYPE_STREAMING_VIDEO = "video-streaming"
const val TYPE_STREAMING_STATION = "station-streaming"
const val TYPE_STREAMING = "audio-streaming"
const val TYPE_BROADCAST_LIST = "broadcast_list"
const val TYPE_SETTINGS = "settings"
const val TYPE_STATIONS = "stations"
const val TYPE_EXIT = "exit"
const val TYPE_TRECE_SLUG = "trece"
const val TYPE_TRECE = "TY_STR_TRECE"
/**
 * TYPE_STREAMING_PROGRAMMING equals TYPE_STREAMING, and the next constant equals
 * TYPE_STREAMING_VIDEO, so in a when over these strings both names hit whichever branch comes
 * first.
 */
const val TYPE_STREAMING_PROGRAMMING = "audio-streaming"
const val TYPE_STREAMING_VIDEO_PROGRAMMING = "video-streaming"
const val TYPE_HORARIOS = "horarios"
const val TYPE_LIST_ARTISTS = "artistlist"
const val TYPE_LIST_AUDIOS = "list-audios"
const val TYPE_LIST_VIDEOS = "list-videos"
const val TYPE_LIST_GALERIA = "list-galerias"
const val TYPE_LIST_PODCASTS = "list-podcasts"
const val TYPE_HOURS = "hours"
const val TYPE_LINK = "link"
const val TYPE_IMAGE_MUSIC = "image-music"
const val TYPE_LIST_NEWS = ""
const val TYPE_LIST_PROGRAM = "list-program"
const val TYPE_LIST_NEWS_MUSIC = "list-news"
const val TYPE_BROADCASTING = "broadcast_music"
const val TYPE_EXTERNAL = "external"

const val TYPE_CHANNEL = "channel"
const val TYPE_MEDIA_HIGH = "P_HIGH"
const val TYPE_QUINIELA = "quiniela"
const val TYPE_SECTIONS = "sections"
const val TYPE_MY_ALERTS = "team-alerts"
const val TYPE_IMAGE = "image"

/**
 * Several attribute key values differ from their constant names, such as ATTR_URL holding
 * url_detail and ATTR_HOUR holding bundleHour, so use the constant rather than guessing the key
 * from its name.
 */
const val ATTR_TYPE = "type"
const val ATTR_TITLE = "title"
const val ATTR_URL = "url_detail"
const val ATTR_SUBMENU = "submenu_item"
const val ATTR_BUNDLE = "bundle"
const val ATTR_MEDIA = "media"
const val ATTR_BROADCAST_TYPE = "broadcast"
const val ATTR_AUTHOR_DETAILS = "author_details"
const val ATTR_ARTIST_DETAILS = "artist_details"
const val ATTR_DIOCESE_DETAILS = "diocese_details"
const val ATTR_BISHOP_DETAILS = "bishop_details"
const val ATTR_PROGRAM_COMPONENTS = "program_components"
/**
 * Comparison with this value is exact, so a string written without the accent, Redaccion, does not
 * match.
 */
const val ATTR_REDACTION = "Redacción"
const val ATTR_ORDER = "order"
const val ATTR_LIVE_AUDIO = "live_audio"
const val ATTR_MEDIA_POSITION = "media_position"
const val ATTR_SEARCH_TYPE = "search_type"
const val ATTR_QUERY = "query"
const val ATTR_RESULTS_GROUP_COUNT = "groupCount"
const val ATTR_RESULTS_MATCH = "match"
const val ATTR_RESULTS_LEAGUE = "league"
const val ATTR_TODAY = "today"
const val ATTR_DAY = "day"
const val ATTR_HOUR = "bundleHour"
const val ATTR_MINUTES = "bundleMinutes"
const val ATTR_FILTER_LEAGUES = "filter_leagues"


/**
 * Menu ids run in sequence from 1234 to 1245, with ID_MENU_SEARCH set apart at 1250.
 */
const val ID_MENU_PROGRAMMING = 1234
const val ID_MENU_ABOUT_US = 1235
const val ID_MENU_ALDIA = 1236
/**
 * Holds 1236, the same value as ID_MENU_ALDIA, so code switching on the id cannot tell these two
 * menu entries apart.
 */
const val ID_MENU_MY_ALERTS = 1236
const val ID_MENU_SECCIONES = 1237
const val ID_MENU_ELPIRATA = 1238
const val ID_MENU_MASPROGRAMAS = 1239
const val ID_MENU_ROCKFMERIDES = 1240
const val ID_MENU_ANECDOTAS = 1241
const val ID_MENU_ENCICLOPEDIA = 1242
const val ID_MENU_ENTREVISTAS = 1243
const val ID_MENU_SETTINGS = 1244
const val ID_MENU_STATIONS = 1245
const val ID_MENU_SEARCH = 1250

const val COMSCORE_ID = "YOUR_COMSCORE_ID"

const val STR_TIEMPO = "Tiempo de Juego"
const val STR_COPEAPP = "Cope"
const val STR_COPE = "cope"

/**
 * These are display labels in Spanish; any code that finds a menu option by title must match these
 * strings exactly, including accents.
 */
const val OPTION_PROGRAMMING_NAME = "Programación"
const val OPTION_SOBREROCKFM_NAME = "Sobre Rock FM"
const val OPTION_ROCKFMERIDES_NAME = "RockFMérides"
const val OPTION_ALDIA_NAME = "Al día"
const val OPTION_SECCIONES_NAME = "Secciones"
const val OPTION_ELPIRATA_NAME = "El pirata y su banda"
const val OPTION_MASPROGRAMAS_NAME = "Más programas"
const val OPTION_ANECDOTAS_NAME = "Anécdotas"
const val OPTION_ENTREVISTAS_NAME = "Entrevistas"
const val OPTION_ENCICLOPEDIA_NAME = "Enciclopedia del rock"
const val OPTION_SETTINGS_NAME = "Ajustes"
const val OPTION_STATIONS_NAME = "Emisoras"
const val OPTION_SEARCH_NAME = "Search"

const val OPTION_MUSICA_NAME = "Música"
const val OPTION_MONOLOGOS_NAME = "Monólogos"
const val OPTION_DEPORTES_NAME = "Deportes"
const val OPTION_RELIGION_NAME = "Religión"
const val OPTION_PORELLAS_NAME = "Por Ellas"
const val OPTION_NOTICIAS_NAME = "Noticias"
const val OPTION_PODCASTS_NAME = "Podcasts"

/**
 * Character class matching one space or one slash; replacing each match with a hyphen turns rock
 * fm/news into rock-fm-news.
 */
const val SPACES_SLASH_PATTERN = "[ /]"
/**
 * Inside the brackets, ( ) . + * and ? are literal, so each hit matches one listed punctuation
 * mark; removing all matches turns ¿Qué tal? into Qué tal.
 */
const val SYMBOLS_PATTERN = "[:(,¿?¡!'.&+*)]"

/**
 * Same text as OPTION_SECCIONES_NAME, so a title comparison cannot tell the tab from the menu
 * option.
 */
const val TAB_SECTIONS_NAME = "Secciones"
const val TEAM_ALERTS_SELECT_ALL_TITLE = "Seleccionar todas"

const val TEAM_ALERTS_KEY_ALL = "all"

const val COPE_PREFS = "cope_prefs"

const val ALARM_DATE_PREFERENCE = "alarm_date_preference"
const val TIMER_PREF_KEY = "timerPrefs"
const val ON_BOARDING_PREFS = "on_boarding_prefs"
const val ALARM_PREFERENCE = "alarm_preference"
const val TOKEN_PREF = "token_preference"
const val NOTIFICATION_PREF = "notification_preference"
const val PRIVACY_PREF = "privacy_pref"
const val AUTOPLAY_PREF = "autoplay_preference"

const val NEWS_FOOTER_DETAIL_URL = "news_footer_detail_url"

const val NOTIFICATION_NEWS_TOPIC = "news"
const val NOTIFICATION_URL = "url"

const val DIALOG_TAG = "dialog"

const val EDIT_TIME_CODE = 1301

const val TIMER_REQUEST_CODE = 11122
const val TAG_ALARM = 10111

/**
 * Social network names, alongside NETWORK_PHONE and NETWORK_MAIL near the top of this file.
 */
const val NETWORK_FACEBOOK = "facebook"
const val NETWORK_TWITTER = "twitter"
const val NETWORK_INSTAGRAM = "instagram"
const val NETWORK_WHATSAPP = "whatsapp"
const val NETWORK_YOUTUBE = "youtube"

const val ACTIVATE_PLAYER = "activateStream"

/**
 * Seek step of 15000 ms, that is 15 seconds each way; the L suffix makes it a Long for millisecond
 * position arithmetic.
 */
const val FORWARD_REWIND_MILLIS = 15000L
