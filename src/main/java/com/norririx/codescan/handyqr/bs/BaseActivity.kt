/*
 * Gives every screen a shared setup: onCreate runs preCreate before the framework's own onCreate,
 * registers a back handler, then calls the subclass's initData and reports the page under its
 * class simple name. Back presses go through dismissWithAd, which asks MobMgrInter to show a
 * cached ad before finishing. Every activity start and every finish made through this class runs
 * without a transition animation.
 */
package com.norririx.codescan.handyqr.bs

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.norririx.codescan.handyqr.dmob.MobMgrInter
import unnamed.PageTracker

abstract class BaseActivity : AppCompatActivity() {
    open fun preCreate() {}

    abstract fun initData()

    open fun startNextAct(cls: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(this, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    open fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // preCreate runs before super.onCreate, so overrides execute ahead of the framework's
        // creation and state restore.
        preCreate()
        super.onCreate(savedInstanceState)
        // The callback is enabled from the start, so the system back action always routes through
        // dismissWithAd rather than finishing directly.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dismissWithAd()
            }
        })
        initData()

        PageTracker.onPageShow(javaClass.simpleName)
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        // Passing 0, 0 drops the enter and exit animations for each launch, including those made
        // through startNextAct.
        overridePendingTransition(0, 0)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    open fun dismissWithAd() {
        MobMgrInter.getInstance().showBackCacheMob(this)
        finish()
    }
}
