/*
 * Holds one key/value string pair with value equality, so two instances with the same key and
 * value compare equal and hash alike, for example as set members or map keys.
 */
package com.norririx.codescan.handyqr.easyapi.aoi

// Field names are the serialized keys
class FcsKeyValue(
    private var bmblwyjjoszhi: String,
    private var jkeydh: String,
) {

    fun getKey(): String = bmblwyjjoszhi
    fun getValue(): String = jkeydh

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FcsKeyValue) return false
        if (bmblwyjjoszhi != other.bmblwyjjoszhi) return false
        if (jkeydh != other.jkeydh) return false
        return true
    }

    /**
     * Combines the key hash times 31 with the value hash, matching the fields that equals
     * compares.
     */
    override fun hashCode(): Int = bmblwyjjoszhi.hashCode() * 31 + jkeydh.hashCode()

    override fun toString(): String {
        return "FcsKeyValue(bmblwyjjoszhi=${bmblwyjjoszhi}, jkeydh=${jkeydh})"
    }
}
