/*
 * Mutable suggestion record whose string form is just its name.
 */
package com.zalralor.models

class sugesstionsItem {
    var itemID: String? = ""
    var market_id: String? = ""
    var marketname: String? = ""
    var name: String? = ""
    var empty: Boolean? = false
    override fun toString(): String {
        // Null or whitespace-only names both print as empty; for example, a name of "  " gives "".
        if(name.isNullOrBlank()){
            return ""
        }else{
            return name.orEmpty()
        }
    }
}
