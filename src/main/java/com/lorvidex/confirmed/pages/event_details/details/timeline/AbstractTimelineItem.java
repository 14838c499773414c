/*
 * Base for one row of an event timeline. Every constructor inflates the shared row layout and
 * binds its icon, labels and calendar button. Subclasses turn the stored state and event into the
 * row's look in updateView. setState redraws at once while setEvent only stores the event, so the
 * event should be set first.
 */
package com.lorvidex.confirmed.pages.event_details.details.timeline;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;

import java.util.Date;

public abstract class AbstractTimelineItem extends FrameLayout {

    private static final String TAG = AbstractTimelineItem.class.getSimpleName();
    @BindView(R.id.timeline_state_icon)
    protected ImageView _stateIcon;
    @BindView(R.id.timeline_state)
    protected MultiLanguageTextView _stateLabel;
    @BindView(R.id.timeline_date)
    protected MultiLanguageTextView _dateLabel;
    @BindView(R.id.calendar_button)
    protected ImageView _calendarButton;

    protected int _currentState;
    protected EventVO _event;
    protected Date _eventDate;

    public AbstractTimelineItem(Context context) {
        this(context, null);
    }

    public AbstractTimelineItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractTimelineItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs inside the constructor, before any subclass field initializers. A subclass
        // field given an initializer would overwrite a value assigned in its init override.
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AbstractTimelineItem(Context context, AttributeSet attrs, int defStyleAttr,
                                int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Each call redraws through the subclass's updateView, which may read _event, so setEvent must
     * come first.
     */
    public void setState(int state) {
        _currentState = state;
        updateView();
    }

    public void setEvent(EventVO event) {
        _event = event;
    }

    protected abstract void updateView();

    public abstract int getOffsetX();

    /**
     * Overrides must call this first, since the bound fields stay null until ButterKnife.bind
     * runs.
     */
    protected void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.timeline_item, this);
        ButterKnife.bind(this, view);
    }

    public void onUnbind() {

    }

    public void onDestroy() {
        ViewBinderBase.release(this);
    }
}
