/*
 * Drives the alternative-size screen for the event and location in the fragment's arguments. Event
 * details from sizeLoader, whether preloaded or finished, go to onEventUpdated, which restarts the
 * session countdown and sets the title and subtitle. A matching ClaimEvent on the default EventBus
 * reloads them when no socket subscription exists. The socket join subject is looked up in onStart
 * or created by startSocketSubscription, and its completion opens the confirmed screen. onStop
 * cancels the timer and disposes the subscription. cancel stops the timer and, with no
 * subscription, sends a cancel request whose result closes the activity.
 */
package com.lorvidex.confirmed.ui.event_details.size;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.DataLoader;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.EmptyLoadListener;
import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.data.Result;
import com.lorvidex.confirmed.data.SocketDataManager;
import com.lorvidex.confirmed.data.events2.ClaimEvent;
import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.models.ReserveErrorCode;
import com.lorvidex.confirmed.data.models.SizeOption;
import com.lorvidex.confirmed.ui.event_details.EventArgs;
import com.lorvidex.confirmed.ui.event_details.EventDetailsPresenter;
import com.lorvidex.confirmed.ui.event_details.EventLocationKey;
import com.gpshopper.adidas.R;

import si.garratia.inuit.android.dataloader.LoaderResultListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.disposables.Disposable;

public class AlternativeSizePresenter extends EventDetailsPresenter<AlternativeSizeView> implements LoaderResultListener<EventModel, Result<EventModel>> {

  private EventArgs eventArgs;

  /**
   * Package-private so the members injector can set it, which happens after construction.
   */
  LocalStrings strings;

  private final ManagedRequest<EventLocationKey, EventModel> sizeLoader;
  private final DataLoader<EventLocationKey> cancelLoader;
  private final SocketDataManager socketManager;
  /**
   * Every path that replaces or drops the countdown cancels it first; null means no countdown is
   * running.
   */
  private CountDownTimer timer;

  /**
   * Set while a socket subject is subscribed, and cleared by onStop and on a subscription error.
   * Claim reloads, cancel requests and time-out finishing are all skipped while it is set.
   */
  Disposable subscription;

  @Override
  public void onPreload(int loaderId, EventModel data) {
    onSizeDataReceived(loaderId, data);
  }

  @Override
  public void onFinished(int loaderId, Result<EventModel> data) {
    onSizeLoaded(loaderId, data);
  }

  AlternativeSizePresenter(AlternativeSizeFragment fragment, DataManager dataManager, SocketDataManager socketManager) {
    super(fragment);

    this.socketManager = socketManager;
    this.eventArgs = fragment.getArguments().getParcelable("AlternativeSize.args");
    this.sizeLoader = new ManagedRequest<>(dataManager, this, SizeLoadFunction.create(dataManager));
    this.sizeLoader.setEnabled(false);
    // Its results reach CancelObserver, not this presenter's onFinished.
    this.cancelLoader = new DataLoader<>(dataManager, new CancelObserver(), SocketLoadFunction.create(socketManager));
  }

  @Override
  protected void registerLoaders() {
    addLoader(R.id.alternative_size_dataloader, this.sizeLoader);
    addLoader(R.id.alternative_size_cancel_dataloader, this.cancelLoader);
  }

  @Override
  protected void reloadData() {
    this.sizeLoader.setInput(new EventLocationKey(this.eventArgs.getEventId(), this.eventArgs.getLocationId()), false);
  }

  @Override
  public void onCreate(Bundle state) {
    super.onCreate(state);
    // Paired with the unregister in onDestroy, so ClaimEvents arrive from creation until
    // destruction.
    EventBus.getDefault().register(this);
  }

  //region Socket connection

  @Override
  public void onStart() {
    super.onStart();

    // Only an existing subject is reused here; creating one is left to startSocketSubscription.
    // Because it is a ReplaySubject, it replays to the new subscriber whatever it emitted while
    // the presenter was stopped, including completion.
    io.reactivex.subjects.ReplaySubject<Object> participantsSubject = this.socketManager.getJoinSubject(this.eventArgs.getEventId());

    if (participantsSubject != null) {
      this.subscription = subscribeTo(participantsSubject);
    }
  }

  @Override
  public void onStop() {
    super.onStop();

    if (this.timer != null) {
      this.timer.cancel();
      this.timer = null;
    }

    if (this.subscription != null) {
      this.subscription.dispose();
      this.subscription = null;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  //endregion

  //region Sizes

  public void reloadSizes() {
    this.sizeLoader.loadWith(new EventLocationKey(this.eventArgs.getEventId(), this.eventArgs.getLocationId()));
  }

  @Override
  protected boolean onEventUpdated(EventModel sizeData) {

    // When the base class returns true, this method returns false and skips the timer and view
    // updates.
    if (super.onEventUpdated(sizeData)) {
      return false;
    }

    if (sizeData.getJoinedEvent().getPhase() == ReserveErrorCode.ALTERNATIVE_SIZE_TIMEOUT) {
      finishWithTimeout();
    }

    if (this.timer != null) {
      this.timer.cancel();
    }

    // The two callbacks wrap this presenter and route each tick and the zero point back to the
    // static handlers below.
    this.timer = sizeData.getJoinedEvent().getSession().startCountDown(TimerTickConsumer.create(this), TimerZeroConsumer.create(this));

    AlternativeSizeView view = getView();

    view.setTitle(sizeData.getJoinedEvent().formatAlternativeSizeLabel(sizeData));

    SizeOption option = sizeData.getSelectedOption();

    // Needs strings, which is injected after construction.
    view.setSubtitle(option.translateLabel(this.strings));

    return true;
  }

  static void onTimerTick(AlternativeSizePresenter presenter, Long value) {
    long millis = value.longValue();
    // whole seconds left; the division truncates before rounding
    long countdown = Math.round(millis / 1000L);

    // Example: 4999 ms left gives 4999 / 1000 = 4, so the view shows 4 until the value drops below
    // 4000.
    AlternativeSizeView view = presenter.getView();
    view.showCountdown(countdown);
  }

  static void onTimerZero(AlternativeSizePresenter presenter, Void value) {
    AlternativeSizeView view = presenter.getView();
    // Sets 0 directly, so the display ends at zero whatever the last tick showed.
    view.showCountdown(0L);
  }

  public void onSizeDataReceived(int loaderId, EventModel sizeData) {
    onEventUpdated(sizeData);
  }

  public void onSizeLoaded(int loaderId, Result<EventModel> result) {
    // A failure reaches the view only while the inherited eventModel is null; otherwise the screen
    // keeps its current content.
    if (result.isFailure()) {
      if (eventModel == null)
        getView().onFailure(result.getError());
    } else {
      onEventUpdated(result.getValue());
    }
  }

  //endregion Sizes

  //region Claim event

  @Subscribe
  public void onMessageEvent(ClaimEvent e) {
    if (e.getEventId() != this.eventArgs.getEventId())
      return;

    // an active socket subscription handles the claim itself
    if (this.subscription == null)
      reloadData();
  }

  //endregion

  //region User actions

  public void cancel() {

    if (this.timer != null) {
      this.timer.cancel();
      this.timer = null;
    }

    // The cancel request, and the closing of the activity that follows its result, happen only
    // when no socket subscription is active.
    if (this.subscription == null) {
      this.cancelLoader.loadWith(new EventLocationKey(this.eventArgs.getEventId(), this.eventArgs.getLocationId()));
    }
  }

  //endregion

  //region Subscribe

  private void finishWithTimeout() {
    // With a socket subscription active, the event flow (with the claim error) does not open and
    // the activity stays open. A finishing activity has opened it already: the preload and the
    // load that follows it both carry the time-out.
    if (this.subscription == null && !getFragment().getActivity().isFinishing()) {
      Activity activity = getFragment().getActivity();

      ActivityNavigator.openEventFlow(activity, this.eventModel);
      activity.finish();
    }
  }

  public void startSocketSubscription() {
    if (this.timer != null) {
      this.timer.cancel();
      this.timer = null;
    }

    // joinEvent creates a subject for the inherited eventModel, unlike the lookup in onStart.
    // Storing the disposable lets onStop, cancel and the claim handler see the subscription.
    io.reactivex.subjects.ReplaySubject<Object> joinSubject = this.socketManager.joinEvent(this.eventModel);
    this.subscription = subscribeTo(joinSubject);
  }

  private Disposable subscribeTo(io.reactivex.subjects.ReplaySubject<Object> subject) {
    AlternativeSizeView view = getView();
    view.showProgress();

    // Emitted items are ignored; only the subject's error and completion act on the presenter.
    return subject.subscribe(
      NoOpConsumer.create(),
      ErrorConsumer.create(this),
      CompleteAction.create(this));
  }

  /**
   * Clearing the field lets cancel requests, claim reloads and time-out finishing run again after
   * a failed join.
   */
  static void onSubscriptionError(AlternativeSizePresenter presenter, Throwable error) throws Exception {
    presenter.getView().onError(error);
    presenter.subscription = null;
  }

  static void onSubscriptionComplete(AlternativeSizePresenter presenter) throws Exception {
    Fragment fragment = presenter.getFragment();
    // Shows the confirmed screen, then closes this activity.
    ActivityNavigator.openConfirmed(fragment, presenter.eventModel, presenter.strings);
    fragment.getActivity().finish();
  }

  //endregion

  private class CancelObserver extends EmptyLoadListener {
    @Override
    public void onFinished(int loaderId, Object data) {
      // The raw cast passes the loader's result on; onCancelComplete does not look at it.
      onCancelComplete(loaderId, (Result) data);
    }

    public void onCancelComplete(int loaderId, Result<Void> result) {
      // the activity is closed whatever the result
      Fragment fragment = getFragment();
      fragment.getActivity().finish();
    }
  }
}
