/*
 * Runnable that reloads the pane with the pane's own current clip.
 */
package fi.eldelin.fuugo.view.extras;

final class SocialMediaRefresher implements Runnable {
	private ExtrasSocialMediaPane pane;
	
	SocialMediaRefresher(ExtrasSocialMediaPane pane) {
		this.pane = pane;
	}
	
	@Override
	public void run() {
		pane.updateClip(pane.clip);
	}

}
