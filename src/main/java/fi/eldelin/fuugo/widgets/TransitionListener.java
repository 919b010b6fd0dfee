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
     * Called when the progress of the transition changes.
     *
     * @param distance distance of the transition
     */
    void onTransitionProgress(int distance);

    /**
     * Called when transition ends.
     */
    void onTransitionEnd();
}
