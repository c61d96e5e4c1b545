/*
 * Renders whichever screen the launcher intent names into a 480 by 800 PNG under target. It then
 * prints the API address setting and every visible text on that screen. It asserts nothing, so it
 * gives a look at the start screen rather than a check of it.
 */
package com.dorvitra.indianrailenquiry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvitra.indianrailenquiry.utilities.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: launches the launcher screen against the API stand-in, saves what it shows as
 * target/start-screen.png and prints its text. Run it with mvn -B test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the launch intent rather than a fixed name. asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        View root = screen.getWindow().getDecorView();
        // Measuring and laying out at exactly the bitmap's 480x800 makes the drawn view fill the
        // picture, instead of keeping whatever size setup() left it with.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // FileOutputStream throws if the target directory does not exist, which fails the test;
        // try-with-resources closes the file even if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("API address: " + System.getProperty(MyApplication.API_URL_PROPERTY));
        printText(root);
    }

    /**
     * Walks the view tree depth first, parent before children. It prints each visible TextView's
     * text, or its hint in brackets when the text is empty; buttons and edit fields are TextViews
     * too. Visibility is tested only on TextViews, so children of a hidden ViewGroup are still
     * visited.
     */
    private static void printText(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            TextView text = (TextView) view;
            System.out.println(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
