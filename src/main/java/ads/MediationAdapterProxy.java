/*
 * Turns each MediationAdapter call into a binder transaction on a remote object. Arguments are
 * written to a request parcel in a fixed order and sent under a code, and no reply is read for
 * commands. Queries send an empty request and read one binder, Bundle or boolean back. The remote
 * side reads the arguments in the same order, so reordering any write breaks the call. Returned
 * binders are wrapped in proxies, except custom template ads, which are accepted only as local
 * objects.
 */
package ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Client-side binder proxy of a MediationAdapter created by a remote AdapterCreator. Codes follow
 * the order of the MediationAdapter methods, 1 to 27. Template ads come back only from binders of
 * this process; a remote one gives null.
 */
public final class MediationAdapterProxy extends BinderProxyBase implements MediationAdapter {
    MediationAdapterProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
    }

    /** Starts a load request: the context wrapper first, then the ad request and ad unit id. */
    private Parcel loadRequest(ObjectWrapper context, ParcelableAdRequest adRequest, String adUnitId) {
        // Shared prefix of most load calls; callers append their own arguments after it.
        Parcel data = obtainRequestParcel();
        ParcelUtils.writeStrongInterface(data, context);
        ParcelUtils.writeParcelable(data, adRequest);
        data.writeString(adUnitId);
        return data;
    }

    private IBinder readBinder(int code) {
        // The reply is read and recycled before returning, so only the value outlives it.
        Parcel reply = transactForReply(code, obtainRequestParcel());
        // A binder written as null reads back as null; the getters below check for that.
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder;
    }

    private Bundle readBundle(int code) {
        Parcel reply = transactForReply(code, obtainRequestParcel());
        Bundle bundle = ParcelUtils.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle;
    }

    private boolean readBoolean(int code) {
        Parcel reply = transactForReply(code, obtainRequestParcel());
        boolean value = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return value;
    }

    @Override
    public final void initialize(ObjectWrapper context, IMediationRewardedAdListener adListener,
                                 List<String> mediationAdUnitIds) throws RemoteException {
        Parcel data = obtainRequestParcel();
        ParcelUtils.writeStrongInterface(data, context);
        ParcelUtils.writeStrongInterface(data, adListener);
        data.writeStringList(mediationAdUnitIds);
        // Unlike the load calls, code 1 writes no ad request; the context is followed by the
        // listener and the id list.
        transactOneWay(1, data);
    }

    @Override
    public final void loadInterstitialAdWithJson(ObjectWrapper context, ParcelableAdRequest adRequest, String adUnitId,
                                                 String mediationAdUnitId, MediationAdapterListener adListener)
            throws RemoteException {
        Parcel data = loadRequest(context, adRequest, adUnitId);
        // Here the mediation ad unit id goes before the listener; code 4 writes them the other way
        // round.
        data.writeString(mediationAdUnitId);
        ParcelUtils.writeStrongInterface(data, adListener);
        transactOneWay(2, data);
    }

    @Override
    public final void loadNativeAd(ObjectWrapper context, ParcelableAdRequest adRequest, String adUnitId,
                                   String mediationAdUnitId, MediationAdapterListener adListener,
                                   ParcelableConfig extras, List<String> nativeAdTemplates) throws RemoteException {
        // Code 3 extends the code 2 layout with the extras and the native template names.
        Parcel data = loadRequest(context, adRequest, adUnitId);
        data.writeString(mediationAdUnitId);
        ParcelUtils.writeStrongInterface(data, adListener);
        ParcelUtils.writeParcelable(data, extras);
        data.writeStringList(nativeAdTemplates);
        transactOneWay(3, data);
    }

    @Override
    public final void initialize(ObjectWrapper context, ParcelableAdRequest adRequest, String adUnitId,
                                 IMediationRewardedAdListener adListener, String mediationAdUnitId)
            throws RemoteException {
        Parcel data = loadRequest(context, adRequest, adUnitId);
        // The listener precedes the mediation ad unit id, unlike codes 2 and 3.
        ParcelUtils.writeStrongInterface(data, adListener);
        data.writeString(mediationAdUnitId);
        transactOneWay(4, data);
    }

    @Override
    public final void loadInterstitialAd(ObjectWrapper context, ParcelableAdRequest adRequest, String adUnitId,
                                         MediationAdapterListener adListener) throws RemoteException {
        Parcel data = loadRequest(context, adRequest, adUnitId);
        // Code 5 is the code 2 layout without the mediation ad unit id.
        ParcelUtils.writeStrongInterface(data, adListener);
        transactOneWay(5, data);
    }

    @Override
    public final void loadBannerAdWithJson(ObjectWrapper context, AdConfigParcel adConfigParcel,
                                           ParcelableAdRequest adRequest, String adUnitId, String mediationAdUnitId,
                                           MediationAdapterListener adListener) throws RemoteException {
        // Banner loads put the ad size configuration between the context and the request, so they
        // cannot use loadRequest.
        Parcel data = obtainRequestParcel();
        ParcelUtils.writeStrongInterface(data, context);
        ParcelUtils.writeParcelable(data, adConfigParcel);
        ParcelUtils.writeParcelable(data, adRequest);
        data.writeString(adUnitId);
        data.writeString(mediationAdUnitId);
        ParcelUtils.writeStrongInterface(data, adListener);
        transactOneWay(6, data);
    }

    @Override
    public final void loadBannerAd(ObjectWrapper context, AdConfigParcel adConfigParcel, ParcelableAdRequest adRequest,
                                   String adUnitId, MediationAdapterListener adListener) throws RemoteException {
        // Same layout as code 6, without the mediation ad unit id.
        Parcel data = obtainRequestParcel();
        ParcelUtils.writeStrongInterface(data, context);
        ParcelUtils.writeParcelable(data, adConfigParcel);
        ParcelUtils.writeParcelable(data, adRequest);
        data.writeString(adUnitId);
        ParcelUtils.writeStrongInterface(data, adListener);
        transactOneWay(7, data);
    }

    @Override
    public final void setImmersiveMode(boolean mode) throws RemoteException {
        Parcel data = obtainRequestParcel();
        ParcelUtils.writeBoolean(data, mode);
        transactOneWay(8, data);
    }

    @Override
    public final void showInterstitial() throws RemoteException {
        // Commands without arguments send the parcel from obtainRequestParcel unchanged.
        transactOneWay(9, obtainRequestParcel());
    }

    @Override
    public final void loadAd(ParcelableAdRequest adRequest, String adUnitId) throws RemoteException {
        Parcel data = obtainRequestParcel();
        ParcelUtils.writeParcelable(data, adRequest);
        data.writeString(adUnitId);
        // Codes 10 and 11 send the request without a context or listener; 11 adds one more string.
        transactOneWay(10, data);
    }

    @Override
    public final void loadAd(ParcelableAdRequest adRequest, String adUnitId, String extra) throws RemoteException {
        Parcel data = obtainRequestParcel();
        ParcelUtils.writeParcelable(data, adRequest);
        data.writeString(adUnitId);
        data.writeString(extra);
        transactOneWay(11, data);
    }

    @Override
    public final void setContext(ObjectWrapper context) throws RemoteException {
        Parcel data = obtainRequestParcel();
        ParcelUtils.writeStrongInterface(data, context);
        transactOneWay(12, data);
    }

    @Override
    public final boolean isInitialized() {
        // Codes 13 and 14 are queries: they wait for the reply and read a boolean from it.
        return readBoolean(13);
    }

    @Override
    public final boolean isReady() {
        return readBoolean(14);
    }

    @Override
    public final void pause() throws RemoteException {
        // Codes 15 to 18 carry pause, resume, destroy and stop with no arguments.
        transactOneWay(15, obtainRequestParcel());
    }

    @Override
    public final void resume() throws RemoteException {
        transactOneWay(16, obtainRequestParcel());
    }

    @Override
    public final void destroy() throws RemoteException {
        transactOneWay(17, obtainRequestParcel());
    }

    @Override
    public final void stop() throws RemoteException {
        transactOneWay(18, obtainRequestParcel());
    }

    @Override
    public final ObjectWrapper getView() {
        return ObjectWrapper.ObjectWrapperFactory.asInterface(readBinder(19));
    }

    @Override
    public final Bundle getAdMetadata() {
        return readBundle(20);
    }

    @Override
    public final NativeCustomTemplateAd getNativeExtras() {
        IBinder binder = readBinder(21);
        // queryLocalInterface returns an object only when the binder lives in this process, so a
        // remote template ad ends as null.
        IInterface local = binder == null ? null
                : binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
        // The instanceof check also turns an object of another type under that descriptor into
        // null.
        return local instanceof NativeCustomTemplateAd ? (NativeCustomTemplateAd) local : null;
    }

    @Override
    public final NativeAppInstallAdMapper getInterstitialExtras() {
        IBinder binder = readBinder(22);
        // Any non-null binder is wrapped in a proxy without checking its descriptor, and null
        // stays null; codes 23 and 25 follow the same rule.
        return binder == null ? null : new NativeAppInstallAdMapperProxy(binder);
    }

    @Override
    public final NativeContentAdMapper getAdapterInfo() {
        IBinder binder = readBinder(23);
        return binder == null ? null : new NativeContentAdMapperProxy(binder);
    }

    @Override
    public final AdChoicesInfo getAppEventListener() {
        // Unlike the mapper getters, this passes the binder to the factory whether or not it is
        // null.
        return AdChoicesInfoFactory.asInterface(readBinder(24));
    }

    @Override
    public final UnifiedNativeAdMapper getVideoController() {
        IBinder binder = readBinder(25);
        return binder == null ? null : new UnifiedNativeAdMapperProxy(binder);
    }

    @Override
    public final Bundle getResponseExtras() {
        // Codes 20, 26 and 27 each read a Bundle through ParcelUtils.readParcelable with
        // Bundle.CREATOR.
        return readBundle(26);
    }

    @Override
    public final Bundle getExtras() {
        return readBundle(27);
    }
}
