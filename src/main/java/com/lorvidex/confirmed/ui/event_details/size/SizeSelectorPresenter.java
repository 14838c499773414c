/*
 * Runs the size picker for the event and location ids in the fragment arguments. onStart loads
 * event details through sizeLoader, and SizeListObserver either reports no content or shows the
 * metric options and the location's size stocks, preselecting the default size on the first load.
 * Picking a size records pendingSave, then either saves it at once or opens a size-range
 * confirmation whose answer comes back through onResult. The save writes the choice into the
 * cached user profile, and SaveMetricObserver returns the location, size and metric ids to the
 * calling activity and finishes it. saveState and onCreate carry pendingSave across recreation.
 */
package com.lorvidex.confirmed.ui.event_details.size;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.data.DataLoader;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.EmptyLoadListener;
import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.data.Result;
import com.lorvidex.confirmed.data.cache.CachedValue;
import com.lorvidex.confirmed.data.domain.PreferredMetric;
import com.lorvidex.confirmed.data.exceptions.NoContentException;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.models.ProductStock;
import com.lorvidex.confirmed.data.models.ProfileDetails;
import com.lorvidex.confirmed.data.models.SizeModel;
import com.lorvidex.confirmed.data.models.SizeOption;
import com.lorvidex.confirmed.data.domain.UserProfile;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.AnalyticsConstants;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.EventCategory;
import com.lorvidex.confirmed.ui.event_details.EventDetailsPresenter;
import com.lorvidex.confirmed.ui.event_details.EventLocationKey;
import com.lorvidex.confirmed.utils.Reporter;
import com.gpshopper.adidas.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SizeSelectorPresenter extends EventDetailsPresenter<SizeSelectorView> {

  /**
   * Parcelable so a pending save survives recreation. writeToParcel and the Parcel constructor
   * must keep the same field order: product type, metric id, size id.
   */
  static class SaveMetricInput implements Parcelable {
    String productType;
    int metricId;
    int sizeId;

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.productType);
      dest.writeInt(this.metricId);
      dest.writeInt(this.sizeId);
    }

    public static final Creator<SaveMetricInput> CREATOR = new Creator<SaveMetricInput>() {
      @Override
      public SaveMetricInput createFromParcel(Parcel source) {
        return new SaveMetricInput(source);
      }

      @Override
      public SaveMetricInput[] newArray(int size) {
        return new SaveMetricInput[size];
      }
    };

    public SaveMetricInput() {
    }

    protected SaveMetricInput(Parcel in) {
      this.productType = in.readString();
      this.metricId = in.readInt();
      this.sizeId = in.readInt();
    }
  }

  private final int eventId;
  private final int locationId;
  private final ManagedRequest<EventLocationKey, EventModel> sizeLoader;
  private final ManagedRequest<SaveMetricInput, Void> saveMetricLoader;
  private EventModel eventDetails;
  /**
   * updateSizes compares this by reference, so it does not redraw the same metric.
   */
  private SizeOption currentMetric;
  /**
   * The stocks last shown; openAlternativeSizes finds the picked size here by identity.
   */
  private List<ProductStock> sizes;
  /**
   * The choice awaiting a save or a confirmation, or null when none is pending.
   */
  private SaveMetricInput pendingSave;

  public SizeSelectorPresenter(SizeSelectorFragment fragment, DataManager dataManager) {
    super(fragment);

    Bundle args = fragment.getArguments();
    this.eventId = args.getInt("SizeSelector.eventId");
    this.locationId = args.getInt("SizeSelector.locationId");

    // Each loader reports to its own observer, so size results and save results are handled
    // separately.
    this.sizeLoader = new ManagedRequest<>(dataManager, new SizeListObserver(),
      (manager, input) -> loadEventDetails(manager, (EventLocationKey) input), null);
    this.saveMetricLoader = new DataLoader<>(dataManager, new SaveMetricObserver(),
      (manager, input) -> saveMetric(manager, (SaveMetricInput) input));
  }

  static io.reactivex.Observable loadEventDetails(DataManager dataManager, EventLocationKey key) {
    return dataManager.observeEventDetails(key.getEventId(), key.getLocationId(), true);
  }

  static io.reactivex.Observable saveMetric(DataManager dataManager, SaveMetricInput input) {
    // Each emitted user model is updated through applyMetric. The stream completes once the
    // upstream and all profile writes complete, and toObservable lets the loader run it.
    return dataManager.observeUserModel().flatMapCompletable(cached -> applyMetric(input, dataManager, cached)).toObservable();
  }

  // stores the chosen metric and size as the preferred metric of the user profile
  static io.reactivex.Completable applyMetric(SaveMetricInput input, DataManager dataManager,
    CachedValue cached) throws Exception {
    // A cached value of any other type throws ClassCastException here, and that surfaces as a
    // failed save.
    AccountModel profile = (AccountModel) cached.getValue();
    PreferredMetric metric = new PreferredMetric();
    metric.setProductType(input.productType);
    metric.setMetricId(input.metricId);
    metric.setSizeId(input.sizeId);
    profile.setPreferredMetric(metric);
    return dataManager.setUserModel(profile);
  }

  @Override
  protected void registerLoaders() {
    addLoader(R.id.size_selector_dataloader, this.sizeLoader);
    addLoader(R.id.size_selector_save_metric_dataloader, this.saveMetricLoader);
  }

  @Override
  public void onCreate(Bundle state) {
    super.onCreate(state);
    // The key must match the one in saveState exactly; with no saved state, pendingSave stays
    // null.
    if (state != null)
      this.pendingSave = state.getParcelable("SizeSelectorPresenter.saveInpuit");
  }

  @Override
  public void saveState(Bundle state) {
    super.saveState(state);
    state.putParcelable("SizeSelectorPresenter.saveInpuit", this.pendingSave);
  }

  @Override
  public void onStart() {
    super.onStart();
    this.sizeLoader.loadWith(new EventLocationKey(this.eventId, this.locationId));
  }

  private boolean hasNoSizes(EventModel eventDetails) {
    SizeModel locationSizes = eventDetails.findLocationById(this.locationId);
    // A missing location, an empty stock list or no metric options all count as no sizes and are
    // shown as a no-content failure.
    return (locationSizes == null || locationSizes.getSizeStocks().isEmpty() || eventDetails.getSizeOptions().isEmpty());
  }

  public void selectMetric(SizeOption metric) {
    if (this.eventDetails == null)
      throw new IllegalStateException();

    // true drops any preselection, so switching metric shows no size selected.
    updateSizes(this.eventDetails, metric, true);
  }

  public void onSizeSelected(ProductStock size, SizeOption currentMetric) {
    this.pendingSave = new SaveMetricInput();
    this.pendingSave.productType = this.eventDetails.getProduct().getProductType();
    this.pendingSave.metricId = currentMetric.getId();
    this.pendingSave.sizeId = size.getSizeId();

    // Opted-in products confirm through the size range screen first; all others save at once.
    if (this.eventDetails.getProduct().isAllowSizeRange())
      openAlternativeSizes(size, currentMetric);
    else
      this.saveMetricLoader.loadWith(this.pendingSave);

    // Logged whether the size is saved now or awaits confirmation.
    trackSelection(size);
  }

  private void trackSelection(ProductStock size) {
    ProfileDetails profile = this.eventDetails.getProduct();
    Map<String, String> dimensions = profile.toThirdPartyMap();
    dimensions.put(AnalyticsConstants.PushKeys.releaseEventNameKey, profile.getName());
    dimensions.put(AnalyticsConstants.PushKeys.sizeSelectedKey, String.valueOf(size.getSizeId()));

    Reporter.logEventWithInfo(AnalyticsConstants.EventNames.selectSizeEvent,
      EventCategory.Transaction,
      dimensions,
      AnalyticsConstants.EventCategories.sizeCategory,
      null);
  }

  private void openAlternativeSizes(ProductStock selectedSize, SizeOption currentMetric) {
    int index = 0;
    int selected = -1;

    // Matches by reference, so a stock that is not in the shown list opens nothing.
    for (ProductStock productStock : this.sizes) {
      if (productStock == selectedSize) {
        selected = index;
        break;
      }

      index++;
    }

    if (selected != -1) {
      // up to two neighbouring sizes on each side of the selected one
      ArrayList<String> list = new ArrayList<>();

      // Example: with five sizes and index 3 picked, the first loop inserts sizes 2 then 1 at the
      // front, and offset becomes 2. The picked size follows, and the second loop adds size 4,
      // which gives [1, 2, 3, 4] with the pick at index 2.
      for (int i = 0, j = selected - 1; j >= 0 && i < 2; i++, j--)
        list.add(0, this.sizes.get(j).formatFraction(currentMetric));

      int offset = list.size();

      list.add(selectedSize.formatFraction(currentMetric));

      for (int i = 0, j = selected + 1; j < this.sizes.size() && i < 2; i++, j++)
        list.add(this.sizes.get(j).formatFraction(currentMetric));

      // onResult checks for request code 601, and offset marks which entry is the picked size.
      ActivityNavigator.showSizeRangeConfirm(getFragment(), 601, list, offset);
    }
  }

  private void updateSizes(EventModel eventDetails, SizeOption selection, boolean reset) {
    // The same metric object as before leaves both the view and the selection untouched.
    if (this.currentMetric != selection) {
      this.currentMetric = selection;

      SizeSelectorView view = getView();

      view.showSizes(selection, eventDetails.getSizeOptions());

      this.sizes = eventDetails.findLocationById(this.locationId).getSizeStocks();

      // -1 leaves every size unselected
      int selected = -1;

      // reset is true for a user metric change, which drops any preselection. The first load
      // instead preselects the size whose id equals getDefaultSizeId(), and a 0 value means none.
      if (!reset) {
        int selectedId = eventDetails.getDefaultSizeId();

        // Example: a default id that matches the third stock gives selected 2; with no match,
        // selected stays -1.
        if (selectedId != 0) {
          for (int i = 0; i < this.sizes.size(); i++) {
            if (this.sizes.get(i).getSizeId() == selectedId) {
              selected = i;
              break;
            }
          }
        }
      }

      view.showSizeOptions(this.sizes, selection, selected);
    }
  }

  public void onResult(int code, int result) {
    if (code == 601) {
      // Result 13 restarts the save with the pending input; any other result drops the pending
      // choice. Other request codes are ignored.
      if (result == 13) {
        this.saveMetricLoader.loadWithRestart(this.pendingSave, false);
      } else {
        this.pendingSave = null;
      }
    }
  }

  private class SizeListObserver extends EmptyLoadListener {
    @Override
    public void onFinished(int loaderId, Object data) {
      onResult(loaderId, (Result) data);
    }

    public void onResult(int loaderId, Result<EventModel> result) {
      SizeSelectorView view = getView();

      if (result.isFailure()) {
        // A failed load shows a retryable error and leaves eventDetails as it was.
        view.onErrorWithRetry(result.getError(), false);
      } else {
        eventDetails = result.getValue();

        if (hasNoSizes(eventDetails)) {
          view.onFailure(new NoContentException());
        } else {
          updateSizes(eventDetails, eventDetails.getSelectedOption(), false);

          ProfileDetails profile = eventDetails.getProduct();
          view.showMessage(profile.getName(), profile.getPrice());
        }
      }
    }
  }

  private class SaveMetricObserver extends EmptyLoadListener {
    @Override
    public void onFinished(int loaderId, Object data) {
      onResult(loaderId, (Result) data);
    }

    public void onResult(int loaderId, Result<Void> result) {
      if (result.isFailure()) {
        // A failed save only shows a warning and keeps the activity open; the pending choice is
        // still dropped below, so a new pick is needed.
        getView().onWarning(result.getError());
      } else {
        Activity activity = getFragment().getActivity();

        Intent data = new Intent();
        // pendingSave is read here, before it is cleared at the end; this intent goes back with
        // result code 12.
        data.putExtra("SizeSelector.result",
          new SizeSelectorResult(locationId,
            pendingSave.sizeId,
            pendingSave.metricId));

        activity.setResult(12, data);
        activity.finish();
      }

      // Runs after success and failure alike, so each save result ends with the loader cancelled
      // and nothing pending.
      saveMetricLoader.cancel();
      pendingSave = null;
    }
  }
}
