/*
 * Maps gestures on the program info card to service and program navigation, and only when
 * App.getStreamingMode() is 1. Tap and double tap move to the previous or next service, focus its
 * current program, reset programIndex and send action 14 or 13. Drag start and drag end step to
 * the next or previous program and send action 16 or 15. allowSwipe uses programIndex to decide
 * whether to start playing the focused service.
 */
package fi.eldelin.fuugo.widgets.card;

import android.app.Activity;
import android.content.Intent;

import fi.eldelin.ce.Program;
import fi.eldelin.ce.Service;
import fi.eldelin.ce.VectorClip;
import fi.eldelin.fuugo.AxelGestureListener;
import fi.eldelin.fuugo.MainActivity;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;

class ProgramInfoCardGestureListener extends AxelGestureListener {
	private ProgramInfoCard card;
	
	/**
	 * Offset from the focused service's current program, where 0 means the current one. For
	 * example, two forward drags and then one back leave 1.
	 */
	private int programIndex = 0;
	private VectorClip clip = null;

	public ProgramInfoCardGestureListener(ProgramInfoCard card2) {
		super();
		card = card2;
	}
    
	@Override
	protected final void onTap() {
		// In any other streaming mode every gesture here does nothing.
		if (App.getStreamingMode() == 1) {
			Service service = BroadcastHandler.getInstance().previousService();
			if (service != null) {
				App.notifyFocusedServiceChanged(service);
				App.setFocusedProgram(service.getCurrentProgram());
				// A new service starts at its current program, so the offset returns to 0.
				programIndex = 0;

				CardHandler.getInstance().performAction(14, null);
			}
		}
	}
	
	@Override
	protected final void onDoubleTap() {
		if (App.getStreamingMode() == 1) {
			Service service = BroadcastHandler.getInstance().nextService();
			if (service != null) {
				App.notifyFocusedServiceChanged(service);
				App.setFocusedProgram(service.getCurrentProgram());
				programIndex = 0;
				
				CardHandler.getInstance().performAction(13, null);
			}
		}
	}
	
	@Override
    protected final void onDragStart() {
		if (App.getStreamingMode() == 1) {
			Program program = BroadcastHandler.getInstance().getNextProgram();
			if (program != null) {
				// Changes only when a program exists, so the index counts only successful steps.
				programIndex++;
				
				String message = "Trying to set focused program..." + program;
				App.setFocusedProgram(program);
	
				CardHandler.getInstance().performAction(16, null);
			}			
		}
	}

	@Override
    protected final void onDragEnd() {
		if (App.getStreamingMode() == 1) {
			Program program = BroadcastHandler.getInstance().getPreviousProgram();
			if (program != null) {
				// Decremented only when a previous program exists, keeping the index in step with
				// the focused program.
				programIndex--;
				String position = "POS  " + programIndex;
				
				String message = "Trying to set focused program..." + program;
				App.setFocusedProgram(program);

				CardHandler.getInstance().performAction(15, null);
			}			
		}
	}
	
	@Override
	protected final boolean allowSwipe() {
		// Always returns true. Playback starts only in mode 1 with the current program showing
		// (index 0).
		String position = "POS  " + programIndex;

		if (App.getStreamingMode() == 1) {
			if (programIndex == 0) {
				Service service = BroadcastHandler.getInstance().getFocusedService();
				Activity activity = App.getCurrentActivity();
				if (activity != null) {
					if (!(activity instanceof MainActivity)) {					
						// Outside MainActivity, MainActivity is brought to the front and the
						// current activity finishes. A request code of -1 asks for no result.
						App.setDisplayMode(1);
						Intent i = new Intent(activity, MainActivity.class);
						i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
						activity.startActivityIfNeeded(i, -1);
						activity.finish();
					}
				}				
				// Called even when no activity is current.
				App.playService(service);
			}
		}
		return true;
	}		
}
