/*
 * Receiving side of the content ad interface. A subclass implements the getters and actions, and
 * dispatchTransaction maps each code from 2 to 17 to one of them. Each case writes the
 * no-exception marker and then any result to the reply. Code 1 has no case and, like any unknown
 * code, falls to the default branch. The numbering must match NativeContentAdProxy and differs
 * from NativeAppInstallAdStub for several methods, so cases cannot be copied between the two.
 */
package ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract class NativeContentAdStub extends BinderStub implements NativeContentAd {
    public NativeContentAdStub() {
        super("com.google.android.gms.ads.internal.formats.client.INativeContentAd");
    }

    @Override // ads.BinderStub
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        switch (i) {
            case 2:
                // Objects go out as strong binders, so the caller can resolve a local object or
                // build a proxy.
                ObjectWrapper mediaView = getMediaView();
                parcel2.writeNoException();
                ParcelUtils.writeStrongInterface(parcel2, mediaView);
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
                String callToAction = getCallToAction();
                parcel2.writeNoException();
                parcel2.writeString(callToAction);
                return true;
            case 8:
                String store = getStore();
                parcel2.writeNoException();
                parcel2.writeString(store);
                return true;
            case 9:
                Bundle extras = getExtras();
                parcel2.writeNoException();
                // Extras use ParcelUtils.writeBundle; the proxy decodes them with Bundle.CREATOR.
                ParcelUtils.writeBundle(parcel2, extras);
                return true;
            case 10:
                // Void actions still write the no-exception marker so the reply keeps the same
                // layout.
                recordImpression();
                parcel2.writeNoException();
                return true;
            case 11:
                AdChoicesInfo videoController = getVideoController();
                parcel2.writeNoException();
                ParcelUtils.writeStrongInterface(parcel2, videoController);
                return true;
            case 12:
                // The request bundle is decoded before the implementation is called.
                reportTouchEvent(ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                parcel2.writeNoException();
                return true;
            case 13:
                boolean performClick = performClick(ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                parcel2.writeNoException();
                // performClick is the only case that reads an argument and also writes a result.
                ParcelUtils.writeBoolean(parcel2, performClick);
                return true;
            case 14:
                setTouchExtras(ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                parcel2.writeNoException();
                return true;
            case 15:
                AttributionInfo attributionInfo = getAttributionInfo();
                parcel2.writeNoException();
                ParcelUtils.writeStrongInterface(parcel2, attributionInfo);
                return true;
            case 16:
                ObjectWrapper icon = getIcon();
                parcel2.writeNoException();
                ParcelUtils.writeStrongInterface(parcel2, icon);
                return true;
            case 17:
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
