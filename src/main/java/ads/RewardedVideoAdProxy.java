/*
 * Client-side binder proxy for RewardedVideoAd. Every method obtains a request parcel, writes at
 * most one argument and sends it under a fixed transaction code. The thirteen void methods go
 * one-way without reading anything back. isLoaded, getUserId and getMetadata each wait for a
 * reply, read one value and recycle the reply. The codes are not consecutive, running from 1 for
 * loadAd up to 34 for setImmersiveMode. In binder the code alone selects the remote method, so
 * changing a number routes the call to a different method.
 */
package ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RewardedVideoAdProxy extends BinderProxyBase implements RewardedVideoAd {
    RewardedVideoAdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.reward.client.IRewardedVideoAd");
    }

    @Override
    public final void pause() throws RemoteException {
        Parcel request = this.obtainRequestParcel();
        // No arguments are sent, so only code 6 tells this apart from resume, which uses 7.
        this.transactOneWay(6, request);
    }

    @Override
    public final void show() throws RemoteException {
        Parcel request = this.obtainRequestParcel();
        this.transactOneWay(2, request);
    }

    @Override
    public final void setUserId(String userId) throws RemoteException {
        Parcel request = this.obtainRequestParcel();
        request.writeString(userId);
        // The user id goes out under code 13 and is read back through getUserId under code 12.
        this.transactOneWay(13, request);
    }

    @Override
    public final void setSkuListener(RewardedAdSkuListener listener) throws RemoteException {
        Parcel request = this.obtainRequestParcel();
        // The listener is passed as a parcelable so the remote side can call back into it.
        ParcelUtils.writeParcelable(request, listener);
        this.transactOneWay(16, request);
    }

    @Override
    public final void setAdListener(RewardedVideoAdListener adListener) throws RemoteException {
        Parcel request = this.obtainRequestParcel();
        ParcelUtils.writeParcelable(request, adListener);
        this.transactOneWay(3, request);
    }

    @Override
    public final void loadAd(ParcelableAdInfo adInfo) throws RemoteException {
        Parcel request = this.obtainRequestParcel();
        ParcelUtils.writeParcelable(request, adInfo);
        // Code 1 starts a load; isLoaded, under code 5, is the way to ask whether it has finished.
        this.transactOneWay(1, request);
    }

    @Override
    public final void setCustomData(CustomData customData) throws RemoteException {
        Parcel request = this.obtainRequestParcel();
        ParcelUtils.writeParcelable(request, customData);
        this.transactOneWay(14, request);
    }

    @Override
    public final void initialize(ObjectWrapper wrapper) throws RemoteException {
        Parcel request = this.obtainRequestParcel();
        ParcelUtils.writeParcelable(request, wrapper);
        // initialize, setAppContext and setContextWrapper send the same argument type and differ
        // only in their codes: 9, 10 and 11.
        this.transactOneWay(9, request);
    }

    @Override
    public final void setImmersiveMode(boolean immersiveMode) throws RemoteException {
        Parcel request = this.obtainRequestParcel();
        // The flag is written with ParcelUtils.writeBoolean, the counterpart of the readBoolean
        // used in isLoaded.
        ParcelUtils.writeBoolean(request, immersiveMode);
        this.transactOneWay(34, request);
    }

    @Override
    public final void destroy() throws RemoteException {
        Parcel request = this.obtainRequestParcel();
        this.transactOneWay(8, request);
    }

    @Override
    public final void setContextWrapper(ObjectWrapper wrapper) throws RemoteException {
        Parcel request = this.obtainRequestParcel();
        ParcelUtils.writeParcelable(request, wrapper);
        this.transactOneWay(11, request);
    }

    @Override
    public final boolean isLoaded()  {
        Parcel request = this.obtainRequestParcel();
        // Unlike the setters, this call waits for a reply parcel, which it must read and recycle.
        Parcel reply = this.transactForReply(5, request);
        boolean loaded = ParcelUtils.readBoolean(reply);
        // The flag has already been read, so recycling the reply here is safe and returns the
        // parcel to the pool.
        reply.recycle();
        return loaded;
    }

    @Override
    public final String getUserId() {
        Parcel request = this.obtainRequestParcel();
        Parcel reply = this.transactForReply(12, request);
        String userId = reply.readString();
        reply.recycle();
        return userId;
    }

    @Override
    public final void resume() throws RemoteException {
        Parcel request = this.obtainRequestParcel();
        this.transactOneWay(7, request);
    }

    @Override
    public final Bundle getMetadata() {
        Parcel request = this.obtainRequestParcel();
        Parcel reply = this.transactForReply(15, request);
        // Bundle.CREATOR rebuilds the metadata Bundle from the reply before the reply is recycled.
        Bundle metadata = ParcelUtils.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return metadata;
    }

    @Override
    public final void setAppContext(ObjectWrapper context) throws RemoteException {
        Parcel request = this.obtainRequestParcel();
        ParcelUtils.writeParcelable(request, context);
        // Code 10 is used only here; the nearby codes 9 and 11 belong to initialize and
        // setContextWrapper.
        this.transactOneWay(10, request);
    }
}
