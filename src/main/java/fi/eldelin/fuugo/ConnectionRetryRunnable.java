package fi.eldelin.fuugo;

final class ConnectionRetryRunnable implements Runnable {
	private InfraWifiListener holder;

	ConnectionRetryRunnable(InfraWifiListener holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		// Shows the network selection page with the networks known when this runs.
		this.holder.activity.showInstructionPage(this.holder.activity.appContext, 1);
	}
	
}// class
