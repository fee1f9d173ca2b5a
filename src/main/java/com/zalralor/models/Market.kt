/*
 * One market entry for an item, with every field a nullable string that defaults to null.
 */
package com.zalralor.models

data class Market (
    var added: String?=null,

    var distance: String?=null,

    var itemID: String?=null,

    var market_id: String?=null,

    var marketname: String?=null,

    var marketphoto: String?=null,

    var marketphotofull: String?=null,

    var address: String?=null
)
