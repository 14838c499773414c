/*
 * Composite toolbar that inflates a fixed layout into itself and shows or hides its buttons,
 * title, texture and bottom line. init binds the child views, then reads three XML attributes: a
 * colour mode, a title text id and a bitmask of UiElement flags that decides which children are
 * visible. Labels come from LanguageManager whenever the visible set is reset, but only once
 * language content is loaded. Button clicks are mapped back to UiElement values and passed to a
 * single listener, and onDestroy detaches that listener and the bound views.
 */
package com.lorvidex.confirmed.ui.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.lorvidex.confirmed.ui.paging.ViewBinderBase;
import butterknife.OnClick;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.constants.ColorMode;
import com.lorvidex.confirmed.ui.PatternedImage;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.utils.ResUtils;
import com.lorvidex.confirmed.utils.ViewUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import java.util.EnumSet;

import android.support.v4.graphics.drawable.DrawableCompat;

public class ToolBar extends LinearLayout {

    private final static String TAG = ToolBar.class.getSimpleName();

    /**
     * Each constant owns one distinct bit, so the uiElements XML attribute can combine them, e.g.
     * MENU | TITLE = 1 + 16 = 17.
     */
    public static enum UiElement {
        MENU(1 << 0),
        FILTER(1 << 1),
        CLOSE(1 << 2),
        BACK(1 << 3),
        TITLE(1 << 4),
        BOTTOM_LINE(1 << 5),
        EDIT(1 << 6),
        CANCEL(1 << 7),
        TEXTURE(1 << 8),
        SETTINGS(1 << 9);

        private final int _flag;

        UiElement(int flag) {
            _flag = flag;
        }

        public final int getFlag() {
            return _flag;
        }
    }

    public interface ToolbarButtonClickListener {
        void onButtonClick(UiElement element);
    }

    /**
     * All bound fields below are filled by ButterKnife in init, after the layout is inflated, and
     * are null before that.
     */
    @BindView(R.id.container)
    protected ViewGroup               _container;

    @BindView(R.id.pattern_image)
    protected PatternedImage          _patternImage;

    @BindView(R.id.menu_button)
    protected MultiLanguageTextView   _menuButton;

    @BindView(R.id.menu_button_line)
    protected View                   _menuButtonLine;

    @BindView(R.id.menu_button_container)
    protected ViewGroup               _menuButtonContainer;

    @BindView(R.id.filter_button)
    protected MultiLanguageTextView   _filterButton;

    @BindView(R.id.filter_button_container)
    protected ViewGroup               _filterButtonContainer;

    @BindView(R.id.title_text)
    protected MultiLanguageTextView   _titleText;

    @BindView(R.id.title_container)
    protected ViewGroup               _titleContainer;

    @BindView(R.id.bottom_line)
    protected View                    _bottomLine;

    @BindView(R.id.btn_close)
    protected ImageView               _closeButton;

    @BindView(R.id.arrow)
    protected ImageView               _arrow;

    @BindView(R.id.btn_back)
    protected ImageView               _backButton;

    @BindView(R.id.btn_edit)
    protected MultiLanguageButton     _editButton;

    @BindView(R.id.btn_cancel)
    protected MultiLanguageButton     _cancelButton;

    @BindView(R.id.btn_settings)
    protected MultiLanguageButton     _settingsButton;

    /**
     * Read once from XML outside edit mode; updateTexts re-applies it each time the texts are
     * refreshed.
     */
    private String _titleTextId;
    private ToolbarButtonClickListener _toolbarButtonClickListener;

    public ToolBar(Context context)
    {
        super(context);

        init(context, null);
    }

    public ToolBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        init(context, attrs);
    }

    public ToolBar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    /**
     * shows the toolbar
     */
    public void showToolBar()
    {
        ViewUtils.showView(this, true);
    }

    /**
     * hides the toolbar
     */
    public void hideToolBar()
    {
        ViewUtils.showView(this, false);
    }

    /**
     * Every element is set shown or hidden, not just the listed ones, except BOTTOM_LINE, whose
     * visibility is left to setColorMode and showUiElement or hideUiElement.
     */
    public void showUiElements(EnumSet<UiElement> elements)
    {
        ViewUtils.showView(_menuButtonContainer, elements.contains(UiElement.MENU));
        ViewUtils.showView(_filterButtonContainer, elements.contains(UiElement.FILTER));
        ViewUtils.showView(_closeButton, elements.contains(UiElement.CLOSE));
        ViewUtils.showView(_backButton, elements.contains(UiElement.BACK));
        ViewUtils.showView(_titleContainer, elements.contains(UiElement.TITLE));
        ViewUtils.showView(_editButton, elements.contains(UiElement.EDIT));
        ViewUtils.showView(_cancelButton, elements.contains(UiElement.CANCEL));
        ViewUtils.showView(_patternImage, elements.contains(UiElement.TEXTURE));
        ViewUtils.showView(_settingsButton, elements.contains(UiElement.SETTINGS));

        // Refreshing here also overwrites any text set through setFilterButtonText while language
        // content is loaded.
        updateTexts();
    }

    public void showUiElement(UiElement element)
    {
        // Unlike showUiElements, this path also reaches the bottom line, because findViewByElement
        // maps BOTTOM_LINE.
        ViewUtils.showView(findViewByElement(element), true);
    }

    public void hideUiElement(UiElement element)
    {
        ViewUtils.showView(findViewByElement(element), false);
    }

    public void setFilterButtonText(final String text)
    {
        _filterButton.setText(text);
    }

    /**
     * The switch covers every UiElement constant; the trailing null return only exists because
     * Java requires one after a switch statement.
     */
    private View findViewByElement(UiElement element) {
        switch (element) {
            case MENU:
                return _menuButtonContainer;

            case FILTER:
                return _filterButtonContainer;

            case CLOSE:
                return _closeButton;

            case BACK:
                return _backButton;

            case TITLE:
                return _titleContainer;

            case BOTTOM_LINE:
                return _bottomLine;

            case EDIT:
                return _editButton;

            case CANCEL:
                return _cancelButton;

            case TEXTURE:
                return _patternImage;

            case SETTINGS:
                return _settingsButton;
        }

        return null;
    }

    public void setColorMode(ColorMode colorMode)
    {
        // DARK tints everything with one inverse colour and shows the texture; LIGHT uses the
        // primary colour for the title, filter, arrow and icons, the secondary colour for the
        // menu, edit, cancel and settings buttons, and shows the bottom line.
        switch (colorMode)
        {
            case DARK:
                setTextColors(R.color.textColorPrimaryInverse);
                _container.setBackgroundColor(ResUtils.getColor(getResources(), R.color.colorPrimaryDark));
                // Texture visibility set here can later be overridden by showUiElements, which
                // follows the TEXTURE flag.
                _patternImage.setVisibility(VISIBLE);
                _bottomLine.setVisibility(GONE);

                break;

            case LIGHT:
                setTextColors(R.color.textColorPrimary, R.color.textColorSecondary);
                _container.setBackgroundColor(ResUtils.getColor(getResources(), R.color.colorPrimary));
                _patternImage.setVisibility(INVISIBLE);
                _bottomLine.setVisibility(VISIBLE);

                break;
        }
    }

    /**
     * Only changes the displayed title, not _titleTextId, so the next updateTexts restores the
     * title id read from XML.
     */
    public void setTitleTextId(String titleTextId)
    {
        if (titleTextId != null)
        {
            _titleText.setText(LanguageManager.getStringById(titleTextId));
            _titleContainer.setVisibility(VISIBLE);
        }
        else
        {
            _titleContainer.setVisibility(GONE);
        }
    }

    public void setToolbarButtonClickListener(ToolbarButtonClickListener toolbarButtonClickListener)
    {
        _toolbarButtonClickListener = toolbarButtonClickListener;
    }

    protected void init(Context context, AttributeSet attrs)
    {
        // Inflating with attachToRoot true adds the layout inside this view; binding must come
        // before any bound field is touched, including by setColorMode below.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.component_toolbar, this, true));

        // attributes

        TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.ToolBar);

        // -1 marks an absent attribute; any other value must be a valid ColorMode ordinal or the
        // array lookup below throws.
        int colorMode = styledAttrs.getInt(R.styleable.ToolBar_colorMode, -1);

        if (colorMode >= 0)
        {
            setColorMode(ColorMode.values()[colorMode]);
        }

        if (isInEditMode() == false)
        {
            _titleTextId = styledAttrs.getNonResourceString(R.styleable.ToolBar_titleTextId);
        }

        int uiElementFlags = styledAttrs.getInt(R.styleable.ToolBar_uiElements, 0);

        EnumSet<UiElement> enabledUiElements = EnumSet.noneOf(UiElement.class);

        // Example: a flag value of 17 matches MENU (1) and TITLE (16), so only those two are shown
        // and all other mapped elements are hidden.
        for (UiElement uiElement : UiElement.values()) {

            if ((uiElement.getFlag() & uiElementFlags) != 0) {
                enabledUiElements.add(uiElement);
            }
        }

        // Runs after setColorMode, so the TEXTURE flag decides the texture's final visibility even
        // in DARK mode.
        showUiElements(enabledUiElements);

        // Recycled only after every attribute has been read.
        styledAttrs.recycle();

        updateTexts();
    }

    private void updateTexts()
    {
        // Without loaded content the labels keep their layout text.
        if (LanguageManager.hasContent() == true)
        {
            _filterButton.setText(LanguageManager.getStringById("home_dropdown_all"));
            _menuButton.setText(LanguageManager.getStringById("menu_drawer_open"));

            if (_titleTextId != null)
            {
                setTitleTextId(_titleTextId);
            }
        }
    }

    private void setTextColors(int textColor)
    {
        setTextColors(textColor, textColor);
    }

    /**
     * textColor1 colours the filter, title, arrow and close and back icons; textColor2 colours the
     * menu label and its underline and the edit, cancel and settings buttons.
     */
    private void setTextColors(int textColor1, int textColor2)
    {
        // menu
        int menuTextColor = ResUtils.getColor(getResources(), textColor2);

        _menuButton.setTextColor(menuTextColor);
        _menuButtonLine.setBackgroundColor(menuTextColor);

        // others

        int textColor = ResUtils.getColor(getResources(), textColor1);

        _filterButton.setTextColor(textColor);
        _titleText.setTextColor(textColor);
        _arrow.setColorFilter(textColor);

        _editButton.setTextColor(menuTextColor);
        _cancelButton.setTextColor(menuTextColor);
        _settingsButton.setTextColor(menuTextColor);

        Drawable closeIcon  = _closeButton.getDrawable();
        // mutate gives this view its own drawable state, so the tint does not spread to other
        // users of the same drawable.
        DrawableCompat.setTint(closeIcon.mutate(), textColor);

        Drawable backIcon  = _backButton.getDrawable();
        DrawableCompat.setTint(backIcon.mutate(), textColor);
    }

    // ui events

    @OnClick({R.id.menu_button_container, R.id.filter_button_container, R.id.btn_close, R.id.btn_back, R.id.btn_cancel, R.id.btn_edit, R.id.btn_settings})
    protected void onButtonClick(View v)
    {
        // With no listener, clicks are ignored before any id mapping.
        if (_toolbarButtonClickListener == null)
        {
            return;
        }

        UiElement element = null;

        switch (v.getId())
        {
            case R.id.menu_button_container:
                element = UiElement.MENU;

                break;

            case R.id.filter_button_container:
                element = UiElement.FILTER;
                break;

            case R.id.btn_close:
                element = UiElement.CLOSE;
                break;

            case R.id.btn_back:
                element = UiElement.BACK;
                break;

            case R.id.btn_cancel:
                element = UiElement.CANCEL;
                break;

            case R.id.btn_edit:
                element = UiElement.EDIT;
                break;

            case R.id.btn_settings:
                element = UiElement.SETTINGS;
                break;
        }

        // element stays null only for a view id outside the ones mapped above.
        if (element != null)
        {
            _toolbarButtonClickListener.onButtonClick(element);
        }
    }

    public void onDestroy()
    {
        // Listener and texture are released first, while the bound fields are still set.
        setToolbarButtonClickListener(null);
        _patternImage.onDestroy();

        // The binder's click listeners hold this toolbar. They must be removed before
        // ViewBinderBase.release nulls these fields.
        _menuButtonContainer.setOnClickListener(null);
        _filterButtonContainer.setOnClickListener(null);
        _closeButton.setOnClickListener(null);
        _backButton.setOnClickListener(null);
        _cancelButton.setOnClickListener(null);
        _editButton.setOnClickListener(null);
        _settingsButton.setOnClickListener(null);

        ViewBinderBase.release(this);
        // Runs after the bindings are released, detaching the inflated layout from this toolbar.
        removeAllViews();
    }
}
