package com.zalralor

object common {
    @JvmStatic
    val FAdomain: String   // the setting zalralor.FAdomain points the app at another server (the API stand-in)
        get() = System.getProperty("zalralor.FAdomain", "https://shopping-api.example/admin/api/api.php")
    @JvmStatic
    var userLat: String = ""
    @JvmStatic
    var usrLng: String = ""


    @JvmStatic
    var doReload:String = ""
}
