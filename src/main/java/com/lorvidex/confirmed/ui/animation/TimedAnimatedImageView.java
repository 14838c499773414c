package com.lorvidex.confirmed.ui.animation;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import java.util.Locale;

import com.lorvidex.confirmed.R;

import android.support.v4.content.ContextCompat;

/**
 * Plays a sequence of numbered drawables (for example "frame_000" to "frame_050"). The frame shown
 * is derived from elapsed wall time, not by counting ticks, so a slow device skips frames instead
 * of running late.
 */
public class TimedAnimatedImageView extends ImageView
{
    private static final String TAG = TimedAnimatedImageView.class.getSimpleName();

    /**
     * State values are compared with equals() in isPlaying() and isPaused().
     */
    public static final String PLAYING = "AnimatedImageView.playing";
    public static final String STOPPED = "AnimatedImageView.stopped";
    public static final String PAUSED = "AnimatedImageView.paused";

    private String _state = STOPPED;

    private Runnable _runnable;
    private int _firstFrame;
    private int _lastFrame;
    private int _frameCount;
    private int _frameIndexPadding;
    private float _fps;
    private long _delay;
    /**
     * Time at which frame _firstFrame should show. It is moved forward by start delays, pauses and
     * loops.
     */
    private long _startTime;
    private long _duration;
    private long _pausedTime;
    private long _runnableInterval;
    private int _currentFrame;
    private boolean _loop;

    private String _filenameBase;

    private Handler _handler;

    private AnimationListener _animationListener;
    private AnimationUpdateListener _animationUpdateListener;

    public long getDuration() {
        return _duration;
    }

    public interface AnimationListener
    {
        public void onStarted();
        public void onStopped();
        public void onResumed();
        public void onPaused();
        public void onLoop();
        public void onComplete();
    }

    public interface AnimationUpdateListener
    {
        public void onUpdate(float frame);
    }

    public TimedAnimatedImageView(Context context)
    {
        super(context);
        initView(context, null);
    }

    public TimedAnimatedImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context, attrs);
    }

    public TimedAnimatedImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs)
    {
        // Obtain view attributes
        parseAttributes(context, attrs);

        // Create handler
        _handler = new Handler();

        // Create runnable
        _runnable = new Runnable()
        {
            @Override
            public void run()
            {
                updateFrame();
            }
        };

        // Example: first 0, last 50, fps 25 gives a duration of 2000 ms and a tick of 40 ms. Both
        // are computed once here, so later changes to _firstFrame do not update them.
        _duration = (long) (1000F * (_lastFrame - _firstFrame) / _fps);
        _runnableInterval = (long) (1000F / _fps);

        // update frame count
        _frameCount = _lastFrame - _firstFrame;
    }

    private void parseAttributes(Context context, AttributeSet attrs)
    {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TimedAnimatedImageView);

        // "%0" + padding + "d"
        _frameIndexPadding = a.getInt(R.styleable.TimedAnimatedImageView_frameIndexPadding, 3);

        // animation_ (without the 000 frame index)
        _filenameBase = a.getString(R.styleable.TimedAnimatedImageView_filenameBase);

        // True if it should loop infinitely
        _loop = a.getBoolean(R.styleable.TimedAnimatedImageView_loop, false);

        // The number of frames per second we should play
        _fps = a.getInt(R.styleable.TimedAnimatedImageView_fps, 25);

        // A delay in milliseconds between start being invoked and the first frame being shown.
        _delay = a.getInt(R.styleable.TimedAnimatedImageView_delay, 0);

        // The first frame to be displayed
        _firstFrame = a.getInt(R.styleable.TimedAnimatedImageView_firstFrame, 0);

        // Keep track of starting frame
        _currentFrame = _firstFrame;

        // The last frame to be displayed
        _lastFrame = a.getInt(R.styleable.TimedAnimatedImageView_lastFrame, -1);

        // Recycle
        a.recycle();
    }

    private void updateFrame()
    {
        // Set next frame based on runtime
        long currentTime = SystemClock.elapsedRealtime();
        // Example with the numbers above: 1000 ms elapsed gives 0.5 of the duration, which is 25
        // frames past the first, so frame 25.
        long elapsedTime = currentTime - _startTime;
        float elapsedPercent = (float) elapsedTime / (float) _duration;
        float elapsedFrame = elapsedPercent * _frameCount;
        float floatFrame = (float) _firstFrame + elapsedFrame;

        // Truncates, so a frame stays on screen until the next whole frame is reached.
        int newFrame = _firstFrame + (int) elapsedFrame;

        // Send update listener
        if(_animationUpdateListener != null) {
            _animationUpdateListener.onUpdate(floatFrame);
        }

        // The frame has not advanced, so skip reloading the drawable and just poll again.
        if(_currentFrame == newFrame) {
            // Reschedule a frame update on the handler
            _handler.postDelayed(_runnable, _runnableInterval);
            return;
        }

        // Instead of incrementing by one let's determine the difference in frames
        _currentFrame = newFrame;

        // checking if the frame is the last frame
        boolean reschedule = true;

        // With a coarse tick the computed frame can jump past _lastFrame, so this checks >= rather
        // than ==.
        if(_currentFrame >= _lastFrame) {
            if(_loop) {
                // Reset the start frame - no need for a stop listener etc.
                // Let's start from the initial state instead
                _currentFrame = _firstFrame;
                // Restarts the timing baseline. Without this, elapsed time would keep growing and
                // every tick would land past the last frame again.
                _startTime = SystemClock.elapsedRealtime();
                if(_animationListener != null) { _animationListener.onLoop(); }
            } else {
                // Not rescheduling here is what ends playback. stopAtLastFrame() has already
                // removed pending callbacks.
                reschedule = false;
                stopAtLastFrame();
            }
        }

        // Catch Out Of Memory Error
        try {
            // Update the displayed image
            updateImage();
        } catch(OutOfMemoryError oom) {
            // Collect the garbage
            System.gc();

            // Out of memory, show the last frame and just stop
            reschedule = false;
            // On an out-of-memory error while decoding a frame, playback stops on the last frame
            // instead of continuing to allocate.
            stopAtLastFrame();
        }

        if(reschedule) {
            // Reschedule a frame update on the handler
            _handler.postDelayed(_runnable, _runnableInterval);
        }
    }


    /**
     * Builds the resource name from the base and a zero-padded index. For example, base "frame_",
     * padding 4 and frame 12 give "frame_0012". Returns false and leaves the current image
     * unchanged when no drawable has that name.
     */
    private boolean updateImage()
    {
        // Format e.g. frame_0001
        String frame = String.format(Locale.US, _filenameBase + "%0" + _frameIndexPadding + "d", _currentFrame);

        // Get the identifier for the matching drawable
        int resId = getResources().getIdentifier(frame, "drawable", getContext().getPackageName());

        // Fail fast if not found
        if(resId == 0) { return false; }

        // Load and show the frame drawable
        setImageDrawable(ContextCompat.getDrawable(getContext(), resId));

        return true;
    }

    /**
     * Shows frame 0 without changing the play state or any scheduled updates.
     */
    public void reset()
    {
        _currentFrame = 0;
        updateImage();
    }

    public void play()
    {
        playFromFrame(_firstFrame);
    }

    public void playFromFrame(int firstFrame)
    {
        // Overwrites the stored first frame, so later play() calls also start from here.
        _firstFrame = firstFrame;
        start();
    }

    public void playFromTime(long timeMs)
    {
        // Converts time to a frame index. For example, 2000 ms at 25 fps gives frame 50.
        _firstFrame = (int) (_fps * (timeMs / 1000F));
        start();
    }

    /**
     * Sets the start time to now plus _delay, so elapsed time reads zero when the first update
     * runs. Only a playing view can have a pending update: pause() and stop() already remove
     * theirs.
     */
    private void start()
    {
        // remove any scheduled runnables
        if(isPlaying()) {
            _handler.removeCallbacks(_runnable);
        }

        // playing state
        _state = PLAYING;

        // set the current frame to the first frame
        _currentFrame = _firstFrame;

        // Schedule to play the animation after the delay
        _handler.postDelayed(_runnable, _delay);

        // Get the start time to calculate frame position from here on out
        _startTime = SystemClock.elapsedRealtime() + _delay;

        // Listener
        if(_animationListener != null) { _animationListener.onStarted(); }
    }

    /**
     * Leaves the current frame on screen. Use stopAtLastFrame() to jump to the end.
     */
    public void stop()
    {
        // Stopped state
        _state = STOPPED;

        // Stop any scheduled runnables
        _handler.removeCallbacks(_runnable);

        // Listener
        if(_animationListener != null) { _animationListener.onStopped(); }
    }

    public Boolean isPlaying()
    {
        return _state.equals(PLAYING);
    }

    public Boolean isPaused()
    {
        return _state.equals(PAUSED);
    }

    public String getState()
    {
        return _state;
    }

    public void setDelay(long delay)
    {
        _delay = delay;
    }

    public float getFPS()
    {
        return _fps;
    }

    /**
     * Listeners get onStopped() and then onComplete(). An out-of-memory error while loading the
     * last frame is swallowed, so onComplete() still fires.
     */
    public void stopAtLastFrame()
    {
        stop();

        // Select the last frame
        _currentFrame = _lastFrame;

        // Show last frame
        try {
            updateImage();
        } catch(OutOfMemoryError oom) { System.gc(); }

        // Listener
        if(_animationListener != null) { _animationListener.onComplete(); }
    }

    /**
     * Records when the pause began so that resume() can shift the timeline by the paused length.
     */
    public void pause()
    {
        // Paused state
        _state = PAUSED;

        // Stop any scheduled runnables
        _handler.removeCallbacks(_runnable);

        // Hold pause time
        _pausedTime = SystemClock.elapsedRealtime();

        // Listener
        if(_animationListener != null) { _animationListener.onPaused(); }
    }

    /**
     * Example: paused at 5000 ms and resumed at 5800 ms moves the start time 800 ms later, so
     * playback continues from the same frame. The first update still waits _delay.
     */
    public void resume()
    {
        // Playing state
        _state = PLAYING;

        // Schedule a run
        _handler.postDelayed(_runnable, _delay);

        // Update start time with an offset representing elapsed pause
        _startTime += SystemClock.elapsedRealtime() - _pausedTime;

        // Listener
        if(_animationListener != null) { _animationListener.onResumed(); }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        // Continue a playing animation; the frame is derived from elapsed time
        if(isPlaying()) {
            _handler.removeCallbacks(_runnable);
            _handler.postDelayed(_runnable, Math.max(0, _startTime - SystemClock.elapsedRealtime()));
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // Stop scheduled updates while not attached
        _handler.removeCallbacks(_runnable);
        super.onDetachedFromWindow();
    }

    public void setAnimationListener(AnimationListener listener)
    {
        _animationListener = listener;
    }

    public void setAnimationUpdateListener(AnimationUpdateListener listener)
    {
        _animationUpdateListener = listener;
    }

    /**
     * Returns 0 before a drawable is set or before layout has given the view a width.
     */
    public float getScaleFactor()
    {
        if(getDrawable() == null) { return 0F; }
        if(getWidth() == 0) { return 0F; }

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Example: a drawable 600 px wide in a view 900 px wide at density 3 gives 300 dp, so the
        // factor is 2.0.
        float dpWidth = getWidth() / metrics.density;

        return getDrawable().getIntrinsicWidth() / dpWidth;
    }
}
