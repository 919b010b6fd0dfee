/*
 * Asks the scroll view's pageView to ensure the page at currentPage, reading currentPage when the
 * runnable runs rather than when it is created.
 */
package fi.eldelin.fuugo;

final class Esg2ScrollSnapRunnable
implements Runnable {
	private Esg2ScrollView scrollView;

	Esg2ScrollSnapRunnable(Esg2ScrollView esg2ScrollView) {
		scrollView = esg2ScrollView;
	}

	@Override
	public final void run() {
		scrollView.pageView.ensurePage(scrollView.currentPage);
	}
}
