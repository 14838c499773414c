/*
 * Binds the toolbar's sixteen views from its layout into the ToolBar target's fields and sends
 * clicks on seven of them to target.onButtonClick. The ViewBinderBase constructor runs bind with a
 * Finder over the source view and then records this binding for the target.
 * ViewBinderBase.release(target) later reaches unbind, which sets the same sixteen fields back to
 * null.
 */
package com.lorvidex.confirmed.ui.navigation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.PatternedImage;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;

public class ToolBar_ViewBinding<T extends ToolBar> extends ViewBinderBase<T>
{
  public ToolBar_ViewBinding(T target, View source) {
    super(target, source);
  }

    /**
     * Runs once, from the ViewBinderBase constructor, before that constructor records the binding.
     * If any lookup throws, the fields after it stay unset and no binding is recorded for the
     * target.
     */
    @Override
    public void bind(final ViewBinderBase.Finder finder, final T target, Object source)
    {
        // One variable is reused for every lookup. Each cast-and-assign must follow the lookup
        // whose result it uses.
        View view;
        // findRequiredView throws IllegalStateException when the id is missing from the source
        // view. The message gives the resource name and the quoted field text, so a layout without
        // R.id.container fails here with "field '_container'".
        view = (View) finder.findRequiredView(source, R.id.container, "field '_container'");
        target._container = (ViewGroup) finder.castView(view, R.id.container, "field '_container'");
        view = (View) finder.findRequiredView(source, R.id.pattern_image, "field '_patternImage'");
        target._patternImage = (PatternedImage) finder.castView(view, R.id.pattern_image, "field '_patternImage'");
        view = (View) finder.findRequiredView(source, R.id.menu_button, "field '_menuButton'");
        target._menuButton = (MultiLanguageTextView) finder.castView(view, R.id.menu_button, "field '_menuButton'");
        // The description mentions both the field and the click method because this view gets a
        // listener as well as a field.
        view = (View) finder.findRequiredView(source, R.id.menu_button_container, "field '_menuButtonContainer' and method 'onButtonClick'");
        target._menuButtonContainer = (ViewGroup) finder.castView(view, R.id.menu_button_container, "field '_menuButtonContainer'");
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
        // one has been let through and re-enabled. A quick double tap therefore gives one call.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                // All seven clickable views call this same method. The target has to tell them
                // apart by clickedView, for example by its id.
                target.onButtonClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.filter_button, "field '_filterButton'");
        target._filterButton = (MultiLanguageTextView) finder.castView(view, R.id.filter_button, "field '_filterButton'");
        view = (View) finder.findRequiredView(source, R.id.menu_button_line, "field '_menuButtonLine'");
        // The field is a plain View, so no castView call is needed here, as with _bottomLine.
        target._menuButtonLine = (View) (view);
        view = (View) finder.findRequiredView(source, R.id.title_text, "field '_titleText'");
        target._titleText = (MultiLanguageTextView) finder.castView(view, R.id.title_text, "field '_titleText'");
        view = (View) finder.findRequiredView(source, R.id.title_container, "field '_titleContainer'");
        target._titleContainer = (ViewGroup) finder.castView(view, R.id.title_container, "field '_titleContainer'");
        view = (View) finder.findRequiredView(source, R.id.arrow, "field '_arrow'");
        target._arrow = (ImageView) finder.castView(view, R.id.arrow, "field '_arrow'");
        // The filter container is wired like the menu container, with its own listener instance
        // calling the same handler.
        view = (View) finder.findRequiredView(source, R.id.filter_button_container, "field '_filterButtonContainer' and method 'onButtonClick'");
        target._filterButtonContainer = (ViewGroup) finder.castView(view, R.id.filter_button_container, "field '_filterButtonContainer'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onButtonClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bottom_line, "field '_bottomLine'");
        target._bottomLine = (View) (view);
        // The close, back, edit, cancel and settings buttons that follow each get a field and a
        // click listener, in the same way as the two containers.
        view = (View) finder.findRequiredView(source, R.id.btn_close, "field '_closeButton' and method 'onButtonClick'");
        target._closeButton = (ImageView) finder.castView(view, R.id.btn_close, "field '_closeButton'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onButtonClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_back, "field '_backButton' and method 'onButtonClick'");
        target._backButton = (ImageView) finder.castView(view, R.id.btn_back, "field '_backButton'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onButtonClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_edit, "field '_editButton' and method 'onButtonClick'");
        target._editButton = (MultiLanguageButton) finder.castView(view, R.id.btn_edit, "field '_editButton'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onButtonClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_cancel, "field '_cancelButton' and method 'onButtonClick'");
        target._cancelButton = (MultiLanguageButton) finder.castView(view, R.id.btn_cancel, "field '_cancelButton'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onButtonClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_settings, "field '_settingsButton' and method 'onButtonClick'");
        target._settingsButton = (MultiLanguageButton) finder.castView(view, R.id.btn_settings, "field '_settingsButton'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onButtonClick(clickedView);
            }
        });
    }

    /**
     * Reached through ViewBinderBase.unbind(), which throws if the target has already been
     * collected or cleared. This method only nulls the fields; the click listeners stay set on the
     * views.
     */
    @Override
    public void unbind(T target)
    {
        target._container = null;
        target._patternImage = null;
        target._menuButton = null;
        target._menuButtonContainer = null;
        target._filterButton = null;
        target._menuButtonLine = null;
        target._titleText = null;
        target._titleContainer = null;
        target._arrow = null;
        target._filterButtonContainer = null;
        target._bottomLine = null;
        target._closeButton = null;
        target._backButton = null;
        target._editButton = null;
        target._cancelButton = null;
        target._settingsButton = null;
    }
}
