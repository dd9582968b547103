/*
 * Robolectric tests of CreationList_Activity. A stub provider under the media authority reports
 * the files in the app's picture folder, and two small PNGs are written there. Each test then
 * drives the list, the full view with its drag and pinch, the delete and share buttons, or the
 * empty state. Helpers start the screen, run the main looper, fetch a row's child view and build
 * multi-pointer touch events.
 */
package com.galremex.deluxe.CityPhotoEditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galremex.deluxe.CityPhotoEditor.Activities.CreationList_Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class CreationListTest {
    /**
     * The folder's name is the bucket the provider answers for, and the two file names are
     * timestamps that the list shows as dates.
     */
    File dir = new File(Environment.getExternalStorageDirectory(), "City Photo Editor");
    File older = new File(dir, "20231120_090000.png");
    File newer = new File(dir, "20240105_143005.png");

    @Before
    public void mediaStore() {
        // The folder is created before the provider is registered, so listFiles in query returns
        // an array even when no image has been written.
        dir.mkdirs();
        // It is cleared before each test, so only startWithTwo marks an image as the last saved
        // one.
        AppConfig.savedImagePath = null;
        // The host's media store: one row per file in the app's folder, the folder as bucket
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] cols, String sel, String[] args, String order) {
                // Each row holds id, bucket, name and path in that order, so the screen's
                // projection must have exactly four columns or addRow throws.
                MatrixCursor c = new MatrixCursor(cols);
                File[] files = dir.listFiles();
                // Here name order is also time order, so older is row 0 and newer is row 1.
                Arrays.sort(files);
                // A selection argument other than the folder name gets an empty cursor.
                for (int i = 0; i < files.length && dir.getName().equals(args[0]); i++) {
                    c.addRow(new Object[]{i, dir.getName(), files[i].getName(), files[i].getPath()});
                }
                return c;
            }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
    }

    CreationList_Activity startWithTwo() throws Exception {
        for (File f : new File[]{older, newer}) {
            FileOutputStream out = new FileOutputStream(f);
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        }
        AppConfig.savedImagePath = newer.getPath();
        CreationList_Activity a = Robolectric.buildActivity(CreationList_Activity.class).setup().get();
        // Runs the tasks the screen posted while loading its list.
        idle(0);
        return a;
    }

    void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    View row(CreationList_Activity a, int i, int id) {
        // The row must be laid out: a position that is not on screen gives a null holder and a
        // NullPointerException.
        return a.recyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    MotionEvent touch(int action, float... xy) {
        // Coordinates come in x, y pairs, one pointer per pair, with pointer ids counting up from
        // 0; for POINTER_DOWN the action must already carry the pointer index.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            pp[i] = new MotionEvent.PointerProperties();
            pp[i].id = i;
            pc[i] = new MotionEvent.PointerCoords();
            pc[i].x = xy[2 * i];
            pc[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    void assertChooserStream(CreationList_Activity a, File f) {
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The stream is the raw file path parsed as a Uri, not a file-scheme Uri.
        assertEquals(Uri.parse(f.getPath()), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void listsOpensZoomsAndGoesBack() throws Exception {
        CreationList_Activity a = startWithTwo();
        assertEquals(2, a.recyclerView.getChildCount());
        // Dates come from the file names: 20231120_090000 shows as 20/11/2023 09:00 AM, day first
        // with a 12-hour clock.
        assertEquals("20/11/2023 09:00 AM", ((TextView) row(a, 0, R.id.textView)).getText().toString());
        assertEquals("05/01/2024 02:30 PM", ((TextView) row(a, 1, R.id.textView)).getText().toString());
        // Tapping a thumbnail opens the full view with that image's date as the title.
        row(a, 1, R.id.imageView).performClick();
        assertEquals("05/01/2024 02:30 PM", a.titleText.getText().toString());
        assertTrue(a.bottomBar.isShown() && a.fullImageView.isShown());
        assertNotNull(a.fullImageView.getDrawable());
        // Drag by (20, 30), then two fingers spread from 40 to 80 apart
        float[] m = new float[9];
        a.fullImageView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        a.fullImageView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 40));
        a.fullImageView.matrix.getValues(m);
        // The finger moved from (10, 10) to (30, 40), so from an untranslated start the
        // translation is exactly (20, 30).
        assertEquals(20, m[Matrix.MTRANS_X], 0.01);
        assertEquals(30, m[Matrix.MTRANS_Y], 0.01);
        // The bits from 8 up hold the pointer index, here 1, and the two fingers start 40 apart.
        a.fullImageView.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 30, 40, 70, 40));
        a.fullImageView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, 40, 90, 40));
        a.fullImageView.matrix.getValues(m);
        // The fingers end 80 apart, so the scale is 80 / 40 = 2 about their midpoint.
        assertEquals(2, m[Matrix.MSCALE_X], 0.01);
        // The first back leaves the full view for the list; only the second back finishes the
        // screen.
        a.backButton.performClick();
        assertEquals("My Creations", a.titleText.getText().toString());
        assertFalse(a.bottomBar.isShown() || a.fullImageView.isShown());
        a.backButton.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void singleDeleteAsksThenRemovesFileAndRow() throws Exception {
        CreationList_Activity a = startWithTwo();
        row(a, 0, R.id.imageView).performClick();
        a.deleteButton.performClick();
        // Delete from the full view asks first: no leaves the file, and yes removes it, closes the
        // full view and drops its row.
        AlertDialog no = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure to delete?", shadowOf(no).getMessage().toString());
        no.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(200);
        assertTrue(older.exists());
        a.deleteButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(200);
        assertFalse(older.exists() || a.bottomBar.isShown());
        assertEquals(1, a.recyclerView.getChildCount());
        assertEquals("05/01/2024 02:30 PM", ((TextView) row(a, 0, R.id.textView)).getText().toString());
        // The row's own delete takes the last one
        row(a, 0, R.id.imgDelete).performClick();
        // No dialog is answered here, yet the file is gone, so the row's own delete does not ask
        // for confirmation.
        idle(200);
        assertFalse(newer.exists());
        assertEquals(0, a.recyclerView.getChildCount());
        // With no rows left, the empty view shows and the delete button is hidden but keeps its
        // space.
        assertEquals(View.VISIBLE, a.emptyView.getVisibility());
        assertEquals(View.INVISIBLE, a.deleteButton.getVisibility());
        // The deleted path is passed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(newer.getPath()));
    }

    @Test
    public void deleteAllEmptiesFolder() throws Exception {
        CreationList_Activity a = startWithTwo();
        // With no image open, one confirmed delete removes every file in the folder.
        a.deleteButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(0, dir.list().length);
        assertEquals(0, a.recyclerView.getChildCount());
        assertEquals(View.VISIBLE, a.emptyView.getVisibility());
    }

    @Test
    public void sharesThroughChooserAndToastsMissingApps() throws Exception {
        CreationList_Activity a = startWithTwo();
        row(a, 0, R.id.imgShare).performClick();
        assertChooserStream(a, older);
        row(a, 1, R.id.imageView).performClick();
        a.shareButton.performClick();
        assertChooserStream(a, newer);
        // From here on, starting an activity that nothing resolves throws, so the two app-specific
        // share buttons reach their not-installed toasts.
        shadowOf(a.getApplication()).checkActivities(true);
        a.whatsappButton.performClick();
        assertEquals("WhatsApp is not installed in device.", ShadowToast.getTextOfLatestToast());
        a.instagramButton.performClick();
        assertEquals("Instagram is not installed in device.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nothingSavedShowsNoImage() {
        // This test writes no file and the saved path is null, so the screen opens on its empty
        // view.
        CreationList_Activity a = Robolectric.buildActivity(CreationList_Activity.class).setup().get();
        assertEquals(View.VISIBLE, a.emptyView.getVisibility());
        assertEquals(View.INVISIBLE, a.deleteButton.getVisibility());
    }
}
