/*
 * Base contract: each player view owns one PlayerViewController.
 */
package es.melrevex.group.presentationlayer.feature.player

interface PlayerControllerViewListener {
    var playerViewController: PlayerViewController
}
