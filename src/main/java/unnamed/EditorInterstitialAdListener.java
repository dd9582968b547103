// SKELETON: placeholder so the build compiles; its owner replaces this whole file.
package unnamed;
import com.facebook.ads.*;
public class EditorInterstitialAdListener implements InterstitialAdListener {
    public EditorInterstitialAdListener(com.galremex.deluxe.CityPhotoEditor.Activities.ImageEditor_Activity a) { }
    public void onError(Ad ad, AdError e) { }
    public void onAdLoaded(Ad ad) { }
    public void onAdClicked(Ad ad) { }
    public void onLoggingImpression(Ad ad) { }
    public void onInterstitialDisplayed(Ad ad) { }
    public void onInterstitialDismissed(Ad ad) { }
}
