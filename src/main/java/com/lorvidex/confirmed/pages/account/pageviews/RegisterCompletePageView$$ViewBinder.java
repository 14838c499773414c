/*
 * Binds the register-complete page's views by resource id onto the target's fields, and sends
 * continue-button clicks to the target's onContinueButtonClick through a listener that drops rapid
 * repeat clicks. bind must run once the layout is inflated, because findRequiredView fails on a
 * missing id. unbind clears the same four fields, so the target keeps no views afterwards.
 */
package com.lorvidex.confirmed.pages.account.pageviews;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.gpshopper.adidas.R;

public class RegisterCompletePageView$$ViewBinder<T extends RegisterCompletePageView> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // The description string names the field, so a failed lookup reports which binding has no
        // view.
        view = finder.findRequiredView(source, R.id.title_text, "field '_titleText'");

        target._titleText = finder.<MultiLanguageTextView>castView(view, R.id.title_text, "field '_titleText'");

        view = finder.findRequiredView(source, R.id.congratulations_text, "field '_congratulationsText'");

        target._congratulationsText = finder.<MultiLanguageTextView>castView(view, R.id.congratulations_text, "field '_congratulationsText'");

        view = finder.findRequiredView(source, R.id.continue_text, "field '_continueText'");

        target._continueText = finder.<MultiLanguageTextView>castView(view, R.id.continue_text, "field '_continueText'");

        // This single lookup serves both the field and the click handler, which is why its
        // description names both.
        view = finder.findRequiredView(source, R.id.continue_button, "field '_continueButton' and method 'onContinueButtonClick'");

        target._continueButton = finder.<MultiLanguageButton>castView(view, R.id.continue_button, "field '_continueButton'");

        // The listener sits on the same view just cast into _continueButton.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onContinueButtonClick();
            }
        });
    }

    @Override
    public void unbind(final T target)
    {
        // Each field set in bind is cleared here.
        target._titleText = null;
        target._congratulationsText = null;
        target._continueText = null;
        target._continueButton = null;
    }
}
