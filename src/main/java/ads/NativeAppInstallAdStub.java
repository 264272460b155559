/*
 * Receiving side of the app-install ad interface. A subclass supplies the getters and actions, and
 * dispatchTransaction decodes the code, calls the matching method and writes the outcome to the
 * reply parcel. Each code from 2 to 19 has a case. Code 1 has none, so it falls to the default
 * branch like any unknown code. Every handled case writes the no-exception marker before any
 * result value.
 */
package ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract class NativeAppInstallAdStub extends BinderStub implements NativeAppInstallAd {
    public NativeAppInstallAdStub() {
        super("com.google.android.gms.ads.internal.formats.client.INativeAppInstallAd");
    }

    @Override // ads.BinderStub
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        switch (i) {
            // Objects go out as strong binders, so the caller can resolve the same object locally
            // or build a proxy to it.
            case 2:
                ObjectWrapper icon = getIcon();
                parcel2.writeNoException();
                ParcelUtils.writeStrongInterface(parcel2, icon);
                return true;
            case 3:
                String headline = getHeadline();
                parcel2.writeNoException();
                parcel2.writeString(headline);
                return true;
            case 4:
                List images = getImages();
                parcel2.writeNoException();
                // writeList serialises the elements; the proxy reads them back with
                // ParcelUtils.readArrayList.
                parcel2.writeList(images);
                return true;
            case 5:
                String body = getBody();
                parcel2.writeNoException();
                parcel2.writeString(body);
                return true;
            case 6:
                NativeAdImage mainImage = getMainImage();
                parcel2.writeNoException();
                ParcelUtils.writeStrongInterface(parcel2, mainImage);
                return true;
            case 7:
                String advertiser = getAdvertiser();
                parcel2.writeNoException();
                parcel2.writeString(advertiser);
                return true;
            case 8:
                double starRating = getStarRating();
                parcel2.writeNoException();
                // The rating goes out as a raw double, with no mapping of any value.
                parcel2.writeDouble(starRating);
                return true;
            case 9:
                String callToAction = getCallToAction();
                parcel2.writeNoException();
                parcel2.writeString(callToAction);
                return true;
            case 10:
                String store = getStore();
                parcel2.writeNoException();
                parcel2.writeString(store);
                return true;
            case 11:
                Bundle extras = getExtras();
                parcel2.writeNoException();
                // Extras use ParcelUtils.writeBundle; the proxy decodes them with Bundle.CREATOR.
                ParcelUtils.writeBundle(parcel2, extras);
                return true;
            case 12:
                // Actions with no result still write the no-exception marker so the reply keeps
                // the same layout.
                recordImpression();
                parcel2.writeNoException();
                return true;
            case 13:
                AdChoicesInfo videoController = getVideoController();
                parcel2.writeNoException();
                ParcelUtils.writeStrongInterface(parcel2, videoController);
                return true;
            case 14:
                // The request bundle is decoded with Bundle.CREATOR before the implementation sees
                // it.
                reportTouchEvent(ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                parcel2.writeNoException();
                return true;
            case 15:
                boolean performClick = performClick(ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                parcel2.writeNoException();
                // performClick is the only case that reads an argument and also writes a result.
                ParcelUtils.writeBoolean(parcel2, performClick);
                return true;
            case 16:
                setTouchExtras(ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                parcel2.writeNoException();
                return true;
            case 17:
                AttributionInfo attributionInfo = getAttributionInfo();
                parcel2.writeNoException();
                ParcelUtils.writeStrongInterface(parcel2, attributionInfo);
                return true;
            case 18:
                ObjectWrapper mediaView = getMediaView();
                parcel2.writeNoException();
                ParcelUtils.writeStrongInterface(parcel2, mediaView);
                return true;
            case 19:
                String price = getPrice();
                parcel2.writeNoException();
                parcel2.writeString(price);
                return true;
            default:
                // false marks the code as not handled here, which includes code 1.
                return false;
        }
    }
}
