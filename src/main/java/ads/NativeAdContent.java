/*
 * Adapts a ContentAdAssets object to the native ad mapper interface. Text, rating, extras and
 * override flags are read straight from the assets on each call. Images are rebuilt as
 * SimpleNativeAdImage objects, views are wrapped with ObjectWrappers, and incoming wrapped views
 * are unwrapped before use. Nothing is cached, so every getter reflects the current asset state.
 */
package ads;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@KeepAnnotation
public final class NativeAdContent extends NativeAppInstallAdMapperStub {
    /**
     * Every getter dereferences this, so a null value fails with a NullPointerException on first
     * use.
     */
    private final ContentAdAssets contentAssets;

    // Only unwraps the view; nothing is untracked here.
    @Override
    public final void untrackView(ObjectWrapper wrapper) {
        ObjectWrappers.unwrap(wrapper);
    }

    @Override
    public final boolean getOverrideImpressionRecording() {
        return contentAssets.getOverrideImpressionRecording();
    }

    @Override
    public final void recordImpression() {
    }

    @Override
    public final String getAdvertiser() {
        return contentAssets.advertiser;
    }

    // Only unwraps the views; nothing is mapped here.
    @Override
    public final void mapViews(ObjectWrapper wrapper, ObjectWrapper mediaWrapper, ObjectWrapper adChoicesWrapper) {
        ObjectWrappers.unwrap(mediaWrapper);
        ObjectWrappers.unwrap(adChoicesWrapper);
        ObjectWrappers.unwrap(wrapper);
    }

    @Override
    public final Bundle getExtras() {
        return contentAssets.getExtras();
    }

    @Override
    public final AdChoicesInfo getAdChoicesInfo() {
        // AdChoices info comes from the asset's adImage. With no adImage the result is null.
        if (contentAssets.adImage != null) {
            return contentAssets.adImage.getAdChoicesInfo();
        }
        return null;
    }

    @Override
    public final ObjectWrapper getAdChoicesContent() {
        return null;
    }

    @Override
    public final void handleClick(ObjectWrapper wrapper) {
        // The wrapped object must be a View, otherwise the cast throws ClassCastException.
        contentAssets.handleClick((View) ObjectWrappers.unwrap(wrapper));
    }

    // Only unwraps the view; nothing is tracked here.
    @Override
    public final void trackView(ObjectWrapper wrapper) {
        ObjectWrappers.unwrap(wrapper);
    }

    @Override
    public final String getHeadline() {
        return contentAssets.headline;
    }

    @Override
    public final AttributionInfo getVideoController() {
        return null;
    }

    @Override
    public final List getImages() {
        // A null image list stays null, while an empty list yields a new empty list. Each element
        // is copied into a SimpleNativeAdImage with its drawable, uri and scale, so later changes
        // to the source list do not alter the returned one. An element that is not a
        // NativeAd.NativeAdImage throws ClassCastException.
        List adData = contentAssets.images;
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
    public final NativeAdImage getIcon() {
        NativeAdImage adImage = null;
        // Null when the asset has no icon. Otherwise a fresh copy is built the same way as in
        // getImages.
        if (contentAssets.icon != null) {
            NativeAd.NativeAdImage item = contentAssets.icon;
            adImage = new SimpleNativeAdImage(item.getDrawable(), item.getUri(), item.getScale());
        }
        return adImage;
    }

    @Override
    public final boolean getOverrideClickHandling() {
        return contentAssets.getOverrideClickHandling();
    }

    @Override
    public final String getBody() {
        return contentAssets.body;
    }

    @Override
    public final String getCallToAction() {
        return contentAssets.callToAction;
    }

    @Override
    public final ObjectWrapper getIconView() {
        // The icon view is read from getAssetView. It is null-checked so that an absent view
        // returns null rather than a wrapper.
        View icon = contentAssets.getAssetView();
        if (icon == null) {
            return null;
        }
        return ObjectWrappers.wrap( icon);
    }

    @Override
    public final double getStarRating() {
        return contentAssets.starRating;
    }

    @Override
    public final String getStore() {
        return contentAssets.store;
    }

    @Override
    public final ObjectWrapper getMediaView() {
        View media_view = contentAssets.mediaView;
        // Same rule as for the icon view: no media view means null, not an empty wrapper.
        if (media_view == null) {
            return null;
        }
        return ObjectWrappers.wrap(media_view);
    }

    public NativeAdContent(ContentAdAssets contentAds) {
        this.contentAssets = contentAds;
    }
    
}
