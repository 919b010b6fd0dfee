package fi.eldelin.fuugo;

import android.widget.ProgressBar;

final class BatteryRunnable implements Runnable {
    
    private BatteryReceiver receiver;
    private int index;

    BatteryRunnable (BatteryReceiver receiver, int index) {
        this.receiver = receiver;
        this.index = index;
    }

    @Override
	public final void run() {
        // the battery level is shown in the view bar of the TV screen
        MainActivity activity = MainActivity.getInstance();
        if (activity != null) {
            ((ProgressBar) activity.findViewById(R.id.BatteryProgress)).setProgress(index);
        }
    }

}
