package fi.eldelin.fuugo;

final class BatteryRunnable implements Runnable {
    
    private BatteryReceiver receiver;
    private int index;

    BatteryRunnable (BatteryReceiver receiver, int index) {
        this.receiver = receiver;
        this.index = index;
    }

    @Override
	public final void run() {
    }

}
