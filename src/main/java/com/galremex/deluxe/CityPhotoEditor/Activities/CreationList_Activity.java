/*
 * Lists the images whose MediaStore bucket name equals the app name in a two-column grid, and lets
 * the user open one, share it to other apps or delete it or the whole album. onCreate shows a
 * banner only when the network is up, then binds views, fills the grid and sets the back and
 * delete listeners. The screen's mode lives in shared view state: the album title with a hidden
 * bottom bar is grid mode, and showImage switches to single-image mode and sets currentUri, which
 * every share method sends. confirmDelete picks a single or whole-album dialog by that same bottom
 * bar state.
 */
package com.galremex.deluxe.CityPhotoEditor.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.galremex.deluxe.CityPhotoEditor.MultiTouch.TouchImageView;
import com.galremex.deluxe.CityPhotoEditor.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.AlbumAdapter;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.CreationListActionClickListener;
import unnamed.CreationListBackClickListener;
import unnamed.CreationListBannerAdListener;
import unnamed.CreationListInstagramClickListener;
import unnamed.CreationListWhatsappClickListener;
import unnamed.CreationListFacebookClickListener;
import unnamed.CreationListShareClickListener;
import unnamed.CreationListMediaScanListener;
import unnamed.CreationListSaveDialogListener;
import unnamed.CreationListYesNoDialogListener;
import unnamed.CreationScanListener;

public class CreationList_Activity extends BaseActivity {
    /**
     * Image every share method sends. It starts from AppConfig.savedImagePath in bindViews and is
     * replaced by showImage. It can be null when nothing was saved.
     */
    public Uri currentUri;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public RelativeLayout bottomBar;
    public LinearLayout backButton;
    public LinearLayout deleteButton;
    public TouchImageView fullImageView;
    public TextView titleText;
    public LinearLayout instagramButton;
    public LinearLayout whatsappButton;
    public LinearLayout facebookButton;
    public LinearLayout shareButton;
    public LinearLayout bannerBottom;
    public CreationList_Activity creationListInstance;
    public AlbumAdapter imageAdapter;
    /**
     * Only the DATA column ("_data") is read back, by loadImagePaths.
     */
    public String[] projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};
    /**
     * The single placeholder is filled with the app name string, so the query returns only images
     * in the bucket of that name.
     */
    public String selection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?";
    /**
     * Rebuilt from scratch by loadImagePaths and emptied by onFileDeleted. Its size decides the
     * empty message and the delete button state.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    public Uri imageUri;
    public String imageCaption;
    public int imageIndex;
    public Intent imageShareIntent;
    public String shareText;
    public String shareSubject;
    /**
     * Same object as this, used wherever a Context or Activity is needed.
     */
    public Activity activity = CreationList_Activity.this;
    public AdView bannerAdView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_creationlist);

        bannerBottom = findViewById(R.id.baannnerbottom);



        // Without a network no AdView is created, and the container is set to GONE so it takes no
        // space in the layout.
        if (isNetworkAvailable()) {
            loadBannerAd();
            bannerBottom.setVisibility(View.VISIBLE);

        } else {
            bannerBottom.setVisibility(View.GONE);

        }

        // bindViews must run first, since refreshGallery and setClickListeners use the views it
        // looks up.
        bindViews();
        refreshGallery();
        setClickListeners();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field stays null when there was no network at creation, because loadBannerAd never
        // ran.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
    }

    /**
     * Builds "Created by :- " plus the app name, a newline and the store page address for this
     * package name. The result goes into shareText, which every share intent attaches as
     * EXTRA_TEXT.
     */
    public void buildShareText() {
        String storeLink = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
        StringBuilder sb = new StringBuilder();
        sb.append("Created by :- ");
        sb.append(activity.getResources().getString(R.string.app_name));
        sb.append("\n");
        sb.append(storeLink);
        this.shareText = sb.toString();
    }

    /**
     * Returns to grid mode. The title is set to the exact album string that onBackPressed compares
     * against.
     */
    public void resetTitle() {
        bottomBar.setVisibility(View.GONE);
        titleText.setText(getString(R.string.Album));
    }

    /**
     * Requeries the images and attaches a fresh adapter. With zero paths the empty message shows
     * and the delete button turns invisible. With, say, five paths the message is hidden and
     * delete is shown.
     */
    public final void refreshGallery() {
        loadImagePaths();
        creationListInstance = new CreationList_Activity();
        imageAdapter = new AlbumAdapter(activity, imagePaths);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView.setAdapter(imageAdapter);
        if (imagePaths.size() == 0) {
            showEmptyMessage();
        } else {
            emptyView.setVisibility(View.GONE);
        }
        resetTitle();
        setDeleteButtonVisibility(imagePaths.size());
        titleText.setText(getString(R.string.Album));
    }

    /**
     * The placement id comes from the banner_fb string resource and the height is the 50dp banner
     * size. The view is added to banner_container before loadAd so a loaded ad has somewhere to
     * draw.
     */
    public final void loadBannerAd() {
        bannerAdView = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAdView);
        AdListener adListener = new CreationListBannerAdListener(this);
        bannerAdView.setAdListener(adListener);
        bannerAdView.loadAd();
    }

    public void showEmptyMessage() {
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * getApplicationInfo throws NameNotFoundException when the package is absent. Only that case
     * returns false.
     */
    public final boolean isFacebookInstalled() {
        boolean installed = true;
        try {
            activity.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    public final boolean isInstagramInstalled() {
        boolean installed = true;
        try {
            activity.getPackageManager().getApplicationInfo("com.instagram.android", 0);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * The install check runs before startActivity. Without the app, a toast shows instead of an
     * intent going out.
     */
    public final void shareToFacebook() {
        if (isFacebookInstalled()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/text");
            intent.setPackage("com.facebook.katana");
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            intent.putExtra(Intent.EXTRA_STREAM, currentUri);
            activity.startActivity(intent);
            return;
        }
        Toast.makeText(activity, "Facebook is not installed in device.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        // The album title means no single image is open
        if (titleText.getText().equals(getString(R.string.Album))) {
            super.onBackPressed();
        } else {
            resetTitle();
        }
    }

    /**
     * Resolves currentUri to a file path and passes it to the media scanner. When currentUri is
     * null, nothing happens.
     */
    public void scanSharedFile() {
        if (currentUri != null) {
            File file = new File(getRealPathFromUri(currentUri));
            MediaScannerConnection.scanFile(activity, new String[]{file.toString()}, null, new CreationScanListener(this));
        }
    }

    /**
     * Like shareToFacebook, this checks the install first. On API 23 and up it also grants the
     * receiver read access to currentUri.
     */
    public final void shareToInstagram() {
        if (!isInstagramInstalled()) {
            Toast.makeText(activity, "Instagram is not installed in device.", Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/text");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Grant read access to the shared URI
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        intent.putExtra(Intent.EXTRA_STREAM, currentUri);
        intent.setPackage("com.instagram.android");
        activity.startActivity(intent);
    }

    /**
     * Not tied to one package, so the system chooser lists every app that accepts the intent. The
     * subject is also put under "sms_body" for messaging apps.
     */
    public final void shareViaChooser() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (shareSubject != null) {
            intent.putExtra("sms_body", shareSubject);
            intent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
        }
        intent.setType("image/text");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Grant read access to the shared URI
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        intent.putExtra(Intent.EXTRA_STREAM, currentUri);
        activity.startActivity(Intent.createChooser(intent, "Share image by..."));
    }

    /**
     * Unlike the Facebook and Instagram paths, there is no install check up front. A missing app
     * shows up as ActivityNotFoundException from startActivity, which is turned into a toast.
     */
    public final void shareToWhatsapp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/text");
        intent.setPackage("com.whatsapp");
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        intent.putExtra(Intent.EXTRA_STREAM, currentUri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "WhatsApp is not installed in device.", Toast.LENGTH_LONG).show();
        }
    }

    public final void bindViews() {
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.noImage);
        bottomBar = findViewById(R.id.layBottom);
        backButton = findViewById(R.id.layBack);
        deleteButton = findViewById(R.id.layDelete);
        titleText = findViewById(R.id.txtTitle);
        fullImageView = findViewById(R.id.imgFull);
        instagramButton = findViewById(R.id.instagram_btn);
        whatsappButton = findViewById(R.id.whatsapp_btn);
        facebookButton = findViewById(R.id.fb_btn);
        shareButton = findViewById(R.id.sharebtn);
        // A null saved path leaves currentUri null, so the scanSharedFile call below does nothing.
        currentUri = AppConfig.savedImagePath == null ? null : Uri.parse(AppConfig.savedImagePath);
        scanSharedFile();
        // Set here so shareViaChooser always has a subject once the views are bound.
        shareSubject = getString(R.string.app_name);
    }

    public final void setClickListeners() {
        backButton.setOnClickListener(new CreationListBackClickListener(this));
        deleteButton.setOnClickListener(new CreationListActionClickListener(this));
    }

    /**
     * Both buttons share one listener object, which tells the answers apart by the button it
     * receives.
     */
    public final void confirmDeleteAll() {
        CreationListYesNoDialogListener creationListYesNoDialogListener = new CreationListYesNoDialogListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Are you sure to delete all images?");
        builder.setPositiveButton("Yes", creationListYesNoDialogListener);
        builder.setNegativeButton("No", creationListYesNoDialogListener);
        builder.show();
    }

    public final void confirmDeleteSingle() {
        CreationListSaveDialogListener creationListSaveDialogListener = new CreationListSaveDialogListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Are you sure to delete?");
        builder.setPositiveButton("Yes", creationListSaveDialogListener);
        builder.setNegativeButton("No", creationListSaveDialogListener);
        builder.show();
    }

    public final void confirmDelete() {
        // An open image is deleted alone, otherwise the whole album
        if (bottomBar.getVisibility() == View.VISIBLE) {
            confirmDeleteSingle();
        } else {
            confirmDeleteAll();
        }
    }

    /**
     * The folder is the external storage root, a separator and the app name, for example root
     * "/sdcard" gives "/sdcard/<app name>". Each entry is deleted and then reported through
     * onFileDeleted. Nothing happens when the path is not a directory.
     */
    public void deleteAllImages() {
        StringBuilder sb = new StringBuilder();
        sb.append(Environment.getExternalStorageDirectory().toString());
        sb.append(File.separator);
        sb.append(getResources().getString(R.string.app_name));
        File folder = new File(sb.toString());
        if (folder.isDirectory()) {
            String[] names = folder.list();
            for (String name : names) {
                File image = new File(folder, name);
                image.delete();
                onFileDeleted(image);
            }
        }
    }

    /**
     * The list is cleared first so that repeated calls don't duplicate entries. The loop runs
     * exactly getCount() rows from the first one, reading the "_data" column, which is the DATA
     * entry of the projection.
     */
    public final void loadImagePaths() {
        imagePaths.clear();
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, new String[]{getResources().getString(R.string.app_name)}, null);
        if (cursor != null) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                String path = cursor.getString(cursor.getColumnIndex("_data"));
                imagePaths.add(path);
                cursor.moveToNext();
            }
            cursor.close();
        }
    }

    /**
     * Below KitKat the whole external storage is rescanned through a media-mounted broadcast. From
     * KitKat on, only the given file is scanned. Afterwards the grid is emptied, the empty message
     * shown and the delete button made invisible.
     */
    public void onFileDeleted(File file) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        } else {
            MediaScannerConnection.scanFile(activity, new String[]{file.toString()}, null, new CreationListMediaScanListener(this));
        }
        imagePaths.clear();
        imageAdapter.notifyDataSetChanged();
        emptyView.setVisibility(View.VISIBLE);
        setDeleteButtonVisibility(0);
    }

    /**
     * INVISIBLE keeps the button's space in the layout, unlike the GONE used for the banner.
     */
    public void setDeleteButtonVisibility(int count) {
        if (count == 0) {
            deleteButton.setVisibility(View.INVISIBLE);
        } else {
            deleteButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches to single-image mode. The title shows dateText, the bottom bar appears and currentUri
     * becomes uri, so every share action sends this image. The share button listeners are only set
     * here.
     */
    public void showImage(Uri uri, String dateText, int position, String path) {
        titleText.setText(dateText);
        bottomBar.setVisibility(View.VISIBLE);
        imageUri = uri;
        imageIndex = position;
        imageCaption = path;
        fullImageView.setImageURI(uri);
        currentUri = uri;
        // Rescans the newly opened image so the media database has an entry for the URI about to
        // be shared.
        scanSharedFile();
        imageShareIntent = new Intent(Intent.ACTION_SEND);
        imageShareIntent.setType("image/*");
        imageShareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        instagramButton.setOnClickListener(new CreationListInstagramClickListener(this));
        whatsappButton.setOnClickListener(new CreationListWhatsappClickListener(this));
        facebookButton.setOnClickListener(new CreationListFacebookClickListener(this));
        shareButton.setOnClickListener(new CreationListShareClickListener(this));
    }

    /**
     * Queries the URI itself and reads "_data" from its first row. When the resolver returns no
     * cursor, the URI's own path is used instead.
     */
    public final String getRealPathFromUri(Uri uri) {
        Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        cursor.moveToFirst();
        String path = cursor.getString(cursor.getColumnIndex("_data"));
        cursor.close();
        return path;
    }
}
