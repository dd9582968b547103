/*
 * Builds the main screen's native ad view once the SDK reports the ad as loaded. It inflates a
 * layout into the activity's container, adds the ad choices control, and fills the advertiser
 * name, body, social context, sponsored label and call-to-action button from the ad. It then
 * registers the view with the ad so the SDK can handle taps, media and icon. The inflated view and
 * the container are kept in activity fields; errors are only logged.
 */
package unnamed;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.galremex.deluxe.CityPhotoEditor.Activities.Main_Activity;
import com.galremex.deluxe.CityPhotoEditor.R;

import java.util.ArrayList;
import java.util.List;

public class MainNativeAdListener implements NativeAdListener {
    public final Main_Activity activity;

    public MainNativeAdListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks for any ad other than the one the activity currently holds, and also
        // returns when that field is null.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }

        // Clears any earlier view binding of this ad before it is registered again at the end.
        activity.nativeAd.unregisterView();

        activity.nativeAdContainer = (LinearLayout) activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
        // Inflating with attachToRoot false takes layout params from the container, and addView
        // attaches the view; each call adds one more view to the container.
        activity.nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, activity.nativeAdContainer, false);
        activity.nativeAdContainer.addView(activity.nativeAdView);

        LinearLayout adChoicesContainer = (LinearLayout) activity.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(activity.getApplicationContext(), activity.nativeAd, true);
        // Index 0 places the ad choices control ahead of any children already in that container.
        adChoicesContainer.addView(adChoicesView, 0);

        AdIconView nativeAdIcon = (AdIconView) activity.nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) activity.nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) activity.nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) activity.nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) activity.nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) activity.nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) activity.nativeAdView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
        nativeAdBody.setText(activity.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action; its
        // text is set either way.
        nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(activity.nativeAd.getSponsoredTranslation());

        // Only the title and the button are passed as tap targets.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        activity.nativeAd.registerViewForInteraction(activity.nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("Native Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
