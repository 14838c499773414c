/*
 * Displays one digit that changes with a short vertical flip animation. Two text views are
 * stacked: one shows the digit at rest, the other waits one item height above it holding the
 * incoming digit. setValue records a requested value and runs a single reusable ValueAnimator,
 * whose start listener commits the value and measures positions, whose update listener slides both
 * views down together, and whose end listener puts the new text on the resting view and moves both
 * views back. setCurrentValue shows a value immediately without animation.
 */
package com.lorvidex.confirmed.pages.event_details.claim.ui;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;

import temple.core.ui.CustomTextView;

/**
 * Component which handles a digit for the clock
 */
public class ClockDigit extends FrameLayout
{
    private static final String TAG = ClockDigit.class.getSimpleName();

    //================================================================================
    // Variables
    //================================================================================

    private int _currentValue;
    /**
     * _newValue is the value most recently requested; _currentValue takes it when a flip starts,
     * and _item shows it when the flip ends.
     */
    private int _newValue;
    private ValueAnimator _animator;
    /**
     * Both positions are measured at the start of each flip, so a change in the digit's height is
     * picked up by the next flip.
     */
    private float _startPositionYTopItem;
    private float _itemHeight;

    //================================================================================
    // UI References
    //================================================================================

    @BindView(R.id.top_item) protected CustomTextView _topItem;
    /**
     * _item shows the digit at rest; _topItem carries the incoming digit down from one item height
     * above during a flip.
     */
    @BindView(R.id.item) protected CustomTextView _item;

    //================================================================================
    // View Constructors
    //================================================================================

    public ClockDigit(Context context)
    {
        this(context, null);
    }

    public ClockDigit(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ClockDigit(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(21)
    public ClockDigit(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    //================================================================================
    // Functions
    //================================================================================

    /**
     * Inits the view and its children
     */
    private void init(Context context, AttributeSet attrs)
    {
        // inflate view & set layout
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClockDigit);
        // A layout given through index 0 of the ClockDigit styleable replaces
        // component_clock_digit; whichever layout is used must contain top_item and item for
        // binding.
        int layoutId = typedArray.getResourceId(0, R.layout.component_clock_digit);
        typedArray.recycle();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(layoutId, this, true);

        // bind view
        ButterKnife.bind(this, view);

        // create animator
        _animator = new ValueAnimator();
        // One 300 ms animator running from 0 to 1 drives every flip; setValue starts it again for
        // each change.
        _animator.setDuration(300);
        _animator.setFloatValues(0, 1);
        _animator.setRepeatMode(ValueAnimator.RESTART);
        _animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            // Both views move by the same fraction: with an item height of 40, at fraction 0.5 the
            // top item sits at -20 and the resting item at 20, and at fraction 1 the top item is
            // at 0 with the resting item one full height below.
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                // move top item down into place
                _topItem.setY(_startPositionYTopItem - _startPositionYTopItem * animation.getAnimatedFraction());

                // move current item away
                _item.setY(_itemHeight * animation.getAnimatedFraction());
            }
        });
        _animator.addListener(new AnimatorListenerAdapter()
        {
            // The pending value is committed and shown on the top item when the flip begins, and
            // the height read here places the top item exactly one item height above the resting
            // view.
            @Override
            public void onAnimationStart(Animator animation)
            {
                // set prepared numbers for animation
                _currentValue = _newValue;
                _topItem.setText(String.valueOf(_currentValue));

                // calculate start positions based on dimensions
                _itemHeight = _item.getMeasuredHeight();
                _startPositionYTopItem = -_itemHeight;

                // move top item to top
                _topItem.setY(_startPositionYTopItem);
            }

            // The resting view takes the new text and jumps back to 0 while the top item returns
            // above it, so the pair ends laid out as before the flip but showing the new digit.
            @Override
            public void onAnimationEnd(Animator animation)
            {
                // move top item back & change text
                _topItem.setY(_startPositionYTopItem);
                _item.setText(String.valueOf(_currentValue));
                _item.setY(0);
            }
        });
    }

    /**
     * Updates the current value of the digit
     */
    public void setCurrentValue(int value)
    {
        // Sets both stored values and the text at once with no animation; because _newValue now
        // matches, a following setValue with the same number is ignored.
        _currentValue = value;
        _newValue = value;
        _item.setText(String.valueOf(_currentValue));
    }

    /**
     * Updates the new value of the digit
     */
    public void setValue(int value)
    {
        // value is the same, do nothing
        if (value == _newValue)
        {
            // Repeats are dropped by comparing with the last requested value, which keeps frequent
            // identical updates from restarting the flip.
            return;
        }

        // save new value
        _newValue = value;

        // finish a running flip, then start animation
        if (_animator.isRunning())
        {
            // A flip already under way is ended first, so its end listener places its text, then a
            // new flip starts for the updated value; for 7 then 6 in quick succession, 7 is shown
            // settled before 6 flips in.
            _animator.end();
        }
        start();
    }

    /**
     * Starts animating the view
     */
    public void start()
    {
        // The animator is used here without a null check, so start and setValue must not be called
        // after onDestroy has cleared it.
        _animator.start();
    }

    /**
     * Clears running operations
     */
    public void stop()
    {
        // The null check lets stop be called after onDestroy without failing.
        if (_animator != null)
        {
            _animator.end();
        }
    }

    /**
     * Reset the values
     */
    public void reset()
    {
        // Zeroing both values means a later setValue(0) is skipped while any other value starts a
        // flip; the text already shown is not changed here.
        _newValue = 0;
        _currentValue = 0;

        if (_animator != null)
        {
            _animator.cancel();
        }
    }

    /**
     * Call this to destroy operations
     */
    public void onDestroy()
    {
        // destroy animator
        if (_animator != null)
        {
            // The animator is cancelled, stripped of its listeners and dropped, so no callback can
            // move or relabel the views after destruction.
            _animator.cancel();
            _animator.removeAllListeners();
            _animator.removeAllUpdateListeners();
            _animator = null;
        }

        // unbind view
        ViewBinderBase.release(this);
    }
}
