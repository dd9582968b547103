// SKELETON: placeholder so the build compiles; its owner replaces this whole file.
package com.galremex.deluxe.CityPhotoEditor.Activities;
public class SplashScreen_Activity extends unnamed.BaseActivity {
}
