/*
 * Data class holding a name, group ID, type ID and two resource IDs.
 */
package com.norririx.codescan.handyqr.entity

data class Create1Entity(val name:String="",val groupID:Int=0,val createTID:Int=0,val iconResource:Int=0,val strokeColorResource:Int=0) {

    fun isGroup():Boolean{
        return groupID==0
    }
}
