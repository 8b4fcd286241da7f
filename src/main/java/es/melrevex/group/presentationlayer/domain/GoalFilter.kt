package es.melrevex.group.presentationlayer.domain

/**
 * Implementers must supply a non-null uid and name; no uniqueness of uid is enforced here.
 */
interface GoalFilter {
    val uid: String
    val name: String
}
