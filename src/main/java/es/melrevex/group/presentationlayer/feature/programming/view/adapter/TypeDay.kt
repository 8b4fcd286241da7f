/*
 * Position of a day relative to today, passed as its Int value in bundles and compared against
 * typeDay in the day adapter.
 */
package es.melrevex.group.presentationlayer.feature.programming.view.adapter

enum class TypeDay(val value: Int) {
    PAST(-1),
    PRESENT(0),
    FUTURE(1)
}
