/*
 * Reserves space above section-starting rows and paints header views over the list. getItemOffsets
 * asks the callback which positions start a section. onDrawOver walks the visible children, lays
 * out one shared header view with each child's section title and draws it above that child.
 * Because this runs after the rows are drawn, the headers stay on top.
 */
package com.obderex.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obderex.R;

/**
 * Draws a section header (layout recycler_section_header, text in tv_date) above the first row of
 * each section. With sticky set, the header of the top section stays pinned at the top.
 */
public class RecyclerSectionItemDecoration extends RecyclerView.ItemDecoration {

    public interface SectionCallback {
        boolean isSection(int position);

        CharSequence getSectionHeader(int position);
    }

    /**
     * Height given to the top gap of section rows; the drawn header uses its own measured height.
     */
    private final int headerOffset;
    private final boolean sticky;
    private final SectionCallback sectionCallback;

    /**
     * Inflated on the first draw and reused for every header, since only its text changes between
     * draws.
     */
    private View headerView;
    private TextView header;

    public RecyclerSectionItemDecoration(int headerHeight, boolean sticky, @NonNull SectionCallback sectionCallback) {
        this.headerOffset = headerHeight;
        this.sticky = sticky;
        this.sectionCallback = sectionCallback;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && sectionCallback.isSection(position)) {
            outRect.top = headerOffset;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (headerView == null) {
            headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_section_header, parent, false);
            header = headerView.findViewById(R.id.tv_date);
        }

        // Starting from "" makes the first visible child draw its title even mid-section, which
        // with sticky gives the pinned header. A later child draws only when its title differs
        // from the previous one or it starts a section.
        CharSequence previousHeader = "";
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            CharSequence title = sectionCallback.getSectionHeader(position);
            if (!TextUtils.equals(previousHeader, title) || sectionCallback.isSection(position)) {
                header.setText(title);
                // Re-measured on every draw because the new text and the list width can change its
                // size.
                fixLayoutSize(headerView, parent);
                drawHeader(c, child);
                previousHeader = title;
            }
        }
    }

    private void drawHeader(Canvas c, View child) {
        int top = child.getTop() - headerView.getHeight();
        c.save();
        // Sticky clamps the header to the top edge: a child at top 20 with a 48 px header gives
        // -28, which is drawn at 0.
        c.translate(0, sticky ? Math.max(0, top) : top);
        headerView.draw(c);
        c.restore();
    }

    /**
     * The header is never attached to the RecyclerView, so measure and lay it out by hand.
     */
    private void fixLayoutSize(View view, ViewGroup parent) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        // Width is forced to the list's width less padding; height is left free so the header
        // takes its own height.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height);
        view.measure(childWidth, childHeight);
        // Laid out at 0,0; drawHeader moves the canvas instead.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
