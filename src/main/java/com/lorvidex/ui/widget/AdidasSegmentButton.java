package com.lorvidex.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewDebug;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Checkable;
import android.widget.CompoundButton;

import com.gpshopper.adidas.R;


/**
 * <p> Instances of this class represent an individual option in a {@link com.lorvidex.ui.widget.AdidasSegmentGroup}.
 */
public class AdidasSegmentButton extends AdidasButton implements Checkable {


	public AdidasSegmentButton(Context context) {
		this(context, null);
	}

	public AdidasSegmentButton(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.adidasSegmentButtonStyle);
	}

	@SuppressLint("NewApi")
	public AdidasSegmentButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Must be set before updateTextColor below, which reads it.
		this.context = context;
		final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AdidasSegmentButton, defStyle, 0);

		final Drawable d = a.getDrawable(R.styleable.AdidasSegmentButton_buttonDrawable);


		// This attribute becomes the view background, not the drawable that onDraw paints.
		if (d != null) {

			int sdk = android.os.Build.VERSION.SDK_INT;
			// setBackground exists from API 16; older releases take the deprecated
			// setBackgroundDrawable.
			if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
				setBackgroundDrawable(d);
			} else {
				setBackground(d);
			}
		}

		updateTextColor();

		a.recycle();
	}


	AdidasSegmentGroup.SegmentCheckListener checkListener;

	private boolean checked;
	private boolean broadcasting;

	private OnCheckedChangeListener checkedChangeListener;


	private Drawable buttonDrawable;
	private int buttonDrawableRes;


	/**
	 * Changes the checked state of this button.
	 *
	 * @param checked true to check the button, false to uncheck it
	 */
	public void setChecked(boolean checked) {
		// State and text color change before any listener runs, so listeners see the new state.
		// The group's checkListener is called after this button's own listener.
		if (this.checked != checked) {
			this.checked = checked;
			refreshDrawableState();
			updateTextColor();

			// Avoid infinite recursions if setChecked() is called from a listener
			if (broadcasting) {
				return;
			}

			broadcasting = true;
			if (checkedChangeListener != null) {
				checkedChangeListener.onCheckedChanged(this);
			}
			if (checkListener != null) {
				checkListener.onSegmentChecked(this);
			}

			broadcasting = false;
		}
	}

	@ViewDebug.ExportedProperty
	public boolean isChecked() {
		return checked;
	}

	/**
	 * Checks this button if it is not checked yet; a checked button stays checked.
	 */
	public void toggle() {
		if (!isChecked()) {
			setChecked(!checked);
		}
	}

	@Override
	public boolean performClick() {
		/* When clicked, toggle the state */
		toggle();
		// Toggling first means click listeners run with the updated checked state.
		return super.performClick();
	}


	Context context;

	/**
	 * <p> Sets the text color according to the checked state of this button.
	 */
	private void updateTextColor() {
		if (checked) {
			setTextColor(context.getResources().getColor(R.color.segment_group_text_selected));
		} else {
			setTextColor(context.getResources().getColor(R.color.segment_group_text));
		}
	}

	/**
	 * <p> Register a callback to be invoked when the checked state of this button changes.
	 *
	 * @param listener The callback that will run
	 */
	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		checkedChangeListener = listener;
	}

	public void setButtonDrawable(int resid) {
		// A repeated non-zero id is ignored; 0 always passes through and ends in
		// setButtonDrawable(null).
		if (resid != 0 && resid == buttonDrawableRes) {
			return;
		}

		buttonDrawableRes = resid;

		Drawable d = null;
		if (buttonDrawableRes != 0) {
			d = getResources().getDrawable(buttonDrawableRes);
		}
		setButtonDrawable(d);
	}

	public void setButtonDrawable(Drawable d) {
		// A null drawable leaves the current one in place and only refreshes drawable state.
		if (d != null) {
			if (buttonDrawable != null) {
				// Detaching the old drawable stops it from invalidating or scheduling on this
				// view.
				buttonDrawable.setCallback(null);
				unscheduleDrawable(buttonDrawable);
			}
			d.setCallback(this);
			d.setVisible(getVisibility() == VISIBLE, false);
			buttonDrawable = d;
			// Keeps the view at least as tall as the drawable.
			setMinHeight(buttonDrawable.getIntrinsicHeight());
		}
		refreshDrawableState();
	}

	@Override
	public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
		super.onInitializeAccessibilityEvent(event);
		event.setClassName(CompoundButton.class.getName());
		event.setChecked(checked);
	}

	@SuppressLint("NewApi")
	@Override
	public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
		super.onInitializeAccessibilityNodeInfo(info);
		// Reported as a CompoundButton so accessibility services announce it as checkable.
		info.setClassName(CompoundButton.class.getName());
		info.setCheckable(true);
		info.setChecked(checked);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		final Drawable buttonDrawable = this.buttonDrawable;
		if (buttonDrawable != null) {
			// Example: height 100, drawable 40 gives top 30 for CENTER_VERTICAL, 60 for BOTTOM, 0
			// for any other gravity.
			final int verticalGravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
			final int drawableHeight = buttonDrawable.getIntrinsicHeight();
			final int drawableWidth = buttonDrawable.getIntrinsicWidth();

			int top = 0;
			switch (verticalGravity) {
				case Gravity.BOTTOM:
					top = getHeight() - drawableHeight;
					break;
				case Gravity.CENTER_VERTICAL:
					top = (getHeight() - drawableHeight) / 2;
					break;
			}

			int bottom = top + drawableHeight;
			// In right-to-left layouts the drawable sits at the right edge instead of the left.
			int left = getLayoutDirection() == LAYOUT_DIRECTION_RTL ? getWidth() - drawableWidth : 0;
			int right = getLayoutDirection() == LAYOUT_DIRECTION_RTL ? getWidth() : drawableWidth;

			buttonDrawable.setBounds(left, top, right, bottom);
			buttonDrawable.draw(canvas);
		}


	}

	private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
		// One extra slot is reserved for state_checked.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if (isChecked()) {
			mergeDrawableStates(drawableState, CHECKED_STATE_SET);
		}
		return drawableState;
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();

		if (buttonDrawable != null) {
			int[] myDrawableState = getDrawableState();

			// Set the state of the Drawable
			buttonDrawable.setState(myDrawableState);

			invalidate();
		}
	}


	@Override
	protected boolean verifyDrawable(Drawable who) {
		// Needed so invalidations and animation frames from buttonDrawable are accepted.
		return super.verifyDrawable(who) || (who == buttonDrawable);
	}

	@SuppressLint("NewApi")
	@Override
	public void jumpDrawablesToCurrentState() {
		super.jumpDrawablesToCurrentState();
		if (buttonDrawable != null) buttonDrawable.jumpToCurrentState();
	}

	@Override
	public Parcelable onSaveInstanceState() {
		// Force our ancestor class to save its state
		Parcelable superState = super.onSaveInstanceState();
		SavedState ss = new SavedState(superState);

		ss.checked = isChecked();
		return ss;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// Only states produced by onSaveInstanceState are accepted; any other Parcelable fails the
		// cast.
		SavedState ss = (SavedState) state;

		super.onRestoreInstanceState(ss.getSuperState());
		// Goes through setChecked, so listeners fire if the restored value differs.
		setChecked(ss.checked);
		requestLayout();
	}

	static class SavedState extends BaseSavedState {
		boolean checked;

		/**
		 * Constructor called from {@link AdidasSegmentButton#onSaveInstanceState()}
		 */
		SavedState(Parcelable superState) {
			super(superState);
		}

		/**
		 * Constructor called from {@link #CREATOR}
		 */
		private SavedState(Parcel in) {
			super(in);
			// Read order must mirror writeToParcel: superclass state first, then the boxed
			// boolean.
			checked = (Boolean) in.readValue(null);
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeValue(checked);
		}

		@Override
		public String toString() {
			return "CompoundButton.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " checked=" + checked + "}";
		}

		public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};
	}

	/**
	 * <p> Interface definition for a callback to be invoked when the checked state of an {@link AdidasSegmentButton} changed.
	 */
	public interface OnCheckedChangeListener {
		/**
		 * <p> Called when the checked state of a {@link AdidasSegmentButton} has changed.
		 *
		 * @param buttonView The button view whose state has changed.
		 */
		void onCheckedChanged(AdidasSegmentButton buttonView);
	}
}
