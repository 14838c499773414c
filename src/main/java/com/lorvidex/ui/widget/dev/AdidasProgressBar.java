/*
 * Draws a progress display made of stripes that slide in from the left, with either a percentage
 * label or a pair of descriptions. The constructor inflates a layout and gathers styling into a
 * ProgressStyle, first from a referenced style resource and then from the view's own attributes.
 * applyStyle then builds the stripes and picks the mode. Every progress change, whether from
 * setProgress, restored state or the style, passes through updateProgress, which clamps it to
 * 0–100 before moving the stripes. Only the progress value survives instance state saving.
 */
package com.lorvidex.ui.widget.dev;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gpshopper.adidas.R;

import java.util.ArrayList;
import java.util.Locale;

import common.TextStyleHelper;
import common.ViewUtils;

public class AdidasProgressBar extends FrameLayout {

    private ViewGroup stripesContainer;
    private TextView descriptionView;
    private TextView subDescriptionView;
    private TextView percentageView;

    private String percentageFormat;

    /**
     * Holds ProgressMode.PERCENTAGE or the unnamed second mode 2, and applyStyle sets it from the
     * style.
     */
    private int progressMode = ProgressMode.PERCENTAGE;
    private int progress;

    /**
     * Set from a dimension only when stripes are built; it stays 0 otherwise.
     */
    private float stripeWidth;
    /**
     * Holds the progress-coloured part of each stripe, in order. It is null until applyStyle
     * builds stripes, and translateStripes checks for that.
     */
    private ArrayList<View> stripes;

    public AdidasProgressBar(Context context) {
        this(context, null);
    }

    public AdidasProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.adidasProgressBarStyle);
    }

    public AdidasProgressBar(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // The layout editor preview gets only the empty frame. The child views stay null, which
        // setDescription and setSubDescription check for.
        if (isInEditMode()) {
            return;
        }
        LayoutInflater vi = LayoutInflater.from(context);
        vi.inflate(R.layout.dev_progressbar, this, true);

        stripesContainer = (ViewGroup) findViewById(R.id.stripes_container);
        descriptionView = (TextView) findViewById(R.id.description);
        subDescriptionView = (TextView) findViewById(R.id.sub_description);
        percentageView = (TextView) findViewById(R.id.percentage);

        Resources.Theme theme = context.getTheme();
        ProgressStyle style = new ProgressStyle();

        TypedArray ta = theme.obtainStyledAttributes(attributeSet, R.styleable.AdidasProgressBarStyle, defStyle, 0);
        // Reads a reference to a whole style resource; -1 means the view names none.
        int progressBarStyle = ta.getResourceId(R.styleable.AdidasProgressBarStyle_adidasProgressBarStyle, -1);
        ta.recycle();

        if (progressBarStyle != -1) {
            // The referenced style is read first and the view's own attributes second, so a value
            // set directly on the view overrides the same value from the style.
            ta = theme.obtainStyledAttributes(progressBarStyle, R.styleable.AdidasProgressBar);
            if (ta != null) {
                readStyleAttributes(style, ta);
                ta.recycle();
            }
        }
        ta = theme.obtainStyledAttributes(attributeSet, R.styleable.AdidasProgressBar, defStyle, 0);
        if (ta != null) {
            readStyleAttributes(style, ta);
            ta.recycle();
        }
        applyStyle(context, vi, style);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Only progress is stored; styling and texts come back from attributes when the view is
        // rebuilt.
        Parcelable state = super.onSaveInstanceState();
        SavedState savedState = new SavedState(state);
        savedState.progress = progress;
        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // State of another type goes straight to the base class, so restore still works when this
        // view did not write the saved state.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        progress = savedState.progress;
        // Re-runs the display so the restored value replaces the one the constructor applied from
        // the style.
        updateProgress();
    }

    public static class SavedState extends BaseSavedState {
        int progress;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            progress = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // The write order must match the reading constructor: base state first, then the
            // progress int.
            super.writeToParcel(out, flags);
            out.writeInt(progress);
        }

        /**
         * Parcelable requires this public static CREATOR to rebuild a SavedState from a parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    public void setProgress(int progress) {
        // Stored unclamped; clamping happens only when drawing.
        this.progress = progress;
        updateProgress();
    }

    public void setDescription(CharSequence description) {
        // The views are null in the layout editor preview, hence the check.
        if (descriptionView != null) {
            descriptionView.setText(description);
        }
    }

    public void setSubDescription(CharSequence subDescription) {
        if (subDescriptionView != null) {
            subDescriptionView.setText(subDescription);
        }
    }

    private static void readStyleAttributes(ProgressStyle style, TypedArray attrs) {
        if (attrs == null) {
            return;
        }
        // Only attributes actually present are visited, so a value missing from this pass keeps
        // whatever an earlier pass put in the style.
        int count = attrs.getIndexCount();
        for (int i = 0; i < count; i++) {
            int ai = attrs.getIndex(i);
            if (ai == R.styleable.AdidasProgressBar_stripesCount) {
                style.stripesCount = attrs.getInteger(ai, style.stripesCount);
            } else if (ai == R.styleable.AdidasProgressBar_progressStripeColor) {
                style.progressStripeColor = attrs.getColor(ai, style.progressStripeColor);
            } else if (ai == R.styleable.AdidasProgressBar_backgroundStripeColor) {
                style.backgroundStripeColor = attrs.getColor(ai, style.backgroundStripeColor);
            } else if (ai == R.styleable.AdidasProgressBar_progressMode) {
                // The attribute's integer is an index into ProgressMode.values(), so 0 gives mode
                // 1 (PERCENTAGE) and 1 gives mode 2; any value outside 0–1 throws an index
                // exception.
                style.mode = ProgressMode.values()[attrs.getInt(ai, style.mode - 1)];
            } else if (ai == R.styleable.AdidasProgressBar_descriptionTextAppereance) {
                style.descriptionTextAppearance = attrs.getResourceId(ai, style.descriptionTextAppearance);
            } else if (ai == R.styleable.AdidasProgressBar_subDescriptionTextAppereance) {
                style.subDescriptionTextAppearance = attrs.getResourceId(ai, style.subDescriptionTextAppearance);
            } else if (ai == R.styleable.AdidasProgressBar_percentageTextAppereance) {
                style.percentageTextAppearance = attrs.getResourceId(ai, style.percentageTextAppearance);
            } else if (ai == R.styleable.AdidasProgressBar_progress) {
                style.progress = attrs.getInteger(ai, style.progress);
            } else if (ai == R.styleable.AdidasProgressBar_description) {
                style.description = attrs.getString(ai);
            } else if (ai == R.styleable.AdidasProgressBar_subDescription) {
                style.subDescription = attrs.getString(ai);
            } else if (ai == R.styleable.AdidasProgressBar_percentageFormat) {
                style.percentageFormat = attrs.getString(ai);
            }
        }
    }

    private void applyStyle(Context context, LayoutInflater vi, ProgressStyle style) {
        // A -1 in the style means unset, so an appearance is applied only for a real resource id.
        if (style.descriptionTextAppearance > 0) {
            descriptionView.setTextAppearance(context, style.descriptionTextAppearance);
            TextStyleHelper.applyTextAppearance(context, null, 0, style.descriptionTextAppearance, descriptionView);
        }
        if (style.description != null) {
            descriptionView.setText(style.description);
        }
        if (style.subDescriptionTextAppearance > 0) {
            subDescriptionView.setTextAppearance(context, style.subDescriptionTextAppearance);
            TextStyleHelper.applyTextAppearance(context, null, 0, style.subDescriptionTextAppearance, subDescriptionView);
        }
        if (style.subDescription != null) {
            subDescriptionView.setText(style.subDescription);
        }
        // Stripes are rebuilt only when a count was given. Each inflated stripe gets the
        // background colour on its back view and the progress colour on its front view, and only
        // the front view is kept for sliding.
        if (style.stripesCount > 0) {
            stripesContainer.removeAllViews();
            stripes = new ArrayList<>(style.stripesCount);
            stripeWidth = context.getResources().getDimension(R.dimen.progressbar_stripe_width);
            for (int i = 0; i < style.stripesCount; i++) {
                View stripeView = vi.inflate(R.layout.dev_progressbar_stripe, stripesContainer, false);
                stripesContainer.addView(stripeView);
                View background = stripeView.findViewById(R.id.background);
                background.setBackgroundColor(style.backgroundStripeColor);
                View progress = stripeView.findViewById(R.id.progress);
                progress.setBackgroundColor(style.progressStripeColor);
                stripes.add(progress);
            }
        }
        if (style.percentageTextAppearance > 0) {
            percentageView.setTextAppearance(context, style.percentageTextAppearance);
            TextStyleHelper.applyTextAppearance(context, null, 0, style.percentageTextAppearance, percentageView);
        }
        if (style.percentageFormat != null) {
            percentageFormat = style.percentageFormat;
        }
        // Assigns the mode and tests it at once: percentage mode shows only the percentage label,
        // and the other mode shows only the two descriptions.
        if ((progressMode = style.mode) == ProgressMode.PERCENTAGE) {
            ViewUtils.setVisibility(View.VISIBLE, percentageView);
            ViewUtils.setVisibility(View.GONE, descriptionView, subDescriptionView);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, descriptionView, subDescriptionView);
            ViewUtils.setVisibility(View.GONE, percentageView);
        }
        // Without a progress attribute the style holds -1, which updateProgress clamps to 0, so
        // the stripes start shifted left by a full stripe width.
        progress = style.progress;
        updateProgress();
    }

    private void updateProgress() {
        // Clamps without changing the stored value: -5 shows as 0 and 130 as 100, while progress
        // itself and the saved state keep the raw number.
        int usedProgress = progress < 0 ? 0 : progress > 100 ? 100 : progress;
        // Both branches move the stripes, because setPercentageText also calls translateStripes;
        // percentage mode also writes the label.
        if (progressMode == ProgressMode.PERCENTAGE) {
            setPercentageText(percentageView, usedProgress, percentageFormat);
        } else {
            translateStripes(usedProgress);
        }
    }

    private void setPercentageText(TextView textView, int progress, String format) {
        // A null format leaves the label text unchanged. With format "%d%%" and progress 42 the
        // label reads "42%", with digits in the default locale.
        if (format != null) {
            textView.setText(String.format(Locale.getDefault(), format, progress));
        }
        translateStripes(progress);
    }

    // Shifts the progress stripes left so that only the completed share stays visible
    private void translateStripes(int progress) {
        // With stripeWidth 100 px, progress 0 gives -100 px, 50 gives -50 px and 100 gives
        // 0 px. At full progress the stripe reaches its resting place.
        float translation = stripeWidth * (((float) progress) / 100 - 1);
        if (stripes != null) {
            for (View stripe : stripes) {
                stripe.setTranslationX(translation);
            }
        }
    }

    /**
     * Uses int constants with a fixed table of mode values rather than an enum. values() returns a
     * copy, so callers cannot change the table.
     */
    static final class ProgressMode {

        protected ProgressMode() {
        }

        public static final int PERCENTAGE = 1;
        private static final int[] modes = new int[]{1, 2};

        public static int[] values() {
            return modes.clone();
        }

    }

    /**
     * Collects attribute values from both reading passes before applyStyle uses them. A -1 or null
     * marks a value that was not given, and applyStyle skips unset appearances, counts and texts.
     */
    static final class ProgressStyle {

        int stripesCount = -1;
        int progressStripeColor = -1;
        int backgroundStripeColor = -1;
        int descriptionTextAppearance = -1;
        int subDescriptionTextAppearance = -1;
        int percentageTextAppearance = -1;
        int mode = ProgressMode.PERCENTAGE;
        String description = null;
        String subDescription = null;
        int progress = -1;
        String percentageFormat = null;

        private ProgressStyle() {

        }
    }
}
