/*
 * Adapts an AppInstallAdAssets object to the native content ad mapper interface. Getters read
 * text, flags and extras from the assets on every call, and image accessors build new
 * SimpleNativeAdImage copies. View accessors wrap a View with ObjectWrappers, or return null when
 * the asset has none. Click handling unwraps the given view and passes it to the assets.
 */
package ads;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@KeepAnnotation
public final class NativeContentAdData extends NativeContentAdMapperStub {
    /**
     * Every member except the constructor dereferences this, so it must be non-null.
     */
    private final AppInstallAdAssets appInstallAssets;

    @Override
    public final NativeAdImage getLogo() {
        NativeAdImage adImage = null;
        // No logo gives null. Otherwise the result is a new SimpleNativeAdImage holding the logo's
        // drawable, uri and scale.
        if (appInstallAssets.logo != null) {
            NativeAd.NativeAdImage item = appInstallAssets.logo;
            adImage = new SimpleNativeAdImage(item.getDrawable(), item.getUri(), item.getScale());
        }
        return adImage;
    }

    @Override
    public final String getCallToAction() {
        return appInstallAssets.callToAction;
    }

    // Only unwraps the view; nothing is untracked here.
    @Override
    public final void untrackView(ObjectWrapper wrapper) {
        ObjectWrappers.unwrap(wrapper);
    }

    @Override
    public final AttributionInfo getVideoController() {
        return null;
    }

    @Override
    public final String getHeadline() {
        return appInstallAssets.headline;
    }

    @Override
    public final ObjectWrapper getLogoView() {
        // The logo view comes from getAssetView. A missing view returns null instead of a wrapper.
        View logo = appInstallAssets.getAssetView();
        if (logo == null) {
            return null;
        }
        return ObjectWrappers.wrap(logo);
    }

    @Override
    public final ObjectWrapper getMediaView() {
        View mediaView = appInstallAssets.mediaView;
        if (mediaView == null) {
            return null;
        }
        return ObjectWrappers.wrap(mediaView);
    }

    // Only unwraps the views; nothing is mapped here.
    @Override
    public final void mapViews(ObjectWrapper wrapper, ObjectWrapper mediaWrapper, ObjectWrapper adChoicesWrapper) {
        ObjectWrappers.unwrap(mediaWrapper);
        ObjectWrappers.unwrap(adChoicesWrapper);
        ObjectWrappers.unwrap(wrapper);
    }

    @Override
    public final ObjectWrapper getAdChoicesContent() {
        return null;
    }

    @Override
    public final String getAdvertiser() {
        return appInstallAssets.advertiser;
    }

    @Override
    public final boolean getOverrideClickHandling() {
        return appInstallAssets.getOverrideClickHandling();
    }

    @Override
    public final Bundle getExtras() {
        return appInstallAssets.getExtras();
    }

    @Override
    public final void recordImpression() {
    }

    // Only unwraps the view; nothing is tracked here.
    @Override
    public final void trackView(ObjectWrapper wrapper) {
        ObjectWrappers.unwrap(wrapper);
    }

    @Override
    public final AdChoicesInfo getAdChoicesInfo() {
        // Delegates to the asset's adImage. With no adImage there is no AdChoices info and null is
        // returned.
        if (appInstallAssets.adImage != null) {
            return appInstallAssets.adImage.getAdChoicesInfo();
        }
        return null;
    }

    public NativeContentAdData(AppInstallAdAssets appInstallAd) {
        this.appInstallAssets = appInstallAd;
    }

    @Override
    public final boolean getOverrideImpressionRecording() {
        return appInstallAssets.getOverrideImpressionRecording();
    }

    @Override
    public final List getImages() {
        // Null in gives null out. Otherwise each element is cast to NativeAd.NativeAdImage and
        // copied, so a list of two images gives a new list of two SimpleNativeAdImage objects in
        // the same order.
        List adData = appInstallAssets.images;
        if (adData == null) {
            return null;
        }
        List image_list = new ArrayList();
        Iterator items = adData.iterator();
        while (items.hasNext()) {
            NativeAd.NativeAdImage item = (NativeAd.NativeAdImage) items.next();
            image_list.add(new SimpleNativeAdImage(item.getDrawable(), item.getUri(), item.getScale()));
        }
        return image_list;
    }

    @Override
    public final String getBody() {
        return appInstallAssets.body;
    }

    @Override
    public final void handleClick(ObjectWrapper wrapper) {
        // The wrapper must hold a View or the cast throws ClassCastException.
        appInstallAssets.handleClick((View) ObjectWrappers.unwrap(wrapper));
    }
}
