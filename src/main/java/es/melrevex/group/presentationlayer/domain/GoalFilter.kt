package es.melrevex.group.presentationlayer.domain

/**
 * Implementers supply a uid and name, either of which may be null; no uniqueness of uid is enforced here.
 */
interface GoalFilter {
    val uid: String?
    val name: String?
}
