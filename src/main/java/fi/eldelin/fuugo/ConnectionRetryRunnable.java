package fi.eldelin.fuugo;

final class ConnectionRetryRunnable implements Runnable {
	private InfraWifiListener holder;

	ConnectionRetryRunnable(InfraWifiListener holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		// Uses whatever connectionTarget holds when this runs, not when it was posted.
		this.holder.activity.connect(this.holder.activity.connectionTarget, 1);
	}
	
}// class
