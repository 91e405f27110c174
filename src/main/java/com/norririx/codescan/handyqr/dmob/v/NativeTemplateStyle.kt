package com.norririx.codescan.handyqr.dmob.v

import android.graphics.drawable.ColorDrawable

/**
 * Look of a HandyNativeView; only the main background is styled.
 */
class NativeTemplateStyle private constructor(val mainBackgroundColor: ColorDrawable?) {

    class Builder {
        private var mainBackgroundColor: ColorDrawable? = null

        fun withMainBackgroundColor(color: ColorDrawable): Builder = apply { mainBackgroundColor = color }

        /**
         * With no withMainBackgroundColor call, the background is null and setStyles leaves the
         * view unchanged.
         */
        fun build(): NativeTemplateStyle = NativeTemplateStyle(mainBackgroundColor)
    }
}
