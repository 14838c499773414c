/*
 * A ListView that can replace the platform fast-scroll thumb with a section index drawn along its
 * right edge, and can pin a section header over the top rows. Fast-scroll settings go either to
 * the superclass or to an IndexScroller, whose fields this class reads and writes directly.
 * setAdapter fills that scroller's sections from a SectionIndexer adapter, onSizeChanged sets its
 * bounds, onScroll tracks the current section, onTouchEvent turns drags on the index into
 * selections, and draw paints the letters. The pinned header is one inflated view that onMeasure
 * sizes, updateHeader positions from the adapter's header state, and dispatchDraw paints over the
 * children. The view registers itself as its own scroll listener, so replacing that listener stops
 * both index and header tracking.
 */
package com.lorvidex.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

import com.gpshopper.adidas.R;

import support.IndexScroller;
import support.IndexedArrayAdapter;

public class AdidasIndexableListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Returned by isFastScrollEnabled instead of the superclass value, because with type 1 the
     * platform scroller is switched off while this flag stays true.
     */
    private boolean fastScrollEnabled = false;

    // 0: platform scroller, 1: custom index scroller
    private int fastScrollType = 0;

    /**
     * Kept so that a scroller created later by ensureFastScroller starts with the same
     * alwaysVisible value.
     */
    private boolean fastScrollAlwaysVisible = false;

    /**
     * Non-null only while the custom index is in use; the drawing, touch, size and scroll hooks
     * all check it before touching the index.
     */
    private IndexScroller fastScroller = null;

    /**
     * Created lazily, on the first touch the index does not consume and only while the index is
     * not always visible.
     */
    private GestureDetector gestureDetector = null;

    /**
     * Not attached as a child (inflated with attachToRoot false), so this class measures, lays out
     * and draws it by hand.
     */
    private View headerView;

    /**
     * Measured header size from onMeasure, used by every layout call on the header.
     */
    private int headerWidth = 0;

    private int headerHeight = 0;

    /**
     * Set by setAdapter only for an IndexedArrayAdapter; it receives the showHeaders and
     * showArrows flags and supplies header states.
     */
    private IndexedArrayAdapter sectionAdapter = null;

    /**
     * Set by updateHeader; dispatchDraw paints the header only while this is true.
     */
    private boolean headerVisible;

    private boolean showHeaders = false;

    private boolean showArrows = false;

    public AdidasIndexableListView(Context context) {
        super(context);
        // Registers itself so onScroll can keep the index highlight and pinned header in step with
        // scrolling.
        setOnScrollListener(this);
    }

    public AdidasIndexableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
        applyAttributes(context, attrs);
    }

    public AdidasIndexableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnScrollListener(this);
        applyAttributes(context, attrs);
    }

    /**
     * Reads the showArrows and showHeaders XML flags; with null attrs nothing is applied, so both
     * stay false and no header view is inflated.
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        boolean showArrows = false;
        boolean showHeaders = false;

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AdidasIndexableListView, 0,
                    0);
            try {
                // get the flags specified using the names in attrs.xml
                showArrows = a.getBoolean(R.styleable.AdidasIndexableListView_showArrows, false);
                showHeaders = a.getBoolean(R.styleable.AdidasIndexableListView_showHeaders, false);
            } finally {
                // Recycled in finally so the TypedArray is returned even if a read throws.
                a.recycle();
            }

            // Goes through the public setters so the header view is inflated and an adapter
            // already set receives the flags.
            setShowArrows(showArrows);
            setShowHeaders(showHeaders);
        }
    }

    /* Public Functions */

    @Override
    public boolean isFastScrollEnabled() {
        return this.fastScrollEnabled;
    }

    @Override
    public void setSelection(int position) {

        // With headers on, the row is placed one header height below the top so the pinned header
        // does not cover it; if list_header_height resolved to 48 px, the row's top would sit at y
        // = 48.
        if (showHeaders) {
            setSelectionFromTop(position, (int) this.getResources().getDimension(R.dimen.list_header_height));
        } else {
            setSelectionFromTop(position, 0);
        }
    }

    public void setShowHeaders(boolean showHeaders) {

        this.showHeaders = showHeaders;
        // The header is inflated again on every call, with this list as parent only to get layout
        // params.
        this.headerView = LayoutInflater.from(this.getContext()).inflate(R.layout.spinner_list_header, this, false);

        if (this.headerView != null) {
            // Removes the fading edges, which View.draw paints after dispatchDraw and so would
            // fade over the pinned header.
            this.setFadingEdgeLength(0);
        }
        // Makes onMeasure and onLayout run again so the new header is sized and placed.
        this.requestLayout();

        // Pushes the flag into an adapter already set; setAdapter does the same for later
        // adapters, so the call order does not matter.
        if (this.sectionAdapter != null) {
            this.sectionAdapter.showHeaders = this.showHeaders;
        }
    }

    public void setShowArrows(boolean showArrows) {

        this.showArrows = showArrows;

        if (this.sectionAdapter != null) {
            this.sectionAdapter.showArrows = this.showArrows;
        }

    }

    @Override
    public void setFastScrollEnabled(final boolean enabled) {
        // Recorded for every type so isFastScrollEnabled reports what the caller asked for.
        this.fastScrollEnabled = enabled;

        final int scrollType = this.fastScrollType;

        // Replace the scroller with our own fast scroller
        if (scrollType == 1) {
            // For type 1, enabling creates the custom scroller and keeps the platform one off;
            // disabling only clears the flag and leaves an existing custom scroller in place.
            if (this.fastScrollEnabled) {
                ensureFastScroller();
                super.setFastScrollEnabled(false);
            }

            // Use the default scroller
        } else {
            // Destroy our scroller
            if (this.fastScroller != null) {
                // Any other type drops the custom scroller, first moving it from state 2 to state
                // 3.
                final IndexScroller scroller = this.fastScroller;
                if (scroller.state == 2) {
                    scroller.setState(3);
                }

                this.fastScroller = null;
            }

            // The platform scroller then follows the flag.
            super.setFastScrollEnabled(this.fastScrollEnabled);
        }
    }

    /**
     * Creates the custom scroller at most once, copies alwaysVisible into it, and moves a new
     * scroller in state 0 to state 1.
     */
    private void ensureFastScroller() {
        if (this.fastScroller == null) {
            this.fastScroller = new IndexScroller(this.getContext(), this);
            this.fastScroller.alwaysVisible = this.fastScrollAlwaysVisible;
            final IndexScroller s = this.fastScroller;

            if (s.state == 0) {
                s.setState(1);
            } else if (s.state == 3) {
                s.setState(3);
            }
        }
    }

    @SuppressLint("NewApi")
    public void setFastScrollType(final int scrollType) {
        // Stored before branching because setFastScrollEnabled and setFastScrollAlwaysVisible
        // route by this value later.
        this.fastScrollType = scrollType;

        if (this.fastScrollType == 1) {
            // Type 1 creates the custom scroller at once, even while fast scroll is not enabled.
            ensureFastScroller();

            super.setFastScrollEnabled(false);

            // Keep the platform scroller hidden
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                super.setFastScrollAlwaysVisible(false);
            }
        } else if (this.fastScrollType == 0) {
            // Destroy our own scroller
            if (this.fastScroller != null) {
                final IndexScroller scroller = this.fastScroller;
                if (scroller.state == 2) {
                    scroller.setState(3);
                }

                this.fastScroller = null;
            }
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void setFastScrollAlwaysVisible(final boolean alwaysShow) {
        // Stored so a scroller created afterwards picks it up.
        this.fastScrollAlwaysVisible = alwaysShow;

        if (this.fastScrollType == 1) {
            if (this.fastScroller != null) {
                // With type 1 and no scroller yet, the value waits in the field until
                // ensureFastScroller copies it.
                this.fastScroller.alwaysVisible = alwaysShow;
            }
        } else if (this.fastScrollType == 0) {
            // Platform scroller is only available on API >= 11
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                super.setFastScrollAlwaysVisible(alwaysShow);
            }
        }
    }

    /* Overridden Functions */

    @Override
    public void draw(final Canvas canvas) {
        // Let the list view draw normally first
        super.draw(canvas);

        final IndexScroller scroller = this.fastScroller;

        // If the fast scroller is disabled we just draw the list
        if (scroller == null || (!scroller.alwaysVisible && scroller.state == 0) ||
                scroller.sections == null || scroller.sections.length <= 0) {
            // Nothing is painted without a scroller, while it is hidden (state 0 and not always
            // visible), or when there are no sections.
            return;
        }

        // Paints are made on every draw; alpha scales alphaRate to 0..255, so an alphaRate of 0.5
        // gives (int) 127.5 = 127.
        final Paint normalTextPaint = new Paint();
        normalTextPaint.setAlpha((int) (scroller.alphaRate * 255));
        normalTextPaint.setAntiAlias(true);
        // Text sizes are 12 and 22 scaled by density, so with density 2 they are 24 px and 44 px.
        normalTextPaint.setTextSize(scroller.density * 12.0F);

        final Paint highlightedTextPaint = new Paint();
        highlightedTextPaint.setAlpha((int) (scroller.alphaRate * 255));
        highlightedTextPaint.setAntiAlias(true);
        highlightedTextPaint.setTextSize(scroller.density * 22.0F);
        // The large bold paint is used only for the preview letter drawn left of the index while
        // dragging.
        highlightedTextPaint.setColor(Color.BLACK);
        highlightedTextPaint.setAlpha((int) (scroller.alphaRate * 255));
        highlightedTextPaint.setFakeBoldText(true);

        // For optimal spacing and scrolling we try to fit all indexer items on
        // the screen at the same time, if they won't fit we just draw all that
        // will fit
        float increment = (scroller.indexBounds.height() - 2 * scroller.indexMargin) / scroller.sections.length;

        // How many sections each drawn slot advances; 1 when every section fits.
        float iterator = 1f;
        // Example: usable height 400 px, 26 sections and minSectionHeight 20 give an increment of
        // about 15.4, which is too small, so adj = 20 slots, increment = 20 and iterator = 1.3;
        // the loop then draws sections 0, 2, 3, 4, 6 and so on, skipping some.
        if (increment < scroller.minSectionHeight) {
            final int adj = (int) ((scroller.indexBounds.height() - 2 * scroller.indexMargin)
                    / scroller.minSectionHeight);
            increment = (scroller.indexBounds.height() - 2 * scroller.indexMargin) / adj;
            iterator = (float) scroller.sections.length / (float) adj;
        }

        // Half the space left in a slot after the text height, used to center each letter
        // vertically in its slot.
        float ir = (increment - (normalTextPaint.descent() - normalTextPaint.ascent())) / 2;

        float nextIndex = 0f;
        // j counts drawn slots, separately from i, so skipped sections leave no gaps.
        int j = 0;
        for (int i = 0; i < scroller.sections.length; i++) {
            // If there wasn't enough space we just ignore this index item
            if (i < nextIndex) {
                continue;
            }

            // Center the text horizontally
            final float x = (scroller.indexWidth - normalTextPaint.measureText(scroller.sections[i])) / 2;

            // Update paint settings to match user selection
            if (i == scroller.currentSection) {
                normalTextPaint.setColor(Color.BLACK);
                normalTextPaint.setFakeBoldText(true);

                if (scroller.isIndexing) {
                    canvas.drawText(scroller.sections[i], scroller.indexBounds.left - scroller.previewOffset,
                            scroller.indexBounds.top + scroller.indexMargin + (increment * j) + ir
                                    - normalTextPaint.ascent(), highlightedTextPaint);
                }

                // All the items arn't highlighted the same
            } else {
                // Paint is shared across iterations, so color and bold are reset for every
                // non-current section.
                normalTextPaint.setColor(scroller.context.getResources().getColor(R.color.medium_gray));
                normalTextPaint.setFakeBoldText(false);
            }
            // Alpha is applied again because setColor replaces the whole ARGB value, alpha
            // included.
            normalTextPaint.setAlpha((int) (scroller.alphaRate * 255));
            canvas.drawText(scroller.sections[i], scroller.indexBounds.left + x, scroller.indexBounds.top
                    + scroller.indexMargin + (increment * j) + ir - normalTextPaint.ascent(), normalTextPaint);

            // Advancing by iterator (not 1) is what thins the sections when they do not fit.
            nextIndex += iterator;
            j++;
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        // Use our fast scroller when we should
        if (this.fastScroller != null) {
            boolean intercepted = false;

            // Intercept the event so we can simulate dragging in our indexer
            if (this.fastScroller != null) {
                final IndexScroller s = this.fastScroller;
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A press counts only while the scroller is not in state 0; inside the
                        // index with an indexer, it enters state 2, jumps the list to the section
                        // under the finger and consumes the event so the list does not start
                        // scrolling.
                        if (s.state != 0) {
                            if (s.indexer != null && s.contains(ev.getX(), ev.getY())) {
                                s.setState(2);
                                s.isIndexing = true;
                                s.currentSection = s.getSectionByPoint(ev.getY());
                                s.listView.setSelection(s.indexer.getPositionForSection(s.currentSection));

                                intercepted = true;
                            } else {
                                intercepted = false;
                            }
                        }

                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Moves matter only after a press began inside the index; moves that leave
                        // the index are still consumed but keep the last section.
                        if (s.isIndexing) {
                            if (s.indexer != null && s.contains(ev.getX(), ev.getY())) {
                                s.currentSection = s.getSectionByPoint(ev.getY());
                                s.listView.setSelection(s.indexer.getPositionForSection(s.currentSection));
                            }

                            intercepted = true;
                        }

                        break;

                    // Release ends indexing and, unless always visible, moves state 2 to state 3;
                    // the event is not consumed, so the superclass still sees the release.
                    case MotionEvent.ACTION_UP:
                        if (s.isIndexing) {
                            s.isIndexing = false;
                        }

                        if (!s.alwaysVisible) {
                            if (s.state == 2) {
                                s.setState(3);
                            }
                        }

                        break;
                }
            }

            // If the fast scroller didn't intercept it, check if the gesture
            // detector wants it
            if (intercepted) {
                return true;
            }

            // The gesture detector is fed only while the index is not always visible; a fling
            // moves a scroller in state 0 to state 1.
            if (!this.fastScroller.alwaysVisible) {
                if (this.gestureDetector == null) {
                    final AdidasIndexableListView listView = this;
                    this.gestureDetector = new GestureDetector(this.getContext(),
                            new GestureDetector.SimpleOnGestureListener() {
                                @Override
                                public boolean onFling(final MotionEvent e1, final MotionEvent e2,
                                                       final float velocityX, final float velocityY)
                                {
                                    final IndexScroller s = listView.fastScroller;
                                    if (s.state == 0) {
                                        s.setState(1);
                                    } else if (s.state == 3) {
                                        s.setState(3);
                                    }

                                    // Returns the base listener's result, so the detector never
                                    // claims the fling.
                                    return super.onFling(e1, e2, velocityX, velocityY);
                                }
                            });
                }

                this.gestureDetector.onTouchEvent(ev);
            }
        }

        // No interceptions so just return the super's value
        return super.onTouchEvent(ev);
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        // The superclass adapter is set first so the list is populated before the index and header
        // state are updated.
        super.setAdapter(adapter);

        if (this.fastScroller != null) {
            final IndexScroller scroller = this.fastScroller;
            if (adapter instanceof SectionIndexer) {
                scroller.indexer = (SectionIndexer) adapter;
                // The cast requires getSections to return a real String[]; any other Object[] type
                // throws ClassCastException here.
                scroller.sections = (String[]) scroller.indexer.getSections();
            } else {
                scroller.indexer = null;
                scroller.sections = null;
            }
        }

        // isInstance is false for null, so clearing the adapter also drops sectionAdapter and
        // hides the header.
        if (IndexedArrayAdapter.class.isInstance(adapter)) {
            this.sectionAdapter = (IndexedArrayAdapter) adapter;
            this.sectionAdapter.showHeaders = this.showHeaders;
            this.sectionAdapter.showArrows = this.showArrows;
        } else {
            this.sectionAdapter = null;
            this.headerVisible = false;
        }
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Update the internal bounds if we are displaying
        if (this.fastScroller != null) {
            final IndexScroller scroller = this.fastScroller;
            // Places the index strip at the right edge inside indexMargin; with w = 1080, margin
            // 10 and indexWidth 40 it spans x 1030 to 1070 and y 10 to h - 10.
            scroller.indexBounds = new RectF(w - scroller.indexMargin - scroller.indexWidth, scroller.indexMargin,
                    w - scroller.indexMargin, h - scroller.indexMargin);
        }
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem,
                         final int visibleItemCount, final int totalItemCount)
    {
        /* Update the fast scroller for the current section */
        if (this.fastScroller != null) {
            final IndexScroller s = this.fastScroller;
            // Skipped while no indexer is set; setAdapter sets it only for
            // SectionIndexer adapters.
            if (s.indexer != null) {
                // Keeps the highlighted letter in step with the first visible row while scrolling.
                s.currentSection = s.indexer.getSectionForPosition(firstVisibleItem);
            }
        }

        /* Update the section header if its visible */
        if (this.showHeaders && this.sectionAdapter != null) {
            // The pinned header is repositioned and refreshed on every scroll callback.
            this.updateHeader(firstVisibleItem);
        }
    }

    /**
     * Empty body required by OnScrollListener.
     */
    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        // Do nothing
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (this.showHeaders && this.headerView != null) {
            // The header is put back at the top after each layout pass, then updateHeader shifts
            // or hides it for the current first row.
            headerView.layout(0, 0, this.headerWidth, this.headerHeight);
            updateHeader(getFirstVisiblePosition());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.headerView != null) {
            // The header gets the list's own measure specs, so its width follows the list's width
            // constraint.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            this.headerWidth = headerView.getMeasuredWidth();
            this.headerHeight = headerView.getMeasuredHeight();
        }
    }

    private void updateHeader(int firstVisibleItem) {
        // Nothing to do before a header exists or while the adapter is not an IndexedArrayAdapter.
        if (this.headerView == null || this.sectionAdapter == null) {
            return;
        }

        IndexedArrayAdapter adapter = this.sectionAdapter;

        int viewType = adapter.getHeaderState(firstVisibleItem);

        // 0: no header, 1: pinned header, 2: header being pushed up by the next one
        switch (viewType) {
            case 0:
                this.headerVisible = false;
                break;

            case 1:
                adapter.configureHeader(headerView, firstVisibleItem, 255);

                // Re-laid out only when it has moved, so steady scrolling does not relayout it on
                // every callback.
                if (headerView.getTop() != 0) {
                    headerView.layout(0, 0, this.headerWidth, this.headerHeight);
                }

                this.headerVisible = true;
                break;

            case 2:
                // getChildAt(0) is the first visible row; its bottom is where the next section's
                // header starts pushing.
                View firstView = getChildAt(0);
                int bottom = firstView.getBottom();
                int headerHeight = this.headerView.getHeight();
                int newHeaderTop;
                int animAlpha;

                // Example: header height 60 and row bottom 24 give top = -36 and alpha = (60 - 36)
                // * 255 / 60 = 102, so the header slides up and fades as the next one arrives.
                if (bottom < headerHeight) {
                    newHeaderTop = (bottom - headerHeight);
                    animAlpha = (headerHeight + newHeaderTop) * 255 / headerHeight;
                } else {
                    newHeaderTop = 0;
                    animAlpha = 255;
                }

                adapter.configureHeader(headerView, firstVisibleItem, animAlpha);

                if (headerView.getTop() != newHeaderTop) {
                    // The bottom is moved with the top so the header keeps its measured height.
                    headerView.layout(0, newHeaderTop, this.headerWidth, this.headerHeight + newHeaderTop);
                }

                this.headerVisible = true;
                break;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        if (this.showHeaders && this.headerVisible) {
            // Drawn after the children so it covers the rows beneath it.
            drawChild(canvas, headerView, getDrawingTime());
        }

    }
}
