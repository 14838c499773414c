/*
 * Opens the size selection page in a full-screen paging dialog with a light, untitled theme and a
 * toolbar layout. setupPageMapping registers the size_select_page id as the only page, backed by
 * SizeSelectPage. Callers open it with showPage or showForLocation, which also passes a release
 * location. onCreate sets up the toolbar with no back button, a size title and a close action.
 */
package com.lorvidex.confirmed.pages.event_details.size_select;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.event.LocationVO;
import com.lorvidex.confirmed.ui.navigation.ToolBar;
import com.lorvidex.confirmed.ui.paging.AbstractPagingDialog;
import com.lorvidex.confirmed.ui.paging.PageManager;
import com.lorvidex.confirmed.ui.paging.PagedApplication;
import com.lorvidex.confirmed.utils.TrackingUtils;

import o.HostActivity;

public class SizeSelectDialog extends AbstractPagingDialog {

    private static final String TAG = SizeSelectDialog.class.getSimpleName();

    @BindView(R.id.toolbar)
    protected ToolBar _toolBar;


    public SizeSelectDialog(HostActivity hostActivity,
                            PagedApplication pagedApplication) {
        super(hostActivity, pagedApplication, android.R.style.Theme_Light_NoTitleBar);
        setIsFullScreen(true);
    }

    @Override
    public void setupPageMapping(PageManager pageManager) {
        pageManager.addPageMapping(R.id.size_select_page, SizeSelectPage.class);
    }

    @Override
    public int getDialogLayoutId() {
        return R.layout.dialog_toolbar_page;
    }

    @Override
    public int getContainerId() {
        return R.id.page_container;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, and _toolBar is used right after.
        ButterKnife.bind(this);

        _toolBar.hideUiElement(ToolBar.UiElement.BACK);
        _toolBar.setTitleTextId("account_register_title_size");
        _toolBar.setToolbarButtonClickListener(new ToolBar.ToolbarButtonClickListener() {
            @Override
            public void onButtonClick(ToolBar.UiElement button) {
                // Only CLOSE is handled. Any other toolbar button tap does nothing. The dialog
                // closes first, then the exit is tracked.
                switch (button) {
                    case CLOSE:
                        close();
                        TrackingUtils.trackEvent("Exit from Select Size");
                        break;
                }
            }
        });
    }

    /**
     * With no extras, the page falls back to the selected event's own location.
     */
    public void showPage() {
        showPage(R.id.size_select_page);
    }

    public void showForLocation(LocationVO location) {
        Bundle extras = new Bundle();
        // SizeSelectPageView checks for this same key string. Without it, the page uses the
        // event's default location.
        extras.putParcelable("BundleKeys.locationVO", location);
        showPage(R.id.size_select_page, R.id.event_size_pageview, extras);
    }

}
