/*
 * Shows a web page from the "bundle_key_url" extra; the back icon closes the screen via
 * dismissWithAd.
 */
package com.norririx.codescan.handyqr.hdact

import com.norririx.codescan.handyqr.bs.BaseActivity
import kotlin.LazyThreadSafetyMode
import unnamed.UrlViewBinding
import unnamed.throttleClick

class HdyUrlView : BaseActivity() {

    /**
     * First access inflates the layout and sets it as content; initData's first use triggers this.
     */
    val binding by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        UrlViewBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    override fun initData() {
        binding.ivBack.throttleClick {
            dismissWithAd()
        }
        intent.extras?.let {
            val url = it.getString("bundle_key_url")
            if (url != null) {
                binding.webView.loadUrl(url)
            }
        }
    }
}
