/*
 * Client side of the adapter-creator Binder interface. Each method writes its string argument into
 * a request parcel, sends it under a fixed transaction code and reads the reply. Codes 1, 2 and 3
 * select createAdapter, supportsAdapter and getVersionInfo, matching the switch in
 * AdapterCreatorStub, and each reply parcel is recycled once its value has been read.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * A proxy for the client side of the {@link AdapterCreator} Binder interface.
 *
 * @see AdapterCreator
 */
public final class AdapterCreatorProxy
    extends BinderProxyBase
    implements AdapterCreator {

  /**
   * Uses the same descriptor string that AdapterCreatorStub passes to its base class.
   */
  AdapterCreatorProxy(IBinder remote) {
    super(remote,
        "com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
  }

  @Override
  public final MediationAdapter createAdapter(String version) {
    Parcel data = obtainRequestParcel();
    data.writeString(version);
    Parcel result = transactForReply(1, data);
    IBinder iBinder = result.readStrongBinder();
    MediationAdapter mediationAdapter = null;
    // A null binder in the reply gives a null adapter. Otherwise an object already in this process
    // is used directly, and any other binder is wrapped in MediationAdapterProxy.
    if (iBinder != null) {
      IInterface iinterface =
          iBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");

      mediationAdapter =
          iinterface instanceof MediationAdapter
              ? (MediationAdapter) iinterface
              : new MediationAdapterProxy(iBinder);
    }

    result.recycle();
    return mediationAdapter;
  }

  @Override
  public final VersionInfo getVersionInfo(String version) {
    Parcel data = obtainRequestParcel();
    data.writeString(version);
    Parcel result = transactForReply(3, data);
    VersionInfo versionInfo = VersionInfoStub.asInterface(result.readStrongBinder());
    result.recycle();
    return versionInfo;
  }

  @Override
  public final boolean supportsAdapter(String version) {
    Parcel data = obtainRequestParcel();
    data.writeString(version);

    Parcel result = transactForReply(2, data);
    boolean exists = ParcelUtils.readBoolean(result);
    result.recycle();
    return exists;
  }

}
