/*
 * Hosts the pickup page in a full-screen dialog with no title bar and a toolbar. It maps the
 * pickup page id to PickupPage, shows that page in the page container, and restyles the toolbar
 * each time the page view changes. The toolbar's close button and an empty history both close the
 * dialog. onStop releases the toolbar and the view bindings.
 */
package com.lorvidex.confirmed.pages.event_details.pickup;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.constants.ColorMode;
import com.lorvidex.confirmed.ui.navigation.ToolBar;
import com.lorvidex.confirmed.ui.paging.AbstractPagingDialog;
import com.lorvidex.confirmed.ui.paging.PageManager;
import com.lorvidex.confirmed.ui.paging.PageVO;
import com.lorvidex.confirmed.ui.paging.PagedApplication;
import com.lorvidex.confirmed.utils.ResUtils;
import com.lorvidex.confirmed.utils.TrackingUtils;

import o.HostActivity;

public class PickupPageDialog extends AbstractPagingDialog {
    private final static String TAG = PickupPageDialog.class.getSimpleName();
    /**
     * Bound by ButterKnife.bind in onCreate, so it is null before onCreate runs, and toolbar
     * updates must not happen earlier.
     */
    @BindView(R.id.toolbar) protected ToolBar _toolBar;

    public PickupPageDialog(HostActivity activity, PagedApplication pagedApp) {
        super(activity, pagedApp, android.R.style.Theme_Light_NoTitleBar);
        setIsFullScreen(true);
    }

    @Override
    public int getDialogLayoutId() {
        return R.layout.dialog_toolbar_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        _toolBar.setToolbarButtonClickListener(new ToolBar.ToolbarButtonClickListener() {
            @Override
            public void onButtonClick(ToolBar.UiElement button) {
                switch (button) {
                    case CLOSE:
                        // Reading the selected event's name assumes an event is still selected
                        // when close is pressed.
                        TrackingUtils.trackEvent("Exit from QR Code 1", "Launch Event Name", AdidasApplication.getEventModel().getSelectedEvent().name);
                        checkClose();
                        break;
                }
            }
        });
    }

    @Override
    public void setupPageMapping(PageManager pageManager) {
        pageManager.addPageMapping(R.id.pickup_page, PickupPage.class);
    }

    @Override
    public int getContainerId() {
        return R.id.page_container;
    }

    public void showPage() {
        // Shows the single mapped page; the id must match the one passed to addPageMapping in
        // setupPageMapping.
        showPage(R.id.pickup_page);
    }

    @Override
    public void onPageViewChange(PageVO pageVO) {
        ResUtils.getResName(getContext(), pageVO.viewId);
        updateToolBar(pageVO);
    }

    private void updateToolBar(PageVO pageVO) {
        // Each update starts from back hidden and close shown, so each case only applies what
        // differs; without this reset the close button hidden on verify would stay hidden after a
        // later view change.
        _toolBar.hideUiElement(ToolBar.UiElement.BACK);
        _toolBar.showUiElement(ToolBar.UiElement.CLOSE);

        switch (pageVO.viewId) {
            case R.id.pickup_load_pageview:
            case R.id.pickup_start_pageview:
                _toolBar.setColorMode(ColorMode.LIGHT);
                _toolBar.hideUiElement(ToolBar.UiElement.BOTTOM_LINE);
                _toolBar.setTitleTextId("event_voucher_title");
                break;
            case R.id.pickup_verify_pageview:
                _toolBar.setColorMode(ColorMode.DARK);
                _toolBar.hideUiElement(ToolBar.UiElement.TEXTURE);
                // The verify view has no close button, so the toolbar offers no way out at that
                // step.
                _toolBar.hideUiElement(ToolBar.UiElement.CLOSE);
                _toolBar.setTitleTextId("event_voucher_verify_title");
                break;
            case R.id.pickup_complete_pageview:
                // The complete view hides the whole toolbar rather than single elements.
                _toolBar.hideToolBar();
                break;
        }
    }

    @Override
    public void handleHistoryEmpty() {
        // With no earlier view to return to, back closes the dialog the same way the close button
        // does.
        checkClose();
    }

    private void checkClose() {
        close();
    }

    @Override
    public void onStop() {
        // The toolbar cleanup and the release of the bindings both run before super.onStop.
        _toolBar.onDestroy();
        ViewBinderBase.release(this);
        super.onStop();
    }
}
