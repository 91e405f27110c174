package unnamed

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.norririx.codescan.handyqr.R
import com.norririx.codescan.handyqr.entity.Create1Entity

/**
 * Endless type gallery for HdyCreate2: positions are virtual (a huge count), each one shows
 * items[position % items.size], and the selected position gets a ring and name in the entry's
 * strokeColorResource.
 */
class Create2Adapter : BaseQuickAdapter<Create1Entity, QuickViewHolder>() {

    /**
     * -1 matches no position, so nothing is highlighted until a position is set.
     */
    private var selectedPosition = -1

    /**
     * Only stores the value; rows redraw only when the caller refreshes them.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    /**
     * Int.MAX_VALUE virtual rows make the gallery endless, and an empty list shows no rows at all.
     */
    override fun getItemCount(items: List<Create1Entity>): Int =
        if (items.isEmpty()) 0 else Int.MAX_VALUE

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder = QuickViewHolder(R.layout.item_create2, parent)

    // item is null for virtual positions past the list, so the entry is taken by modulo.
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Create1Entity?) {
        if (items.isEmpty()) return
        // Example: with 5 items, position 12 shows items[2].
        val entity = items[position % items.size]
        val context = holder.itemView.context
        val selected = position == selectedPosition
        // A strokeColorResource of 0 means no color is set, so handy_theme2 is used.
        val colorRes = entity.strokeColorResource.takeIf { it != 0 } ?: R.color.handy_theme2
        val accent = ContextCompat.getColor(context, colorRes)
        val density = context.resources.displayMetrics.density
        holder.getView<View>(R.id.layoutIcon).background = GradientDrawable().apply {
            setShape(GradientDrawable.OVAL)
            setColor(ContextCompat.getColor(context, R.color.handy_bg))
            // The ring is 3 dp: at density 2.0 the stroke is 6 px.
            if (selected) setStroke((3 * density).toInt(), accent)
        }
        holder.setImageResource(R.id.ivIcon, entity.iconResource)
        holder.setText(R.id.tvName, entity.name)
        holder.setTextColor(
            R.id.tvName,
            if (selected) accent else ContextCompat.getColor(context, R.color.handy_text2)
        )
    }
}
