package com.obderex.swipereveal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A row with exactly two children: the first is the view behind (e.g. a delete button), laid out
 * at the right edge; the second is the main view on top. Dragging or flinging the main view to the
 * left reveals the view behind; dragging it back to the right closes it. A drag is only taken over
 * after a horizontal move past the touch slop, so taps on the main view's children still reach
 * them.
 */
public class SwipeRevealLayout extends ViewGroup {

    /** Told when the layout comes to rest open or closed after a drag or an animation. */
    interface OnOpenChangeListener {
        void onOpenChanged(boolean open);
    }

    private final ViewDragHelper dragHelper;
    private boolean isOpen;
    private OnOpenChangeListener openChangeListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return child == getMainView();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                return Math.max(-getSecondaryView().getWidth(), Math.min(0, left));
            }

            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                return child.getTop();
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return getSecondaryView().getWidth();
            }

            @Override
            public void onViewReleased(@NonNull View child, float xvel, float yvel) {
                boolean open;
                if (xvel < -dragHelper.getMinVelocity()) {
                    open = true;
                } else if (xvel > dragHelper.getMinVelocity()) {
                    open = false;
                } else {
                    open = child.getLeft() < -getSecondaryView().getWidth() / 2;
                }
                dragHelper.settleCapturedViewAt(open ? -getSecondaryView().getWidth() : 0, child.getTop());
                ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (state == ViewDragHelper.STATE_DRAGGING && getParent() != null) {
                    // Keep the list from scrolling while the row is dragged sideways.
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (state == ViewDragHelper.STATE_IDLE) {
                    isOpen = getMainView().getLeft() < 0;
                    if (openChangeListener != null) {
                        openChangeListener.onOpenChanged(isOpen);
                    }
                }
            }
        });
    }

    private View getSecondaryView() {
        return getChildAt(0);
    }

    private View getMainView() {
        return getChildAt(1);
    }

    void setOnOpenChangeListener(OnOpenChangeListener listener) {
        openChangeListener = listener;
    }

    public void open(boolean animate) {
        moveTo(true, animate);
    }

    public void close(boolean animate) {
        moveTo(false, animate);
    }

    private void moveTo(boolean open, boolean animate) {
        View main = getMainView();
        int target = open ? -getSecondaryView().getWidth() : 0;
        if (animate) {
            if (dragHelper.smoothSlideViewTo(main, target, main.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            dragHelper.abort();
            isOpen = open;
            main.offsetLeftAndRight(target - main.getLeft());
            requestLayout();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() != 2) {
            throw new IllegalStateException("SwipeRevealLayout needs exactly two children");
        }
        // The main view takes its own taps, so a tap on it never falls through to the view behind.
        getMainView().setClickable(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View main = getMainView();
        View secondary = getSecondaryView();
        measureChild(main, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(main.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(main.getMeasuredHeight(), heightMeasureSpec);

        // The view behind is as tall as the main view when it asks for match_parent.
        LayoutParams lp = secondary.getLayoutParams();
        int secondaryWidth = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), 0, lp.width);
        int secondaryHeight = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), 0, lp.height);
        secondary.measure(secondaryWidth, secondaryHeight);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View main = getMainView();
        View secondary = getSecondaryView();
        int width = r - l;
        secondary.layout(width - secondary.getMeasuredWidth(), 0, width, secondary.getMeasuredHeight());

        int left;
        if (dragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) {
            left = main.getLeft();
        } else {
            left = isOpen ? -secondary.getMeasuredWidth() : 0;
        }
        main.layout(left, 0, left + main.getMeasuredWidth(), main.getMeasuredHeight());
    }
}
