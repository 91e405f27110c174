/*
 * Create1ListAdapter derives one of two view types per row from isGroup, and that type then
 * decides the layout inflated, whether the row spans the grid and which views get bound.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.norririx.codescan.handyqr.R
import com.norririx.codescan.handyqr.entity.Create1Entity

/**
 * Create-type grid: group rows are section headers spanning both columns of the
 * QuickGridLayoutManager, item rows show the type's icon and name.
 */
class Create1ListAdapter : BaseQuickAdapter<Create1Entity, QuickViewHolder>() {

    override fun getItemViewType(position: Int, list: List<Create1Entity>): Int =
        if (list[position].isGroup()) TYPE_GROUP else TYPE_ITEM

    /**
     * Keeps whatever the base adapter already spans in full and adds group rows.
     */
    override fun isFullSpanItem(itemType: Int): Boolean =
        itemType == TYPE_GROUP || super.isFullSpanItem(itemType)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder = QuickViewHolder(
        if (viewType == TYPE_GROUP) R.layout.item_create1_group else R.layout.item_create1_item,
        parent
    )

    /**
     * Nothing is bound for a null item.
     */
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Create1Entity?) {
        if (item == null) return
        holder.setText(R.id.tvName, item.name)
        // Group rows fill only the name, while item rows also set the icon.
        if (!item.isGroup()) holder.setImageResource(R.id.ivIcon, item.iconResource)
    }

    private companion object {
        /**
         * The two values only need to differ; they select both the layout and the span.
         */
        const val TYPE_GROUP = 1
        const val TYPE_ITEM = 2
    }
}
