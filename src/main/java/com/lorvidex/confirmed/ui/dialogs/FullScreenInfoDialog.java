/*
 * Full-screen info dialog that places a subclass's layout inside a shared base layout with a
 * toolbar and a "got it" button. onCreate only inflates the base view. A subclass must then call
 * setChildView, which inflates its layout into the base container, binds views, sets the content
 * and wires the toolbar close button. Both close and "got it" dismiss the dialog, and onStop
 * detaches listeners and releases the bindings.
 */
package com.lorvidex.confirmed.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.lorvidex.confirmed.ui.paging.ViewBinderBase;
import butterknife.OnClick;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.constants.ColorMode;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.navigation.ToolBar;

public class FullScreenInfoDialog extends FullScreenDialog {

    private static final String TAG = FullScreenInfoDialog.class.getSimpleName();

    /*
    ==================================================================
        FIELDS
    ==================================================================
     */

    @BindView(R.id.toolbar)
    protected ToolBar _toolBar;

    @BindView(R.id.got_it_button)
    protected MultiLanguageButton _gotItButton;

    @BindView(R.id.dialog_background)
    protected LinearLayout _dialogBackground;

    /**
     * The inflated base layout; it exists only after onCreate and is the root for binding and
     * content.
     */
    private View _view;

    /*
    ==================================================================
        METHODS
    ==================================================================
     */

    public FullScreenInfoDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent and not yet set as content, so bound views stay null until
        // setChildView runs.
        _view = LayoutInflater.from(_context).inflate(R.layout.dialog_info_base, null);
    }

    /**
     * Must run after onCreate, because _view is created there; setTitle, setGotItButtonEnabled and
     * setColorMode need the views it binds.
     */
    protected void setChildView(int resId) {
        FrameLayout baseContainer = (FrameLayout) _view.findViewById(R.id.base_container);
        LayoutInflater.from(_context).inflate(resId, baseContainer);

        // Binding happens after the child is inflated, so views from both layouts are found, and
        // the @OnClick handler for the "got it" button is attached here.
        ButterKnife.bind(this, _view);

        setContentView(_view);

        _toolBar.showUiElement(ToolBar.UiElement.CLOSE);
        _toolBar.setToolbarButtonClickListener(new ToolBar.ToolbarButtonClickListener() {
            @Override
            public void onButtonClick(ToolBar.UiElement buttonType) {
                switch (buttonType) {
                    case CLOSE:
                        onCloseButtonClick();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Subclasses can override this to act on close; by default it only dismisses.
     */
    protected void onCloseButtonClick() {
        dismiss();
    }

    @OnClick(R.id.got_it_button)
    protected void onGotItButtonClick() {
        dismiss();
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title text is turned into a String and passed to the toolbar unchanged.
        _toolBar.setTitleTextId(title.toString());
    }

    protected void setGotItButtonEnabled(boolean enabled) {
        if (!enabled) {
            _gotItButton.setVisibility(View.GONE);
        } else {
            _gotItButton.setVisibility(View.VISIBLE);
        }
    }

    protected void setColorMode(ColorMode mode) {
        _toolBar.setColorMode(mode);
        if (_dialogBackground != null) {
            int backgroundColor;
            // Any mode other than DARK gets a white background.
            switch (mode) {
                default:
                    backgroundColor = com.lorvidex.confirmed.R.color.white;
                    break;
                case DARK:
                    backgroundColor = com.lorvidex.confirmed.R.color.black;
                    break;
            }
            _dialogBackground.setBackgroundResource(backgroundColor);
        }
    }

    @Override
    public void onStop() {
        // Listeners are cleared and bindings released before the superclass stops the dialog.
        _toolBar.setToolbarButtonClickListener(null);
        _gotItButton.setOnClickListener(null);
        ViewBinderBase.release(this);
        super.onStop();
    }
}
