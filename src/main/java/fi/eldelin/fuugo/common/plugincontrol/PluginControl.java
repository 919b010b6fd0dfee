package fi.eldelin.fuugo.common.plugincontrol;

import java.util.Comparator;
import java.util.Vector;

/**
 * Public face of one plugin. Every method forwards to the MediatedControl backend, and ordering
 * follows the backend's priority. Instances are made only through create, which links the backend
 * back to the new control so that the two refer to each other.
 */
public final class PluginControl implements Comparable {
	
	private final MediatedControl backend;
	
	private PluginControl(MediatedControl backend) {
		
		this.backend = backend;
	}
	
	/**
	 * Calls release on the backend; ApplicationControl uses this both right after creation and to
	 * reset controls.
	 */
	final void initialize() {
		
		backend.release();
	}
	
	final void start() {
		
		backend.start4();
	}
	
	final void stop() {
		
		backend.stop4();
	}
	
	final Comparator getComparator() {
		
		return backend.getComparator();
	}
	
	/**
	 * Reports the backend's paused state as busy, which is what
	 * ApplicationControl.hasRunningPlugin checks.
	 */
	final boolean isBusy() {
		
		return backend.isPaused();
	}
	
	public final boolean supportsCapability(PluginControl$PluginCapability capability) {
		
		return backend.hasCapability(capability);
	}
	
	public final PluginCapabilityMediator getCapabilityMediator(PluginControl$PluginCapability capability) {
		
		return backend.getMediator(capability);
	}
	
	public final String getName() {
		
		return backend.getPluginName();
	}
	
	/**
	 * Returns the backend's mediators under the name playlists.
	 */
	public final Vector getPlaylists() {
		
		return backend.getMediators();
	}
	
	@Override
	public final String toString() {
				
		return "PluginControl" + " = " + backend.getPluginName();
	}

	static PluginControl create(MediatedControl backend) {
		
		PluginControl control = new PluginControl(backend);
		
		// The backend receives a ControlRef to this control so that its callbacks can reach the
		// wrapper.
		backend.setCallback(new ControlRef(control));
		
		return control;
	}
	
	@Override
	public final int compareTo(Object o) {
		
		final PluginControl that = (PluginControl) o;
		
        // Casting null gives null, so a null argument is reported here as a ClassCastException; an
        // object of another type already fails at the cast.
        if (that == null) {
        	
            throw new ClassCastException("Right-hand-object cannot be null!");
        } 
        
        int left = this.getPriority();
        int right = that.getPriority();
        
        // The result is the sign of the priority difference. For example, priorities 2 and 5 give
        // -1, so the control with priority 2 sorts first.
        int result = left < right ? -1 : left > right ? 1 : 0;
        
        return result;
	}
	 
	public final int getPriority() {

		return backend.getPriority();
	}

}
