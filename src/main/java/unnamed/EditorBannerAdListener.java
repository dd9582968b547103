// SKELETON: placeholder so the build compiles; its owner replaces this whole file.
package unnamed;
import com.facebook.ads.*;
public class EditorBannerAdListener implements AdListener {
    public EditorBannerAdListener(com.galremex.deluxe.CityPhotoEditor.Activities.ImageEditor_Activity a) { }
    public void onError(Ad ad, AdError e) { }
    public void onAdLoaded(Ad ad) { }
    public void onAdClicked(Ad ad) { }
    public void onLoggingImpression(Ad ad) { }
}
