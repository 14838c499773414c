/*
 * Reports two outcome flags from a subscribe call, newsletter subscription and registration
 * success; both are false when never assigned.
 */
package com.lorvidex.connectcore.actions;

public class SubscribeResponse extends ConnectResponse {
    private boolean mSubscribedToNewsletter;

    private boolean mSuccessfullyRegistered;

    public boolean isSubscribedToNewsletter() {
        return mSubscribedToNewsletter;
    }

    public boolean isSuccessfullyRegistered() {
        return mSuccessfullyRegistered;
    }
}
