// SKELETON: placeholder so the build compiles; its owner replaces this whole file.
package com.galremex.deluxe.CityPhotoEditor.Activities;
import android.net.Uri;
public class ImageSave_Activity extends unnamed.BaseActivity {
    public Uri savedImageUri;
}
