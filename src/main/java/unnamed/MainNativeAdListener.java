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

/**
 * Builds and binds the native ad view when an ad finishes loading.
 */
public class MainNativeAdListener implements NativeAdListener {
    public final Main_Activity activity;

    public MainNativeAdListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Skip the callback when there is no current ad or when it belongs to an ad that has since
        // been replaced.
        if (Main_Activity.getNativeAd(activity) == null || Main_Activity.getNativeAd(activity) != ad) {
            return;
        }

        // Views from any earlier binding are released before new ones are registered below.
        Main_Activity.getNativeAd(activity).unregisterView();

        Main_Activity.setNativeAdContainer(activity, (LinearLayout) activity.findViewById(R.id.native_ad_container));
        LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
        // The view is inflated with attachToRoot false so the container supplies layout params
        // without adding it; the addView call below adds it exactly once.
        Main_Activity.setNativeAdView(activity, (LinearLayout) inflater.inflate(R.layout.native_ad_layout, Main_Activity.getNativeAdContainer(activity), false));
        Main_Activity.getNativeAdContainer(activity).addView(Main_Activity.getNativeAdView(activity));

        LinearLayout adChoicesContainer = (LinearLayout) activity.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(activity.getApplicationContext(), Main_Activity.getNativeAd(activity), true);
        // Index 0 puts the AdChoices icon first in its container.
        adChoicesContainer.addView(adChoicesView, 0);

        AdIconView nativeAdIcon = (AdIconView) Main_Activity.getNativeAdView(activity).findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) Main_Activity.getNativeAdView(activity).findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) Main_Activity.getNativeAdView(activity).findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) Main_Activity.getNativeAdView(activity).findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) Main_Activity.getNativeAdView(activity).findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) Main_Activity.getNativeAdView(activity).findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) Main_Activity.getNativeAdView(activity).findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(Main_Activity.getNativeAd(activity).getAdvertiserName());
        nativeAdBody.setText(Main_Activity.getNativeAd(activity).getAdBodyText());
        nativeAdSocialContext.setText(Main_Activity.getNativeAd(activity).getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when there is no call
        // to action.
        nativeAdCallToAction.setVisibility(Main_Activity.getNativeAd(activity).hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(Main_Activity.getNativeAd(activity).getAdCallToAction());
        sponsoredLabel.setText(Main_Activity.getNativeAd(activity).getSponsoredTranslation());

        // Only the title and the call-to-action button take clicks; the media view and icon are
        // passed to registration separately.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Registration comes last, after every view has its content set.
        Main_Activity.getNativeAd(activity).registerViewForInteraction(Main_Activity.getNativeAdView(activity), nativeAdMedia, nativeAdIcon, clickableViews);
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
