/*
 * Response type for the event posts, whose callbacks never read its contents.
 */
package com.norririx.codescan.handyqr.easyapi.aoi

class ResponseLogBean {
    var aqjna = 0
        private set
}
