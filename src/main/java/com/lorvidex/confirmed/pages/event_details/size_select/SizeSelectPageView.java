/*
 * Lets the user pick a shoe size for the selected event, at one release location and in one size
 * metric, and then confirm it. create reads the selected event from the application model and goes
 * to the home page if there is none. Otherwise it takes the location from the extras or from the
 * event, then fills in the product name, price, size buttons, metric label and starting scroll.
 * Saving opens SizeConfirmationDialog with the location's sizes, the current selection and the
 * metric id. OK stores the preferred size and metric and closes the page container with a flag.
 * The metric row opens MetricListDialog when the event has two or more metrics, and it updates
 * _selectedMetric and _selectedMetricIndex, which saving reads.
 */
package com.lorvidex.confirmed.pages.event_details.size_select;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.data.vo.event.LocationVO;
import com.lorvidex.confirmed.data.vo.event.MetricVO;
import com.lorvidex.confirmed.pages.event_details.size_select.ui.SizeContainer;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.ui.paging.AbstractReceiverPageView;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.utils.EventNavUtils;
import com.lorvidex.confirmed.utils.TrackingUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import o.HostActivity;

public class SizeSelectPageView extends AbstractReceiverPageView {

    private static final String TAG = SizeSelectPageView.class.getSimpleName();

    @BindView(R.id.main_scroll_view)
    protected ScrollView _mainScrollView;
    @BindView(R.id.size_container)
    protected SizeContainer _sizeContainer;
    @BindView(R.id.savesize_button)
    protected MultiLanguageButton _saveSizeButton;
    @BindView(R.id.product_name_text)
    protected MultiLanguageTextView _producNameText;
    @BindView(R.id.price_text)
    protected MultiLanguageTextView _priceText;
    @BindView(R.id.unisex_text)
    protected MultiLanguageTextView _unisexText;
    @BindView(R.id.metric_text)
    protected MultiLanguageTextView _metricText;
    @BindView(R.id.arrow_down)
    protected ImageView _arrowDown;
    @BindView(R.id.metric_container)
    protected View _metricContainer;

    private EventVO _event;
    private LocationVO _releaseLocation;
    private MetricVO _selectedMetric;
    /**
     * Position of _selectedMetric in _event.metrics. The two are always changed together and the
     * index is given to MetricListDialog as its current choice.
     */
    private int _selectedMetricIndex;

    @Override
    public int getLayoutId() {
        return R.layout.pageview_event_size;
    }

    @Override
    public void create(HostActivity hostActivity, Page page, View rootView, Bundle savedState) {
        super.create(hostActivity, page, rootView, savedState);

        _event = AdidasApplication.getEventModel().getSelectedEvent();

        if(_event == null) {
            // Returns before reading the extras or filling any view.
            goPage(EventNavUtils.getHomePageVO());
            return;
        }
        final Bundle extras = getExtras();
        if (extras.containsKey("BundleKeys.locationVO")) {
            // Choose event location
            _releaseLocation = getExtras().getParcelable("BundleKeys.locationVO");
        } else {
            // Choose event location
            _releaseLocation = _event.getLocation();
        }

        _producNameText.setText(_event.getProductName(_releaseLocation));
        _priceText.setText(_event.getProductPrice(_releaseLocation));

        _sizeContainer.onCreate();
        // The sizes list may be null, and then no size buttons are added and save does nothing.
        if(_releaseLocation.sizes != null) {
            _sizeContainer.setSizeButtons(_releaseLocation.sizes);
        }

        List<MetricVO> metrics = _event.metrics;

        // The stored preference is matched by id against this event's metrics, and with no
        // preference index 0 is used. The next step replaces _selectedMetric with the event's own
        // entry at that index, so a preferred metric whose id sits third in the list gives index 2
        // and metrics.get(2).
        _selectedMetric = AdidasApplication.getUserModel().getPreferredMetric();
        if(_selectedMetric != null) {
            _selectedMetricIndex = MetricVO.getPositionById(metrics, _selectedMetric.id);
        } else {
            _selectedMetricIndex = 0;
        }

        _selectedMetric = metrics.get(_selectedMetricIndex);

        _metricText.setText(LanguageManager.getStringById(_selectedMetric.symbol)
                        + " " + LanguageManager.getStringById("sizes")
        );

        if (_selectedMetric != null) {
            // An event already joined scrolls to the size chosen for it. Otherwise the user's
            // stored preferred size is used.
            if (_event.hasJoined()) { // already has joined, pre select size
                _sizeContainer.scrollSizesTo(_event.getSelectedSizeId());
            } else { // hasn't joined, preselect size
                _sizeContainer.scrollSizesTo(AdidasApplication.getUserModel().getPreferredSize());
            }
        }


        // The arrow shows only when there is more than one metric, the same test onMetricClick
        // uses to return early.
        _arrowDown.setVisibility(metrics.size() > 1 ? View.VISIBLE : View.GONE);

        // The size buttons are relabelled in the chosen metric after they were added above.
        _sizeContainer.updateSizeMetric(_selectedMetric.id);


    }

    @OnClick(R.id.savesize_button)
    protected void onSaveSizeButtonClick() {
        if (_releaseLocation.sizes == null) {
            return;
        }
        // Save stays disabled while the dialog is open, and the listener turns it back on for
        // either response. Repeated taps therefore cannot stack dialogs.
        _saveSizeButton.setEnabled(false);
        new SizeConfirmationDialog.Builder()
                .setSizes(_releaseLocation.sizes)
                .setSize(_sizeContainer.getSelectedSize())
                .setMetricId(_selectedMetric.id)
                .setResponseListener(new SizeConfirmationDialog.ResponseListener() {
                    @Override
                    public void onResponse(SizeConfirmationDialog.Response response) {
                        _saveSizeButton.setEnabled(true);
                        if (response.equals(SizeConfirmationDialog.Response.OK)) {
                            handleSizeConfirmed();
                        } else {
                            TrackingUtils.trackEvent("Confirm Size Range", "Size Range", "Change Size");
                        }
                    }
                })
                .build()
                .show(getActivity().getSupportFragmentManager(), TAG);
        // Tracking runs right after show, before the user answers, so every save tap with a sizes
        // list is recorded.
        Map<String, String> properties = new HashMap<> ();
        properties.put("Size Type", _selectedMetric.id);
        properties.put("Shoe Size", _sizeContainer.getSelectedSize().toString());
        TrackingUtils.trackEvent("Select Shoe Size", properties);
    }

    private void handleSizeConfirmed() {


        // The preferred size id and metric are stored only on OK. Cancel leaves the user model
        // unchanged.
        AdidasApplication.getUserModel().setPreferredSize(_sizeContainer.getSelectedSizeId());
        AdidasApplication.getUserModel().setPreferredMetric(_selectedMetric);
        TrackingUtils.trackEvent("Confirm Size Range", "Size Range", "Ok");
        Bundle extras = new Bundle();
        // Lets the opener tell a confirmed size from the toolbar close in SizeSelectDialog, which
        // calls close() without this bundle.
        extras.putBoolean("BundleKeys.size_select_ok", true);
        getPage().getPageManager().getPageContainer().close(extras);
    }

    @OnClick(R.id.metric_container)
    protected void onMetricClick() {
        if(_event.metrics.size() < 2) {
            return;
        }

        int[] locArr = new int[2];
        _metricContainer.getLocationOnScreen(locArr);
        // Screen y of the metric row's top minus its own height, one row higher. A top at 800 px
        // and a height of 120 px give 680.
        int yPosition = locArr[1] - _metricContainer.getHeight();

        MetricListDialog metricListDialog =
                MetricListDialog.newInstance(_event.metrics, _selectedMetricIndex, yPosition,
                        new MetricListDialog.MetricSelectedListener() {
                            @Override
                            public void onMetricSelected(int position) {
                                // The index, the metric, the button labels and the metric text are
                                // updated together. The next save then uses the new metric id.
                                _selectedMetricIndex = position;
                                MetricVO sizeMetric = _event.metrics.get(_selectedMetricIndex);
                                _selectedMetric = sizeMetric;
                                _sizeContainer.updateSizeMetric(_selectedMetric.id);
                                _metricText.setText(LanguageManager.getStringById(sizeMetric.symbol) + " "
                                        + LanguageManager.getStringById("sizes"));
                            }
                        });
        metricListDialog.show(getActivity().getSupportFragmentManager(), TAG);

    }
}
