package com.norririx.codescan.handyqr.rlayoutmanager

import android.view.View
import kotlin.math.abs

/**
 * Shrinks gallery items by their distance from the centre: full size in the centre, down to
 * minScale one item width away or more.
 */
class ScaleTransformer(private val minScale: Float = 0.75f) : GalleryLayoutManager.ItemTransformer {

    override fun transformItem(layoutManager: GalleryLayoutManager, item: View, fraction: Float) {
        // The distance from the centre is capped at one item width, so the scale never drops below
        // minScale. For example, fraction ±0.5 with minScale 0.75 gives 0.875, and ±2 gives 0.75.
        val scale = 1f - (1f - minScale) * abs(fraction).coerceAtMost(1f)
        // Centre pivots make the item shrink in place instead of towards its top-left corner.
        item.pivotX = item.width / 2f
        item.pivotY = item.height / 2f
        item.scaleX = scale
        item.scaleY = scale
    }
}
