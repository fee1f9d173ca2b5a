/*
 * Runs the main search screen: a text field suggests items through AutoCompleteAdapter, and
 * picking one opens marketlistings with that item's ID, name and empty flag as extras. A shared
 * UserLocation is initialised in onCreate, its updates start in onResume and stop in onPause, and
 * tracking starts once the location permission result comes back granted. While the soft keyboard
 * is open, the logo, caption, cart button, label, input and progress bar slide up, and they return
 * to their layout positions when it closes. The cart button opens markets_multiple.
 */
package com.zalralor

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.zalralor.adapters.AutoCompleteAdapter
import com.zalralor.keyboardlistener.KeyboardUtils
import com.zalralor.models.sugesstionsItem

import java.io.Serializable

class MainActivity : AppCompatActivity() {
    /**
     * Created with the activity and shared by the lifecycle callbacks and the permission result
     * handler below.
     */
    private val userLocation = UserLocation(this);

    override fun onResume() {
        super.onResume()
        Log.d("MainActivity", "onResume")
        // Paired with stopLocationUpdates in onPause, so updates run only while the activity is in
        // the foreground.
        userLocation.startLocationUpdates()
    }
    override fun onPause() {
        super.onPause()
        Log.d("MainActivity", "onPause")
        userLocation.stopLocationUpdates()
    }

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()
        // Keeps the soft keyboard hidden when the screen first appears, even though the screen has
        // a text input.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        setContentView(R.layout.activity_main)  //view
        userLocation.InitLocation()                                                     //function to initialize location tracking
        // Set when the keyboard opens and never cleared, so the reset animation is skipped only
        // for close events that come before the first open.
        var itemisSelected = false
        val autoitemselect = findViewById<AutoCompleteLoading>(R.id.txtSugesstions)
        val shoppingbutton = findViewById<ImageButton>(R.id.btnShoppingCart)
        //we would like to open a shopping cart activity where user has all items he marked
        shoppingbutton.setOnClickListener {
            val intent = Intent(this,markets_multiple::class.java)
            startActivity(intent)
        }

        // Runs on every keyboard show or hide; the views are looked up each time and animated over
        // 250 ms.
        KeyboardUtils.addKeyboardToggleListener(this  ) { isOpen ->
            Log.d("keyboard", "keyboard visible: "+isOpen)
            Log.d("Keyboard 1",isOpen.toString())
            val appLogo = findViewById<ImageView>(R.id.fullLogo)
            val txtLogo = findViewById<TextView>(R.id.txtBelowLogo)
            val lblMyList = findViewById<TextView>(R.id.lblmyshoppinglist)
            val progressBar = findViewById<ProgressBar>(R.id.sugesstionProgressBar)
            val context = this
            val duration: Long = 250
            if(isOpen){
                // Translation values are offsets from the laid-out position, converted from dp; at
                // density 2.0, -80 dp moves the logo up 160 px.
                moveView(appLogo, 0f, dpToFL(-80f, context), duration)
                moveView(txtLogo, 0f, dpToFL(-80f,context), duration)
                moveView(shoppingbutton,dpToFL(-65f,context), dpToFL(-100f,context), duration)
                shoppingbutton.animate().scaleY(dpToFL(0.2f,context)).duration = duration
                shoppingbutton.animate().scaleX(dpToFL(0.2f,context)).duration = duration
                moveView(lblMyList,dpToFL(30f,context),dpToFL(-155f,context),duration)
                // The input and its progress bar move by the same -175 dp, so the spinner stays
                // aligned with the field above the keyboard.
                moveView(autoitemselect, dpToFL(0f,context), dpToFL(-175f, context), duration)
                moveView(progressBar, dpToFL(0f,context), dpToFL(-175f, context), duration)
                itemisSelected = true
            } else{
                if(itemisSelected){
                    // Offsets of zero put each view back at its layout position.
                    moveView(appLogo, dpToFL(0f,context), dpToFL(0f,context),duration)
                    moveView(txtLogo, dpToFL(0f,context), dpToFL(0f,context),duration)
                    moveView(shoppingbutton, dpToFL(0f,context), dpToFL(0f,context),duration)
                    shoppingbutton.animate().scaleY(dpToFL(0.4f,context)).duration = duration
                    shoppingbutton.animate().scaleX(dpToFL(0.4f,context)).duration = duration
                    moveView(lblMyList, dpToFL(0f,context), dpToFL(0f,context),duration)
                    moveView(autoitemselect, dpToFL(0f,context), dpToFL(0f,context),duration)
                    moveView(progressBar, dpToFL(0f,context), dpToFL(0f,context),duration)
                }
            }
        }



        autoitemselect.setAutoCompleteDelay(0)
        // Suggestions are requested only after at least three characters are typed.
        autoitemselect.threshold = 3

        // Consumes the touch only when it clears the field; otherwise it returns false so the
        // field handles the touch normally, for example by placing the cursor.
        autoitemselect.setOnTouchListener { v, event ->
            v.performClick()
            var isSelected = false
            if (event.action == MotionEvent.ACTION_UP) {
                Log.d("1","${event.rawX} >= ${autoitemselect.right-autoitemselect.compoundDrawables[2].bounds.width()}")
                    // Example: with right at 1000 and an end drawable 60 px wide, a release at
                    // rawX 950 clears the text, but a release at 900 does not.
                    if (event.rawX >= autoitemselect.right-autoitemselect.compoundDrawables[2].bounds.width()) // touch released over the end compound drawable (clear button)
                {
                    autoitemselect.setText("") //empty the item's name from TextBox
                    autoitemselect.text.clear() //delete all text inside autoitemselect
                    isSelected = true

                }
            }
                return@setOnTouchListener isSelected
        }


        autoitemselect.setAdapter(
            AutoCompleteAdapter(
                this,
                R.layout.autocomplete_dropdown
            )
        )
        autoitemselect.onItemClickListener =
            AdapterView.OnItemClickListener { parent: AdapterView<*>, v: View, //the user has selected an item and we're getting ID number here
                                              position: Int, id: Long ->
                val sugesstions = parent.getItemAtPosition(position) as sugesstionsItem
                val myintent = Intent(this, marketlistings::class.java)
                myintent.putExtra("itemID", sugesstions.itemID)
                myintent.putExtra("SelItemName", sugesstions.name)
                // The receiving screen must read these same keys; the cast selects the
                // Serializable overload of putExtra for the empty flag.
                myintent.putExtra("isempty",sugesstions.empty as Serializable)
                startActivity(myintent)
            }

    }




    /**
     * Animates both translations together with an ease-in-out curve, so every moved view starts
     * and stops smoothly over the same duration.
     */
    private fun moveView(view: View, toX: Float, toY: Float, duration: Long) {
        view.animate().setInterpolator(AccelerateDecelerateInterpolator()).translationX(toX)
            .translationY(toY).duration = duration
    }

    /**
     * Converts dp to pixels using the screen density; for example, 30 dp at density 3.0 gives 90
     * px.
     */
    private fun dpToFL(dpValue: Float, context: Context): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            dpValue, context.resources.displayMetrics)
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only request code 2 is handled; any other code gets just the superclass call.
            2 -> {   //checking if the location permission has been granted
                // An empty result array means the request was interrupted, and this case is
                // treated like a denial.
                if (grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    userLocation.startLocationTracking()
                } else {
                    Toast.makeText(this, "We need location permission to show you market locations", Toast.LENGTH_SHORT).show()
                }
                return
            }
        }
    }


}
