/*
 * Shows a full-screen confirmation popup whose two buttons call the listeners passed to
 * setListeners. The cancel button always dismisses the popup. The confirm button dismisses it only
 * when the popup's autoDismiss option is on; otherwise the confirm listener is left to close it.
 */
package com.norririx.codescan.handyqr.dd

import android.content.Context
import androidx.appcompat.widget.AppCompatButton
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.norririx.codescan.handyqr.R
import unnamed.throttleClick

class DeleteHistoryDialog(context: Context) : FullScreenPopupView(context) {

    private var confirmListener: OnConfirmListener? = null
    private var cancelListener: OnCancelListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_delete
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<AppCompatButton>(R.id.d_no).throttleClick {
            cancelListener?.onCancel()
            dismiss()
        }
        findViewById<AppCompatButton>(R.id.d_yes).throttleClick {
            confirmListener?.onConfirm()

            if (popupInfo.autoDismiss) {
                dismiss()
            }
        }
    }

    /**
     * Either listener may be null, and the missing callback is then skipped; it returns this so it
     * can be chained before the popup is shown.
     */
    fun setListeners(
        confirmListener: OnConfirmListener?, cancelListener: OnCancelListener?
    ): DeleteHistoryDialog {
        this.cancelListener = cancelListener
        this.confirmListener = confirmListener
        return this
    }

}
