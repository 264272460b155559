/*
 * Receiving side of NativeAppInstallAdMapper, where a subclass supplies the ad data and actions.
 * dispatchTransaction maps each incoming code from 2 to 22 onto one of those methods. For a
 * handled code it calls the method, writes a no-exception header into reply, then writes the
 * result with the writer the proxy's reader expects; void methods write only the header. Binder
 * arguments arrive in data and are rewrapped with ObjectWrapperFactory before the call.
 */
package ads;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract class NativeAppInstallAdMapperStub extends BinderStub implements NativeAppInstallAdMapper {
    public NativeAppInstallAdMapperStub() {
        super("com.google.android.gms.ads.internal.mediation.client.INativeAppInstallAdMapper");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Scratch variables reused across cases: flag for codes 13 and 14, and iInterface for the
        // binder results of codes 17 to 21.
        boolean flag;
        IInterface iInterface;
        switch (code) {
            case 2:
                String headline = this.getHeadline();
                // The header is written only after the getter returns, so an exception thrown by
                // the getter leaves dispatchTransaction before anything reaches reply.
                reply.writeNoException();
                reply.writeString(headline);
                return true;

            case 3:
                List images = this.getImages();
                reply.writeNoException();
                // writeList writes each element with Parcel's generic value writer, so each
                // element of images must be a type Parcel can write, such as a binder or a
                // Parcelable.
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
                // The icon goes out as a strong binder, and the proxy converts it back with
                // NativeAdImageStub.asInterface.
                ParcelUtils.writeStrongInterface(reply, icon);
                return true;

            case 6:
                String callToAction = this.getCallToAction();
                reply.writeNoException();
                reply.writeString(callToAction);
                return true;

            case 7:
                double starRating = this.getStarRating();
                reply.writeNoException();
                reply.writeDouble(starRating);
                return true;

            case 8:
                String advertiser = this.getAdvertiser();
                reply.writeNoException();
                reply.writeString(advertiser);
                return true;

            case 9:
                String store = this.getStore();
                reply.writeNoException();
                reply.writeString(store);
                return true;

            case 10:
                // Void cases write nothing after the header; the proxy sends code 10 through
                // transactOneWay and reads no reply.
                this.recordImpression();
                reply.writeNoException();
                return true;

            case 11:
                // The argument is read from data, not reply, and ObjectWrapperFactory.asInterface
                // wraps the incoming binder before trackView sees it.
                this.trackView(ObjectWrapper.ObjectWrapperFactory.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;

            case 12:
                this.untrackView(ObjectWrapper.ObjectWrapperFactory.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;

            case 13:
                flag = this.getOverrideClickHandling();
                reply.writeNoException();
                // Encoded with ParcelUtils.writeBoolean, which must mirror ParcelUtils.readBoolean
                // in the proxy for codes 13 and 14.
                ParcelUtils.writeBoolean(reply, flag);
                return true;

            case 14:
                flag = this.getOverrideImpressionRecording();
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, flag);
                return true;

            case 15:
                Bundle extras = this.getExtras();
                reply.writeNoException();
                // ParcelUtils.writeParcelable is the counterpart of the proxy's createParcelable
                // with Bundle.CREATOR.
                ParcelUtils.writeParcelable(reply, extras);
                return true;

            case 16:
                this.handleClick(ObjectWrapper.ObjectWrapperFactory.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;

            case 17:
                // Codes 17 to 21 keep their result in iInterface and break instead of returning,
                // and control then reaches the final return true. For example, code 18 calls
                // getIconView, writes the header and the binder, breaks, and returns true.
                iInterface = this.getAdChoicesInfo();
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, iInterface);
                break;

            case 18:
                iInterface = this.getIconView();
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, iInterface);
                break;

            case 19:
                iInterface = this.getVideoController();
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, iInterface);
                break;

            case 20:
                iInterface = this.getMediaView();
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, iInterface);
                break;

            case 21:
                iInterface = this.getAdChoicesContent();
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, iInterface);
                break;

            case 22:
                // Java evaluates arguments left to right, so the three binders are read in the
                // order the proxy wrote them; reordering the reads would swap the views.
                this.mapViews(ObjectWrapper.ObjectWrapperFactory.asInterface(data.readStrongBinder()), ObjectWrapper.ObjectWrapperFactory.asInterface(data.readStrongBinder()), ObjectWrapper.ObjectWrapperFactory.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;

            default:
                // Any code below 2 or above 22 is unhandled and reports false.
                return false;
        }
        // Reached only from the break cases, which report true like every other handled code.
        return true;
    }
}
