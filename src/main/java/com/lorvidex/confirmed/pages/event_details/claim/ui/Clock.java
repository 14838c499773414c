/*
 * Counts down a set duration and shows the remaining whole seconds on two flipping digit views, a
 * tens digit and a units digit, with any minute digits in the layout hidden. setCountDownTime
 * stores the duration and shows it at once without animation. start builds an Android
 * CountDownTimer from that duration: its ticks feed the digits and an optional update listener,
 * and its finish zeroes the digits and calls an optional finished listener. stop cancels the timer
 * and resets both digits, and onDestroy stops, drops the listeners and releases the digits and
 * view bindings.
 */
package com.lorvidex.confirmed.pages.event_details.claim.ui;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;

/**
 * Component which handles a clock
 */
public class Clock extends LinearLayout
{
    private static final String TAG = Clock.class.getSimpleName();

    //================================================================================
    // Variables
    //================================================================================

    private long _totalMilliseconds;
    /**
     * Only one timer exists at a time: start cancels the previous one before building a new one,
     * and stop cancels it too.
     */
    private CountDownTimer _countDownTimer;
    /**
     * True from start until the timer finishes or stop is called; isRunning reports it.
     */
    private boolean _isRunning;
    private OnUpdateListener _onUpdateListener;
    private OnFinishedListener _onFinishedListener;

    //================================================================================
    // UI References
    //================================================================================

    @BindView(R.id.seconds_decimal) protected ClockDigit _secondsDecimal;
    @BindView(R.id.seconds) protected ClockDigit _seconds;
    @BindView(R.id.minutes_decimal) protected ClockDigit _minutesDecimal;
    /**
     * Minute digits may be absent from the inflated layout, so every use of them is null-checked;
     * the two seconds digits are used without a check and must be present.
     */
    @BindView(R.id.minutes) protected ClockDigit _minutes;

    //================================================================================
    // View Constructors
    //================================================================================

    public Clock(Context context)
    {
        this(context, null);
    }

    public Clock(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public Clock(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // Every constructor ends in init, so the layout is inflated and the digits bound whichever
        // way the view is created.
        init(context, attrs);
    }

    @TargetApi(21)
    public Clock(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    //================================================================================
    // Listeners
    //================================================================================

    public void setOnUpdateListener(OnUpdateListener onUpdateListener)
    {
        _onUpdateListener = onUpdateListener;
    }

    public void setOnFinishedListener(OnFinishedListener onFinishedListener)
    {
        _onFinishedListener = onFinishedListener;
    }

    public interface OnUpdateListener
    {
        void update(long milliseconds);
    }

    public interface OnFinishedListener
    {
        void finished();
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
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Clock);
        // Index 0 of the Clock styleable lets a layout attribute supply a different layout, with
        // component_clock used when none is given; inflating with attachToRoot true adds it as a
        // child of this LinearLayout before ButterKnife binds the digit fields.
        int layoutId = typedArray.getResourceId(0, R.layout.component_clock);
        typedArray.recycle();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(layoutId, this, true);

        // bind view
        ButterKnife.bind(this, view);

        // hide the minute digits
        if (_minutesDecimal != null)
        {
            // The display shows seconds only, so the minute digits are set to GONE and take no
            // space in the row.
            _minutesDecimal.setVisibility(GONE);
        }
        if (_minutes != null)
        {
            _minutes.setVisibility(GONE);
        }
    }

    /**
     * Sets the countdown time
     */
    public void setCountDownTime(long duration)
    {
        // The duration is kept for later start and reset calls; call this before start, because
        // start builds its timer from the stored value.
        _totalMilliseconds = duration;

        // init clock digits
        setValues(_totalMilliseconds);
    }

    /**
     * Starts the clock ticking
     */
    public void start()
    {
        // Cancelling first keeps a second start call from leaving an older timer still ticking
        // into the same digits.
        if (_countDownTimer != null)
        {
            _countDownTimer.cancel();
        }

        // create countdown timer
        _countDownTimer = new CountDownTimer(_totalMilliseconds, 10) {
            // With a 10 ms interval onTick runs far more often than a digit changes;
            // ClockDigit.setValue ignores repeated values, so a flip only starts when a digit
            // really changes.
            public void onTick(long millisUntilFinished)
            {
                // update values
                setNewValues((int) millisUntilFinished);

                // return current time when listening
                if (_onUpdateListener != null)
                {
                    // The listener gets the full long remaining time, for example 12,345 ms, while
                    // the digits get whole seconds from the int cast of it, showing 1 and 2.
                    _onUpdateListener.update(millisUntilFinished);
                }
            }

            // onFinish sets both digits to 0 and clears the running flag before the finished
            // listener runs, so the listener already sees isRunning as false.
            public void onFinish()
            {
                // update values
                setNewValues(0);

                // no longer running
                _isRunning = false;

                // finished when listening
                if (_onFinishedListener != null)
                {
                    _onFinishedListener.finished();
                }
            }
        };

        // start countdown timer
        _isRunning = true;
        // The flag is set before the timer starts; with a duration of zero or less CountDownTimer
        // calls onFinish straight away, which clears it again.
        _countDownTimer.start();
    }

    /**
     * Resets the clock values
     */
    public void reset()
    {
        // Shows the stored duration again through setCurrentValue, which changes the text directly
        // with no flip; the timer itself is left alone.
        setValues(_totalMilliseconds);
    }

    /**
     * Clears running operations
     */
    public void stop()
    {
        if (_countDownTimer != null)
        {
            _countDownTimer.cancel();
        }

        // no longer running
        _isRunning = false;

        // force clock stop & reset values
        _secondsDecimal.stop();
        // Each digit ends its flip animation and then has its stored current and pending values
        // set to 0.
        _secondsDecimal.reset();
        _seconds.stop();
        _seconds.reset();
    }

    /**
     * Checks if the clock is running
     */
    public boolean isRunning()
    {
        return _isRunning;
    }

    /**
     * Call this to destroy operations
     */
    public void onDestroy()
    {
        // stop clock
        stop();

        // remove listeners
        _onUpdateListener = null;
        // Listeners are dropped after the timer has been cancelled, so no further tick or finish
        // can reach them.
        _onFinishedListener = null;

        // remove components
        _secondsDecimal.onDestroy();
        // Each digit's onDestroy releases its animator, so the digits must not receive new values
        // afterwards; minute digits are only destroyed when the layout had them.
        _seconds.onDestroy();
        if (_minutes != null)
        {
            _minutes.onDestroy();
        }
        if (_minutesDecimal != null)
        {
            _minutesDecimal.onDestroy();
        }

        // unbind view
        ViewBinderBase.release(this);
    }

    /**
     * Init the values of the clock digits
     */
    private void setValues(long milliSeconds)
    {
        // calculate total seconds based on milliseconds
        int totalSeconds = Math.round(milliSeconds / 1000);

        // set digits
        _secondsDecimal.setCurrentValue(Math.round(totalSeconds / 10));
        // Milliseconds become whole seconds by integer division, then split into tens and units:
        // 59,990 ms gives 59 seconds, so the tens digit gets 5 and the units 9. The tens digit
        // stays a single digit only below 100 seconds.
        _seconds.setCurrentValue(totalSeconds % 10);
    }

    /**
     * Set the new values of the clock digits
     */
    private void setNewValues(int milliSeconds)
    {
        // calculate total seconds based on milliseconds
        int totalSeconds = Math.round(milliSeconds / 1000);

        // set digits
        _secondsDecimal.setValue(Math.round(totalSeconds / 10));
        // Same split as setValues but through setValue, which animates only digits whose value
        // changed: from 20 to 19 seconds both digits flip, from 19 to 18 only the units.
        _seconds.setValue(totalSeconds % 10);
    }

}
