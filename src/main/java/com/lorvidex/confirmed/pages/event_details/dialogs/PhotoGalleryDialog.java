/*
 * Shows a list of photo URLs as a full-screen, swipeable gallery in a dialog, starting at a chosen
 * page. The URL list and start index live in plain fields set by newInstance. They are written to
 * the saved-state bundle and read back in onCreate, then onCreateView feeds them to a
 * FullscreenPhotoGalleryAdapter, a stripe indicator and the ViewPager. Immersive system UI is
 * applied on every resume, and onDestroy detaches the adapter and listeners before releasing the
 * bound views.
 */
package com.lorvidex.confirmed.pages.event_details.dialogs;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.indicators.ViewPagerStripesIndicator;
import com.lorvidex.confirmed.ui.layouts.RotateLayout;
import com.lorvidex.confirmed.utils.ResUtils;
import com.lorvidex.confirmed.utils.TrackingUtils;

import java.util.ArrayList;
import java.util.List;

import android.support.v4.graphics.drawable.DrawableCompat;

public class PhotoGalleryDialog extends DialogFragment
{
    private static final String TAG = PhotoGalleryDialog.class.getSimpleName();

    private static final String STATE_URLS = "state_urls";
    private static final String STATE_CURRENT_ITEM = "state_current_item";

    /**
     * Combines layout flags that let content draw behind the system bars with flags that hide the
     * navigation and status bars; IMMERSIVE_STICKY lets a swipe reveal them briefly without
     * leaving the mode.
     */
    private static final int UI_OPTIONS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    @BindView(R.id.rotate_layout)
    protected RotateLayout _rotateLayout;

    @BindView(R.id.viewpager)
    protected ViewPager _viewPager;

    @BindView(R.id.indicator)
    protected ViewPagerStripesIndicator _indicator;

    @BindView(R.id.back_button)
    protected ImageView _backButton;

    private FullscreenPhotoGalleryAdapter _adapter;

    private List<String> _urls;
    private int _currentItem;

    /**
     * The arguments go into fields rather than the fragment's argument bundle, so only the
     * saved-state handling below keeps them across recreation.
     */
    public static PhotoGalleryDialog newInstance(final List<String> urls, final int pos)
    {
        PhotoGalleryDialog dialog = new PhotoGalleryDialog();
        dialog.setUrls(urls);
        dialog.setCurrentItem(pos);
        return dialog;
    }

    public PhotoGalleryDialog()
    {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
        {
            _urls = savedInstanceState.getStringArrayList(STATE_URLS);
            _currentItem = savedInstanceState.getInt(STATE_CURRENT_ITEM);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        if (_urls != null)
        {
            // Copied into a new ArrayList because the bundle method takes an ArrayList, while the
            // held list may be any List.
            outState.putStringArrayList(STATE_URLS, new ArrayList<>(_urls));
        }
        outState.putInt(STATE_CURRENT_ITEM, _currentItem);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        showImmersive();
    }

    @Override
    public void onDestroy()
    {
        _adapter.onDestroy();
        _viewPager.setAdapter(null);
        _viewPager.removeOnPageChangeListener(_pageChangeListener);
        _pageChangeListener = null;
        _backButton.setOnClickListener(null);

        ViewBinderBase.release(this);

        System.gc();

        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.dialog_photo_gallery, container, false);
        ButterKnife.bind(this, view);

        // mutate() gives this button its own drawable state, so the tint does not change other
        // users of the same drawable.
        DrawableCompat.setTint(_backButton.getDrawable().mutate(),
                ResUtils.getColor(getResources(), R.color.colorPrimary));

        // Setup photo gallery adapter
        _rotateLayout.setAngle(90);
        // The adapter receives the URLs before any count is read from it below.
        _adapter = new FullscreenPhotoGalleryAdapter(AdidasApplication.getContext());
        _adapter.setUrls(_urls);

        // Setup ViewPager indicator
        _indicator.setTotal(_adapter.getCount());
        // A single photo needs no indicator, so it is shown only for two or more; an empty or null
        // list gives a count of zero and also hides it.
        _indicator.setVisibility((_adapter.getCount() > 1) ? View.VISIBLE : View.GONE);

        // Add adapter to the ViewPager
        _viewPager.setAdapter(_adapter);
        _viewPager.addOnPageChangeListener(_pageChangeListener);
        // Called after setAdapter so the start page is applied against the real page count;
        // ViewPager clamps out-of-range indexes.
        _viewPager.setCurrentItem(_currentItem);

        return view;
    }

    public void setUrls(final List<String> urls)
    {
        _urls = urls;
    }

    public void setCurrentItem(final int pos)
    {
        _currentItem = pos;
    }

    @OnClick(R.id.back_button)
    protected void onBackButtonClick()
    {
        dismiss();
    }

    private void showImmersive()
    {
        Window window = getDialog().getWindow();
        // Marks the window not focusable while the system UI flags are applied, then clears that
        // flag so the dialog can take input again.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.getDecorView().setSystemUiVisibility(UI_OPTIONS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    private ViewPager.OnPageChangeListener _pageChangeListener = new ViewPager.OnPageChangeListener()
    {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
            // The offset is truncated to three decimals before being added to the page index: page
            // 2 at offset 0.45678 gives 456 / 1000f = 0.456, so the indicator receives 2.456.
            _indicator.setScrollPosition(position + (int) (positionOffset * 1000) / 1000f);
        }

        @Override
        public void onPageSelected(int position)
        {
            TrackingUtils.trackEvent("Product/Event Image Swipe");
        }

        @Override
        public void onPageScrollStateChanged(int state)
        {
        }
    };

}
