/*
 * Checks ImageFeather_Activity under Robolectric, opened with an intent whose image extra holds a
 * WEBP-encoded cut-out. The feathered result lives in the static AppConfig.featheredBitmap, which
 * tests compare with sourceBitmap, with a fresh featherBitmap call and with the editor screen that
 * reads it next. The seek bar sets the feather level, the next button moves on to
 * ImageEditor_Activity and the back button finishes. The kept ActivityController lets one test
 * tear the screen down just after next is pressed.
 */
package com.galremex.deluxe.CityPhotoEditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import com.facebook.ads.InterstitialAd;
import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEditor_Activity;
import com.galremex.deluxe.CityPhotoEditor.Activities.ImageFeather_Activity;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class FeatherScreenTest {
    /**
     * Kept so a test can drive the screen's later lifecycle steps.
     */
    ActivityController<ImageFeather_Activity> screen;
    ImageFeather_Activity a;
    SeekBar bar;

    // As FeatherLaunchTask: a 40x40 cut-out, opaque square 10..29, in WEBP bytes.
    @Before
    public void open() {
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.TRANSPARENT);
        for (int x = 10; x < 30; x++) for (int y = 10; y < 30; y++) b.setPixel(x, y, Color.RED);
        ByteArrayOutputStream s = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.WEBP, 50, s);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ImageFeather_Activity.class).putExtra("image", s.toByteArray());
        screen = Robolectric.buildActivity(ImageFeather_Activity.class, i).setup();
        a = screen.get();
        bar = a.findViewById(R.id.seekFeather);
    }

    int alpha(int x, int y) {
        // Alpha of the feathered result at (x, y).
        return Color.alpha(AppConfig.featheredBitmap.getPixel(x, y));
    }

    @Test
    public void higherLevelSoftensEdgeOnly() {
        bar.setProgress(2);
        // (10,20) lies on the square's left edge: level 2 already lowers its alpha, and level 6
        // lowers it further.
        int low = alpha(10, 20);
        bar.setProgress(6);
        assertTrue(low < 255 && alpha(10, 20) < low);
        // The square's centre stays opaque and the space outside stays clear.
        assertEquals(255, alpha(20, 20));
        assertEquals(0, alpha(0, 0));
        // The source bitmap keeps its hard edge.
        assertEquals(255, Color.alpha(a.sourceBitmap.getPixel(10, 20)));
    }

    @Test
    public void unmovedOrZeroKeepsPicture() {
        // Before the bar moves, the result is the source bitmap itself, and level 0 hands back
        // that same object rather than a copy.
        assertSame(a.sourceBitmap, AppConfig.featheredBitmap);
        bar.setProgress(3);
        bar.setProgress(0);
        assertSame(a.sourceBitmap, AppConfig.featheredBitmap);
    }

    @Test
    public void nextOpensEditorWithFeatheredPicture() {
        bar.setProgress(4);
        a.findViewById(R.id.btnNext).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageEditor_Activity.class.getName(), next.getComponent().getClassName());
        // The stored result matches, pixel for pixel, a fresh featherBitmap call on the source at
        // level 4.
        assertTrue(AppConfig.featheredBitmap.sameAs(a.featherBitmap(a.sourceBitmap, 4)));
        // The preview shows the stored bitmap object.
        assertSame(AppConfig.featheredBitmap, ((BitmapDrawable) a.imageView.getDrawable()).getBitmap());
        // The editor built from the started intent shows that same object in its editimage view.
        ImageEditor_Activity e = Robolectric.buildActivity(ImageEditor_Activity.class, next).setup().get();
        ImageView v = e.findViewById(R.id.editimage);
        assertSame(AppConfig.featheredBitmap, ((BitmapDrawable) v.getDrawable()).getBitmap());
    }

    @Test
    public void leavingDuringAdWaitOpensNothing() {
        // An InterstitialAd built with an empty id whose isAdLoaded reports true.
        a.interstitialAd = new InterstitialAd(a, "") {
            @Override
            public boolean isAdLoaded() {
                return true;
            }
        };
        a.findViewById(R.id.btnNext).performClick();
        // The screen is torn down right after the click, and four seconds of looper time then pass
        // without any screen being started.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void backFinishes() {
        a.findViewById(R.id.btnBack).performClick();
        // Back finishes the screen.
        assertTrue(a.isFinishing());
    }
}
