package com.norririx.codescan.handyqr.kotlinetx

import com.blankj.utilcode.util.EncryptUtils

/**
 * Lower-case hex MD5 of the UTF-8 text.
 */
fun String.md5(): String = EncryptUtils.encryptMD5ToString(this).lowercase()
