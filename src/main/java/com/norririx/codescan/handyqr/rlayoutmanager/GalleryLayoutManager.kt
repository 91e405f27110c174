/*
 * Lays out a RecyclerView's items in one horizontal row around an anchor item at the parent's
 * centre, letting the row scroll only until the first or last item reaches that centre.
 * onLayoutChildren places the anchor, then fill adds neighbours on both sides.
 * scrollHorizontallyBy shifts the children, recycles those out of view and fills again. After each
 * layout and scroll the transformer gets every child's distance from centre, and when scrolling
 * goes idle the child nearest the centre is reported if its position changed.
 */
package com.norririx.codescan.handyqr.rlayoutmanager

import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Horizontal gallery: items sit in one row centred on the selected item, a scroll ends with the
 * item nearest the centre snapped to it, and that item is reported through the
 * OnItemSelectedListener. Only HORIZONTAL (0) is supported.
 */
class GalleryLayoutManager(orientation: Int) : RecyclerView.LayoutManager(),
    RecyclerView.SmoothScroller.ScrollVectorProvider {

    /**
     * Called after each layout or scroll for every visible item; fraction is the item's distance
     * from the centre in item widths (negative = left of centre).
     */
    fun interface ItemTransformer {
        /**
         * Example: with 200-pixel items, one whose centre is 300 pixels right of the parent's
         * centre gets fraction 1.5.
         */
        fun transformItem(layoutManager: GalleryLayoutManager, item: View, fraction: Float)
    }

    fun interface OnItemSelectedListener {
        fun onItemSelected(recyclerView: RecyclerView, item: View?, position: Int)
    }

    private var transformer: ItemTransformer? = null
    private var selectedListener: OnItemSelectedListener? = null
    private val snapHelper = LinearSnapHelper()

    // The item laid out at the centre and how far its centre sits from the parent's centre.
    private var anchorPosition = 0
    private var anchorOffset = 0
    private var pendingPosition = RecyclerView.NO_POSITION
    /**
     * Position last passed to the listener; a scroll that ends on the same item reports nothing,
     * and attach seeds it so the starting item is not reported.
     */
    private var reportedPosition = RecyclerView.NO_POSITION

    init {
        require(orientation == HORIZONTAL) { "GalleryLayoutManager supports HORIZONTAL only" }
    }

    fun setItemTransformer(transformer: ItemTransformer) {
        this.transformer = transformer
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        selectedListener = listener
    }

    /** Makes this the layout manager of recyclerView, starting centred on selectedPosition. */
    fun attach(recyclerView: RecyclerView, selectedPosition: Int = 0) {
        pendingPosition = selectedPosition
        reportedPosition = selectedPosition
        recyclerView.layoutManager = this
        // The snap helper moves the item nearest the centre onto it once a fling or drag ends, and
        // the idle check below then reads that item.
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) reportCentreItem(recyclerView)
            }
        })
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

    override fun canScrollHorizontally(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // With no items every child is recycled, and anchorPosition keeps its old value for the
        // next non-empty layout.
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }
        if (pendingPosition != RecyclerView.NO_POSITION) {
            anchorPosition = pendingPosition
            anchorOffset = 0
            pendingPosition = RecyclerView.NO_POSITION
        } else {
            // Without a pending position the current centre child becomes the anchor with its
            // pixel offset kept, so a relayout leaves the row where it was; with no children the
            // previous anchor is reused.
            centreChild()?.let {
                anchorPosition = getPosition(it)
                anchorOffset = childCentre(it) - parentCentre()
            }
        }
        // Clamps after the data shrinks, e.g. anchor 7 with 4 items becomes 3.
        anchorPosition = anchorPosition.coerceIn(0, itemCount - 1)
        detachAndScrapAttachedViews(recycler)
        val anchor = recycler.getViewForPosition(anchorPosition)
        addView(anchor)
        measureChildWithMargins(anchor, 0, 0)
        // Start is centre plus offset minus half the width: in a 1000-pixel parent with no
        // padding, a 200-pixel item with offset 0 starts at 400.
        layoutItem(anchor, parentCentre() + anchorOffset - itemWidth(anchor) / 2)
        fill(recycler, 0)
        transformItems()
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        if (childCount == 0 || dx == 0) return 0
        // Lay out the items the scroll will bring in, then stop the first and last items at the
        // centre.
        fill(recycler, abs(dx))
        var delta = dx
        val first = getChildAt(0) ?: return 0
        val last = getChildAt(childCount - 1) ?: return 0
        // Example: the first item's centre is 50 pixels left of the parent's centre and dx is
        // -120; delta becomes -50, so the scroll stops with that item centred, and if the item
        // already sits right of centre delta becomes 0.
        if (delta < 0 && getPosition(first) == 0) {
            delta = maxOf(delta, minOf(0, childCentre(first) - parentCentre()))
        }
        if (delta > 0 && getPosition(last) == itemCount - 1) {
            delta = minOf(delta, maxOf(0, childCentre(last) - parentCentre()))
        }
        // Children move opposite to dx: a positive dx shifts them left and brings later items in.
        offsetChildrenHorizontal(-delta)
        recycleOutside(recycler)
        fill(recycler, 0)
        transformItems()
        // Returning less than dx tells RecyclerView that the edge was reached.
        return delta
    }

    override fun scrollToPosition(position: Int) {
        pendingPosition = position
        requestLayout()
    }

    /** Scrolls smoothly until the item at position sits in the centre; state is not used. */
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateDtToFit(
                viewStart: Int,
                viewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int
            ): Int = (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        val first = getChildAt(0) ?: return null
        // Only the direction matters: targets before the first child scroll left (-1), all others
        // right, including positions already shown.
        return PointF(if (targetPosition < getPosition(first)) -1f else 1f, 0f)
    }

    private fun reportCentreItem(recyclerView: RecyclerView) {
        val centre = centreChild() ?: return
        val position = getPosition(centre)
        if (position != reportedPosition) {
            reportedPosition = position
            selectedListener?.onItemSelected(recyclerView, centre, position)
        }
    }

    // Adds items on both sides until the row covers the visible width plus extra pixels.
    private fun fill(recycler: RecyclerView.Recycler, extra: Int) {
        var last = getChildAt(childCount - 1) ?: return
        // Appends to the right until the row reaches extra pixels past the right padding or the
        // last item is placed.
        while (itemEnd(last) < width - paddingRight + extra && getPosition(last) < itemCount - 1) {
            val view = recycler.getViewForPosition(getPosition(last) + 1)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            layoutItem(view, itemEnd(last))
            last = view
        }
        var first = getChildAt(0) ?: return
        while (itemStart(first) > paddingLeft - extra && getPosition(first) > 0) {
            val view = recycler.getViewForPosition(getPosition(first) - 1)
            // Index 0 keeps child order equal to position order, which scrollHorizontallyBy relies
            // on when it takes getChildAt(0) and the last child as the ends of the row.
            addView(view, 0)
            measureChildWithMargins(view, 0, 0)
            layoutItem(view, itemStart(first) - itemWidth(view))
            first = view
        }
    }

    private fun recycleOutside(recycler: RecyclerView.Recycler) {
        // Walks backwards so removing a child does not shift the indices still to visit; a child
        // that only touches a padding edge counts as outside.
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i) ?: continue
            if (itemEnd(child) <= paddingLeft || itemStart(child) >= width - paddingRight) {
                removeAndRecycleView(child, recycler)
            }
        }
    }

    private fun transformItems() {
        val t = transformer ?: return
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val fraction = (childCentre(child) - parentCentre()).toFloat() /
                    itemWidth(child).coerceAtLeast(1)
            t.transformItem(this, child, fraction)
        }
    }

    private fun layoutItem(view: View, start: Int) {
        val lp = margins(view)
        val itemHeight = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin
        val top = paddingTop + (height - paddingTop - paddingBottom - itemHeight) / 2
        layoutDecoratedWithMargins(view, start, top, start + itemWidth(view), top + itemHeight)
    }

    private fun centreChild(): View? {
        var best: View? = null
        var bestDistance = Int.MAX_VALUE
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val distance = abs(childCentre(child) - parentCentre())
            // The strict comparison keeps the lower-indexed, leftmost child when two are equally
            // near.
            if (distance < bestDistance) {
                best = child
                bestDistance = distance
            }
        }
        return best
    }

    private fun margins(view: View) = view.layoutParams as RecyclerView.LayoutParams
    private fun itemWidth(view: View) =
        getDecoratedMeasuredWidth(view) + margins(view).let { it.leftMargin + it.rightMargin }
    private fun itemStart(view: View) = getDecoratedLeft(view) - margins(view).leftMargin
    private fun itemEnd(view: View) = getDecoratedRight(view) + margins(view).rightMargin
    private fun childCentre(view: View) = (itemStart(view) + itemEnd(view)) / 2
    private fun parentCentre() = paddingLeft + (width - paddingLeft - paddingRight) / 2

    companion object {
        const val HORIZONTAL = 0
    }
}
