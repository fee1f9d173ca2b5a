package com.zalralor.models

/**
 * Settings record whose four fields are nullable strings, null by default.
 */
data class appremotesettings(
    var ID: String?=null,
    var marketcount: String?=null,
    var radius: String?=null,
    var searchEnabled: String?=null
)
