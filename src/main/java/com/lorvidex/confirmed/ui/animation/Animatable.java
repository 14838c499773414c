package com.lorvidex.confirmed.ui.animation;

/**
 * Interface to be used in views that have animations they can perform.
 */
public interface Animatable
{
    /**
     * Starts the transition in animation to the view.
     */
    void startTransitionIn();

    /**
     * Starts the transition out animation from the view
     */
    void startTransitionOut();

    /**
     * Listener that helps in detecting when an animation starts or ends.
     */
    interface TransitionListener
    {
        /**
         * Called right before the transition in is run.
         */
        void onTransitionInStarted();

        /**
         * Called right after the transition in is completed.
         */
        void onTransitionInComplete();

        /**
         * Called right before the transition out is run.
         */
        void onTransitionOutStarted();

        /**
         * Called right after the transition out is completed.
         */
        void onTransitionOutComplete();
    }

    /**
     * Set the listener for the transitions.
     *
     * @param listener the listener.
     */
    void setTransitionListener(TransitionListener listener);
}
