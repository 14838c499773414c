/*
 * Handles the second callback that the event's startCountdown receives, and ignores the value it
 * is given. It branches on the state held in the presenter's arguments. When a claim or confirm is
 * already in progress, it subscribes to the socket manager's replayed claim and join subjects for
 * this event. Any other state except CLAIMED shows the captcha hint and starts the captcha load.
 * CLAIMED does nothing here.
 */
package com.lorvidex.confirmed.ui.event_details.countdown;

import com.lorvidex.confirmed.data.Callback;
import com.lorvidex.confirmed.data.models.EventStatus;

final class CaptchaCallback implements Callback {
    private final CountdownPresenter presenter;

    private CaptchaCallback(CountdownPresenter presenter) {
        this.presenter = presenter;
    }

    public static Callback create(CountdownPresenter presenter) {
        return new CaptchaCallback(presenter);
    }

    @Override
    public void onResult(Object millisUntilFinished) {
        EventStatus eventState = this.presenter.args.getState();
        if (eventState != EventStatus.CLAIM_IN_PROGRESS && eventState != EventStatus.CONFIRM_IN_PROGRESS) {
            if (eventState != EventStatus.CLAIMED) {
                this.presenter.showCaptchaHint();
                this.presenter.loadCaptcha();
            }
        } else {
            // If no subject is returned for this event id, nothing is subscribed and the
            // presenter's subscription field keeps its current value.
            io.reactivex.subjects.ReplaySubject<Object> claimSubject = this.presenter.socketDataManager.getClaimSubject(this.presenter.args.getEventId());
            if (claimSubject != null) {
                this.presenter.claimSubscription = claimSubject.subscribe(PassThroughConsumer.getInstance(), FetchErrorConsumer.create(this.presenter));
            }

            io.reactivex.subjects.ReplaySubject<Object> joinSubject = this.presenter.socketDataManager.getJoinSubject(this.presenter.args.getEventId());
            if (joinSubject != null) {
                this.presenter.confirmSubscription = joinSubject.subscribe(SilentConsumer.getInstance(), ClaimErrorConsumer.create(this.presenter));
            }
        }

    }
}
