/*
 * Receives a plugin account manager's results on behalf of SettingsActivity and turns them into UI
 * work on the main thread. Authorization results are posted through the activity's handler. A
 * successful login shows a recommendation toast on the current activity, and a failed one retries
 * through loginWithAuthorize. Logout releases the recommended playlist's clips and then shows an
 * account toast. Password change, account creation and account deletion results are ignored.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.view.Window;

import fi.eldelin.ce.AccountManagerListener;
import fi.eldelin.ce.AccountSession;
import fi.eldelin.ce.ContentEngine;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Plugin;
import fi.eldelin.fuugo.common.App;

public class SettingsActivity$SettingsAccountManagerListener extends AccountManagerListener {
    /**
     * Owning settings screen; its handler and accountManager are used from the callbacks.
     */
    private SettingsActivity activity;
    Plugin plugin = null;

    public SettingsActivity$SettingsAccountManagerListener(final SettingsActivity activity, final Plugin plugin) {
        this.activity = activity;
        this.plugin = plugin;
    }

    @Override
    public void authorizeClient(final boolean success, final String description) {
        new StringBuilder("authorizeClient success=").append(success).toString();
        // The activity's Handler was created on the thread that built the activity, so the
        // runnable runs on that thread's looper rather than the caller's.
        this.activity.handler.post(new SocialAccountRunnable(this, success, description));
    }

    @Override
    public void changePasswordFinished(final boolean success, final String description) {
    }

    @Override
    public void createAccountFinished(final boolean success, final AccountSession accountSession, final String description) {
    }

    @Override
    public void deleteAccountFinished(final boolean success, final AccountSession accountSession, final String description) {
    }

    @Override
    public void loginFinished(final boolean success, final AccountSession session) {
        new StringBuilder("loginFinished success=").append(success).toString();
        if (success) {
            final Activity currentActivity = App.getCurrentActivity();
            if (currentActivity != null) {
                final Window window = currentActivity.getWindow();
                // The toast is only scheduled when the current activity has a window that reports
                // itself active; otherwise the result is dropped silently.
                if (window != null && window.isActive()) {
                    currentActivity.runOnUiThread(new RecommendationToastRunnable(this, session));
                }
            }
        }
        else {
            // Relies on accountManager still being set; SettingsActivity.login assigns it before
            // installing this listener.
            this.activity.accountManager.loginWithAuthorize();
        }
    }

    @Override
    public void logoutFinished(final boolean success, final AccountSession session) {
        new StringBuilder("logoutFinished success=").append(success).toString();
        final Activity currentActivity = App.getCurrentActivity();
        // The recommended playlist's clips are released whether or not logout succeeded; a missing
        // playlist is skipped.
        final Playlist playlist = ContentEngine.getInstance().getPlaylist("ce_playlist_recommended");
        if (playlist != null) {
            playlist.releaseClips();
        }
        if (currentActivity != null) {
            final Window window = currentActivity.getWindow();
            if (window != null && window.isActive()) {
                currentActivity.runOnUiThread(new AccountToastRunnable(this, session, success));
            }
        }
    }
}
