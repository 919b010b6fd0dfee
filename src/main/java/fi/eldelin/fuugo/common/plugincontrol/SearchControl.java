/*
 * The contract for controls that build a related-search playlist, either from a clip plus keywords
 * or from keywords alone.
 */
package fi.eldelin.fuugo.common.plugincontrol;

import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.VectorStr;

interface SearchControl 
{
	Playlist createRelatedPlaylistForClip(String title, Clip clip, VectorStr keywords);
	Playlist createRelatedPlaylist2(String title, VectorStr keywords);
	String getPluginName();
}
