/*
 * Stateless shared Runnable that posts a new EventTag to the default EventBus.
 * AccountConfirmPresenter schedules it 200 ms after a failed code check.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.events2.EventTag;

import org.greenrobot.eventbus.EventBus;

final class PostSignupEventRunnable implements Runnable {

    private static final PostSignupEventRunnable instance = new PostSignupEventRunnable();

    private PostSignupEventRunnable() {
    }

    public static Runnable getInstance() {
        return instance;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new EventTag());
    }
}
