/*
 * Opens SettingsActivity from the current activity when the view is clicked.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import fi.eldelin.fuugo.common.App;

final class OpenSettingsClickListener implements View.OnClickListener {
  private ViewBar bar;  
  OpenSettingsClickListener ( ViewBar parent ) {
    bar = parent;
  }
  public final void onClick ( View v ) {    
    Activity activity = App.getCurrentActivity();
    Intent intent = new Intent ( activity, SettingsActivity.class );
    // With FLAG_ACTIVITY_NEW_TASK, the launch follows new-task rules and reuses a task with
    // SettingsActivity's affinity if one exists.
    intent.setFlags ( Intent.FLAG_ACTIVITY_NEW_TASK );
    activity.startActivity ( intent );      
  }
} // End of OpenSettingsClickListener
