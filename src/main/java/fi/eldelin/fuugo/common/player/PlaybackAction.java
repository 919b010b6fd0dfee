/*
 * Marks a PlayerAction that starts or changes playback, as StartPlaybackAction does.
 */
package fi.eldelin.fuugo.common.player;

interface PlaybackAction extends PlayerAction {

}
