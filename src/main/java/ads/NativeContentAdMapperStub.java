/*
 * Receiving side of NativeContentAdMapper, where dispatchTransaction maps codes 2 to 16 and 19 to
 * 22 onto the subclass's methods. Each handled case calls the method, writes a no-exception
 * header, then writes any result with the writer the proxy's reader expects. Binder arguments are
 * read from data and wrapped with ObjectWrapperFactory. Codes 17 and 18 share the default branch
 * and return false, as does any code outside these ranges.
 */
package ads;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract class NativeContentAdMapperStub extends BinderStub implements NativeContentAdMapper {
    public NativeContentAdMapperStub() {
        super("com.google.android.gms.ads.internal.mediation.client.INativeContentAdMapper");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Shared by the binder-returning cases 15, 16 and 19 to 21, which break to the final
        // return instead of returning directly.
        IInterface iInterface;
        switch (code) {
            case 2:
                String headline = this.getHeadline();
                // The header comes after the call, so if getHeadline throws, nothing has been
                // written to reply.
                reply.writeNoException();
                reply.writeString(headline);
                return true;

            case 3:
                List images = this.getImages();
                reply.writeNoException();
                // writeList writes each element with Parcel's generic value writer, so each image
                // must be a type Parcel can write.
                reply.writeList(images);
                return true;

            case 4:
                String body = this.getBody();
                reply.writeNoException();
                reply.writeString(body);
                return true;

            case 5:
                NativeAdImage logo = this.getLogo();
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, logo);
                return true;

            case 6:
                String callToAction = this.getCallToAction();
                reply.writeNoException();
                reply.writeString(callToAction);
                return true;

            case 7:
                String advertiser = this.getAdvertiser();
                reply.writeNoException();
                reply.writeString(advertiser);
                return true;

            case 8:
                // Only the header is written, and the proxy sends code 8 through transactOneWay
                // and reads nothing back.
                this.recordImpression();
                reply.writeNoException();
                return true;

            case 9:
                // The wrapper comes from data, the request parcel, not from reply.
                this.trackView(ObjectWrapper.ObjectWrapperFactory.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;

            case 10:
                this.untrackView(ObjectWrapper.ObjectWrapperFactory.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;

            case 11:
                boolean overrideClickHandling = this.getOverrideClickHandling();
                reply.writeNoException();
                // ParcelUtils.writeBoolean pairs with the proxy's ParcelUtils.readBoolean for
                // codes 11 and 12.
                ParcelUtils.writeBoolean(reply, overrideClickHandling);
                return true;

            case 12:
                boolean overrideImpressionRecording = this.getOverrideImpressionRecording();
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, overrideImpressionRecording);
                return true;

            case 13:
                Bundle extras = this.getExtras();
                reply.writeNoException();
                // Written with ParcelUtils.writeParcelable so that the proxy can rebuild the
                // Bundle with Bundle.CREATOR.
                ParcelUtils.writeParcelable(reply, extras);
                return true;

            case 14:
                this.handleClick(ObjectWrapper.ObjectWrapperFactory.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;

            case 15:
                // For example, code 15 calls getLogoView, writes the header and the binder,
                // breaks, and the method returns true at the end.
                iInterface = this.getLogoView();
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, iInterface);
                break;

            case 16:
                iInterface = this.getAdChoicesInfo();
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, iInterface);
                break;

            // Cases 17 and 18 are labelled but fall into default, so they are unhandled just like
            // any unknown code.
            case 17:
            case 18:
            default:
                return false;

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
                // order the proxy wrote them.
                this.mapViews(ObjectWrapper.ObjectWrapperFactory.asInterface(data.readStrongBinder()), ObjectWrapper.ObjectWrapperFactory.asInterface(data.readStrongBinder()), ObjectWrapper.ObjectWrapperFactory.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;

        }
        // Reached only by the break cases, each of which reports true like the cases that return
        // directly.
        return true;
    }
}
