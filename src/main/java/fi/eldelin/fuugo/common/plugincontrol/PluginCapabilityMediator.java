package fi.eldelin.fuugo.common.plugincontrol;

/**
 * Superclass for Plugin capability mediators.
 * 
 * 
 */
public abstract class PluginCapabilityMediator {
}
