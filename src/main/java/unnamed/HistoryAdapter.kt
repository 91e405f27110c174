package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.norririx.codescan.handyqr.R
import com.norririx.codescan.handyqr.entity.SaveQrEntity

/**
 * Rows of saved codes for the scan/create history and the card history (layout item_history).
 * selectState -1 is the normal row; 0 (unselected) and 1 (selected) are the card history's select
 * mode, which shows a tick box in place of the delete button.
 */
class HistoryAdapter : BaseQuickAdapter<SaveQrEntity, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.item_history, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: SaveQrEntity?) {
        if (item == null) return
        // Any non-negative state is select mode, whether the row is ticked or not.
        val selecting = item.selectState >= 0
        // The delete button shows only where the screen registered a child click on it (the
        // scan/create history); the card history deletes through select mode instead.
        val deletable = holder.getView<View>(R.id.btn_delete).hasOnClickListeners()
        // Delete hides in select mode or when it has no click listener; the tick box shows only in
        // select mode.
        holder.setImageResource(R.id.iv_type_icon, item.getTypeIcon())
            .setText(R.id.tv_content, item.contentText)
            .setText(R.id.tv_time, TimeUtils.millis2String(item.createTimeMillis))
            .setGone(R.id.btn_delete, selecting || !deletable)
            .setGone(R.id.cb_select, !selecting)
        // Set on every bind so a recycled tick box never keeps another row's state.
        holder.getView<CheckBox>(R.id.cb_select).isChecked = item.selectState == 1
    }
}
