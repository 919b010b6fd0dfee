/*
 * Receives plugin callbacks, copies each incoming message or recommendation into a new object, and
 * queues the copies as a Runnable on SocialMediaHandler.uiHandler. The owning SocialMediaHandler
 * is held only through a weak reference, which each callback and RecommendationsNotifier check
 * before doing any work. Status updates only build a text line and go no further.
 */
package fi.eldelin.fuugo.common.ce;

import fi.eldelin.ce.Message;
import fi.eldelin.ce.MessagePostStatus;
import fi.eldelin.ce.Plugin;
import fi.eldelin.ce.Recommender;
import fi.eldelin.ce.SocialMediaPluginListener;
import fi.eldelin.ce.VectorMessage;
import fi.eldelin.ce.VectorRecommender;
import fi.eldelin.fuugo.common.App;

import java.lang.ref.WeakReference;
import java.util.Vector;

final class PluginListener2 extends SocialMediaPluginListener {
    /**
     * Weak so this listener does not keep its handler alive; package-visible because
     * RecommendationsNotifier reads it directly.
     */
    WeakReference handlerRef;

    protected PluginListener2(final SocialMediaHandler handler) {
        handlerRef = new WeakReference(handler);
    }

    @Override
    public final void notifyMessagesReceived(final Plugin plugin, final VectorMessage discardMessages) {
        // Any exception from the lookup leaves handler null and is treated like a collected
        // handler.
        SocialMediaHandler handler = null;
        try {
            //*** get owning SocialMediaHandler from WeakReference if possible.
            handler = (SocialMediaHandler) handlerRef.get();
        } catch (Exception e) {
        }
        if (handler == null) {
            //*** OOPS, no valid SocialMediaHandler exists. Object was deleted.
            return;
        }

        // Only the message and response text are carried over, so the queued task holds new
        // Message objects rather than the entries of discardMessages.
        final Vector messages = new Vector();
        for (int i = 0; i < discardMessages.size(); i++) {
            final Message orig = discardMessages.get(i);
            final Message copy = new Message();
            copy.setMessage(orig.getMessage());
            copy.setResponse(orig.getResponse());
            messages.add(copy);
        }

        SocialMediaHandler.uiHandler.post(new PluginMessagesTask(this, plugin, messages));
    }

    @Override
    public final void notifyRecommendationsFetched(final Plugin plugin, final VectorRecommender discardRecommenders) {
        SocialMediaHandler handler = null;
        try {
            //*** get owning SocialMediaHandler from WeakReference if possible.
            handler = (SocialMediaHandler) handlerRef.get();
        } catch (Exception e) {
        }
        if (handler == null) {
            //*** OOPS, no valid SocialMediaHandler exists. Object was deleted.
            return;
        }

        // Recommendations are dropped here when no activity is current, unlike messages;
        // RecommendationsNotifier checks again when it runs, as this can change before the posted
        // task executes.
        if (App.getCurrentActivity() == null) {
            //*** no current activity.
            return;
        }

        // Copies id and plugin through the constructor and the other fields by setter, so
        // RecommendationsNotifier reads these objects instead of the plugin's.
        final Vector recommenders = new Vector();
        for (int i = 0; i < discardRecommenders.size(); i++) {
            final Recommender orig = (Recommender) discardRecommenders.get(i);
            final Recommender copy = new Recommender(orig.getId(), orig.getPlugin());
            copy.setRecommendationTime(orig.getRecommendationTime());
            copy.setRecommendedChannel(orig.getRecommendedChannel());
            copy.setRecommendedProgram(orig.getRecommendedProgram());
            copy.setRecommendedUrl(orig.getRecommendedUrl());
            copy.setUserId(orig.getUserId());
            copy.setUserImage(orig.getUserImage());
            copy.setUserName(orig.getUserName());
            copy.setUserProfileUrl(orig.getUserProfileUrl());
            recommenders.add(copy);
        }

        SocialMediaHandler.uiHandler.post(new RecommendationsNotifier(this, plugin, recommenders));
    }

    @Override
    public final void notifyStatusUpdated(final Plugin plugin, final MessagePostStatus status) {
        final String s = "** " + plugin.getName() + " notifyStatusUpdated(): message = " + status.getMessage() + " response = " + status.getResponse();
    }
}
