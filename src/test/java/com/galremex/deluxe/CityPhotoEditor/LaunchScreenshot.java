/*
 * Renders the app's first real screen to target/launch.png under Robolectric. launch asks the
 * package manager for the package's launcher activity and starts it through start. It then
 * advances the main looper three seconds so the splash's delayed start fires, starts the intent
 * the splash issued, and checks that the new screen is Main_Activity. That screen's decor view is
 * drawn into a bitmap of its laid-out size and compressed to PNG, so the decor must already be
 * laid out by setup().
 */
package com.galremex.deluxe.CityPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The start command: opens the manifest's launcher, lets the splash pass, saves target/launch.png. */
@RunWith(RobolectricTestRunner.class)
public class LaunchScreenshot {
    Activity start(Intent intent) throws Exception {
        // Loads the class named in the intent's component, so one path serves both the resolved
        // launcher intent and the intent the splash started; a class that is not an Activity fails
        // in asSubclass.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // resolveActivity only reports which class handles the launcher intent; setting that class
        // as the component gives start a class name to load.
        intent.setClassName(context, context.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        Activity splash = start(intent);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Activity screen = start(shadowOf(splash).getNextStartedActivity());
        // Runs anything the main screen posted during setup, so the decor is drawn in its settled
        // state.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Main_Activity", screen.getClass().getSimpleName());
        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
