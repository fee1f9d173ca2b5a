/*
 * One suggested product: its aisle, photos, name and a nullable list of nullable Market entries.
 */
package com.zalralor.models

data class shoppingsugesstionsItem(
    var aisle: String? = null,
    var itemPhoto: String? = null,
    var itemPhotofull: String? = null,
    var markets: List<Market?>? = null,
    var name: String? = null
)
