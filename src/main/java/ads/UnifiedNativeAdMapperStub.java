/*
 * Receiving side of UnifiedNativeAdMapper, where dispatchTransaction maps codes 2 to 22 onto the
 * subclass's methods using a numbering of its own. Getters take codes 2 to 18, and the actions
 * recordImpression, trackView, mapViews and untrackView take 19 to 22. Each case calls the method,
 * writes a no-exception header, and then writes any result. Binder arguments are read from data
 * and wrapped with ObjectWrapperFactory, and codes outside 2 to 22 return false.
 */
package ads;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract class UnifiedNativeAdMapperStub extends BinderStub implements UnifiedNativeAdMapper {
    public UnifiedNativeAdMapperStub() {
        super("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Scratch variables: flag serves codes 17 and 18, and iInterface holds the binder results
        // of codes 11 to 15.
        boolean flag;
        IInterface iInterface;
        switch (code) {
            case 2:
                // The header follows the call, so a throwing getter leaves reply empty.
                String headline = this.getHeadline();
                reply.writeNoException();
                reply.writeString(headline);
                return true;

            case 3:
                List images = this.getImages();
                reply.writeNoException();
                reply.writeList(images);
                return true;

            case 4:
                String body = this.getBody();
                reply.writeNoException();
                reply.writeString(body);
                return true;

            case 5:
                NativeAdImage icon = this.getIcon();
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, icon);
                return true;

            case 6:
                String callToAction = this.getCallToAction();
                reply.writeNoException();
                reply.writeString(callToAction);
                return true;

            case 7:
                // Codes 7 and 8 are advertiser then star rating, the reverse of
                // NativeAppInstallAdMapperStub, where 7 is star rating and 8 is advertiser.
                String advertiser = this.getAdvertiser();
                reply.writeNoException();
                reply.writeString(advertiser);
                return true;

            case 8:
                double starRating = this.getStarRating();
                reply.writeNoException();
                reply.writeDouble(starRating);
                return true;

            case 9:
                String store = this.getStore();
                reply.writeNoException();
                reply.writeString(store);
                return true;

            case 10:
                // getPrice appears in neither NativeAppInstallAdMapper nor NativeContentAdMapper,
                // and its string is written like the other text fields.
                String price = this.getPrice();
                reply.writeNoException();
                reply.writeString(price);
                return true;

            case 11:
                // Codes 11 to 15 keep their result in iInterface and break, so the final return
                // true applies. For example, code 13 calls getMediaView, writes the header and the
                // binder, and returns true.
                iInterface = this.getAdChoicesInfo();
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, iInterface);
                break;

            case 12:
                iInterface = this.getVideoController();
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, iInterface);
                break;

            case 13:
                iInterface = this.getMediaView();
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, iInterface);
                break;

            case 14:
                iInterface = this.getAdChoicesContent();
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, iInterface);
                break;

            case 15:
                iInterface = this.getIconView();
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, iInterface);
                break;

            case 16:
                // Code 16 writes extras with ParcelUtils.writeParcelable, so a reader must rebuild
                // them with Bundle.CREATOR as the other proxies do.
                Bundle extras = this.getExtras();
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, extras);
                return true;

            case 17:
                // hasVideoContent and getOverrideClickHandling share flag, and both go out through
                // ParcelUtils.writeBoolean.
                flag = this.hasVideoContent();
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, flag);
                return true;

            case 18:
                flag = this.getOverrideClickHandling();
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, flag);
                return true;

            case 19:
                // Void actions start at 19 here, whereas NativeAppInstallAdMapperStub uses 10 for
                // recordImpression; only the header is written back.
                this.recordImpression();
                reply.writeNoException();
                return true;

            case 20:
                // The view wrapper is read from data and wrapped before trackView sees it.
                this.trackView(ObjectWrapper.ObjectWrapperFactory.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;

            case 21:
                // mapViews is code 21 here rather than 22, and left-to-right argument evaluation
                // reads the three binders in the order they were written.
                this.mapViews(ObjectWrapper.ObjectWrapperFactory.asInterface(data.readStrongBinder()), ObjectWrapper.ObjectWrapperFactory.asInterface(data.readStrongBinder()), ObjectWrapper.ObjectWrapperFactory.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;

            case 22:
                // untrackView takes code 22, the code the other two stubs give to mapViews.
                this.untrackView(ObjectWrapper.ObjectWrapperFactory.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;

            default:
                // Any code below 2 or above 22 is unhandled and reports false.
                return false;
        }
        // Reached only from the break cases 11 to 15.
        return true;
    }
}
