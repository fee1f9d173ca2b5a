package com.zalralor

object common {
    @JvmStatic
    val FAdomain = "https://shopping-api.example/admin/api/api.php"
    @JvmStatic
    var userLat: String = ""
    @JvmStatic
    var usrLng: String = ""


    @JvmStatic
    var doReload:String = ""
}
