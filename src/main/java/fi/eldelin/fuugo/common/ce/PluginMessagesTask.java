/*
 * Runnable made for one batch of received messages. When it runs, it first checks that the handler
 * behind the listener's weak reference still exists. It then builds a log line for the whole batch
 * and one line per message, with each message's text.
 */
package fi.eldelin.fuugo.common.ce;

import fi.eldelin.ce.Message;
import fi.eldelin.ce.Plugin;

import java.util.Vector;

final class PluginMessagesTask implements Runnable {
			private PluginListener2 listener;
			private Plugin plugin;
			private Vector messages;
			
			PluginMessagesTask(PluginListener2 listener, Plugin plugin, Vector messages) {
				this.listener = listener;
				this.plugin = plugin;
				this.messages = messages;
			}
			
			@Override
			public final void run() {
				   SocialMediaHandler handler = null;
				   try {
						handler = (SocialMediaHandler)listener.handlerRef.get();
					} catch (Exception e) {
						// unexpected state
					}
					if (handler != null) {
						String log = "** " + plugin.getName() + " notifyMessagesReceived(): messages = " 
								+ messages;
						for (int i=0; i < messages.size(); i++) {
							// Each element is cast to Message, so a vector holding any other type
							// throws ClassCastException here.
							String messageLog = "Msg" + i + " = " + messages.get(i) + ", " + ((Message)messages.get(i)).getMessage();
						}
					}

			}
	}
