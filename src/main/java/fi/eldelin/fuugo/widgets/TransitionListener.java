package fi.eldelin.fuugo.widgets;

/**
 * Interface to listen for transition progress.
 */
public interface TransitionListener {

    /**
     * Called when transition starts.
     */
    void onTransitionStart();

    /**
     * Called when the transition settles on a page, before onTransitionEnd.
     *
     * @param index index of the page now shown
     */
    void onTabSelected(int index);

    /**
     * Called when transition ends.
     */
    void onTransitionEnd();
}
