/*
 * Tracks the device's position for the API calls. InitLocation asks for fine location with request
 * code 2 when it isn't granted; otherwise it starts tracking, which first seeds common with the
 * newest last-known fix and then registers this listener on every enabled provider. Each fix
 * overwrites common.userLat and common.usrLng as decimal strings. stopLocationUpdates unregisters
 * the listener, and startLocationUpdates registers it again.
 */
package com.zalralor

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/* Keeps the user's position in common.userLat / common.usrLng, which the API calls send as xcord / ycord */
class UserLocation(private val activity: Activity) : LocationListener {

    fun InitLocation() {
        if (hasPermission()) {
            startLocationTracking()
        } else {   // the answer comes to MainActivity.onRequestPermissionsResult
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 2)
        }
    }

    @SuppressLint("MissingPermission")
    fun startLocationTracking() {
        // Location calls without the grant throw a SecurityException, so each entry point checks
        // first.
        if (!hasPermission()) return
        val manager = locationManager()
        manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }?.let { onLocationChanged(it) }
        startLocationUpdates()
    }

    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        if (!hasPermission()) return
        val manager = locationManager()
        for (provider in manager.getProviders(true)) {
            // Updates come at most about once per 60000 ms and only after 50 m of movement.
            manager.requestLocationUpdates(provider, 60000L, 50f, this)
        }
    }

    fun stopLocationUpdates() {
        locationManager().removeUpdates(this)
    }

    override fun onLocationChanged(location: Location) {
        common.userLat = location.latitude.toString()
        common.usrLng = location.longitude.toString()
    }

    private fun hasPermission() = ContextCompat.checkSelfPermission(activity,
        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    private fun locationManager() = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
}
