/*
 * The app's start in its host. Robolectric stands in for the Android device: this starts the API stand-in
 * (ApiStub), does the one part of the host that Robolectric leaves out (creating Picasso's provider, which
 * Picasso.get() needs), launches the manifest's launcher activity with the real classes and prints what its
 * screen shows. Run it with the README's start command; the plain test run leaves it out.
 */
package com.zalralor.stubs;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        ApiStub.start();
        Application app = RuntimeEnvironment.getApplication();
        app.getContentResolver().acquireContentProviderClient("com.zalralor.com.squareup.picasso").close();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<Activity> activity = (Class<Activity>) Class.forName(launcher.getComponent().getClassName());
        View screen = Robolectric.buildActivity(activity, launcher).setup().get().findViewById(android.R.id.content);
        System.out.println(app.getString(app.getApplicationInfo().labelRes) + " started " + activity.getSimpleName()
                + " (API stand-in at " + System.getProperty("zalralor.FAdomain") + "); its screen shows:");
        print(screen, "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = indent + view.getClass().getSimpleName() + (view.getId() > 0 ? " " + view.getResources().getResourceEntryName(view.getId()) : "");
        if (view instanceof TextView text) {
            line += text.getText().length() > 0 ? " \"" + text.getText() + "\"" : " (hint \"" + text.getHint() + "\")";
            line += text.getCompoundDrawables()[2] != null ? ", clear icon at its end" : "";
        }
        System.out.println(line);
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
