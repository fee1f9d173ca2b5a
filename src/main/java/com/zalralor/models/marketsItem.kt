/*
 * Holds one market's location and contact details together with one item's aisle and photo fields,
 * all nullable strings defaulting to null.
 */
package com.zalralor.models

/**
 * As a data class, its generated equals, hashCode and copy cover all sixteen properties.
 */
data class marketsItem(
    var address_: String? = null,
    var aisle: String? = null,
    var distance_: String? = null,
    var itemID: String? = null,
    var itemName: String? = null,
    var itemPhoto: String? = null,
    var itemPhotofull: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var name: String? = null,
    var phone: String? = null,
    var photo: String? = null,
    var photofull: String? = null,
    var zip: String? = null,
    var marketID: String? = null,
    var marketisAdd: Int = 0
)
