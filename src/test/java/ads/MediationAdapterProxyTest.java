/*
 * Puts a recording Binder behind MediationAdapterProxy and checks the parcel each call writes. The
 * fake side reads the arguments in a fixed order for each transaction code and records the code
 * and every value it reads. A proxy that writes in the wrong order or with the wrong type
 * therefore shows up as a wrong value or a failed read.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The mediation adapter's binder proxy writes each call's arguments in the order its method
 * declares them, as the adapter's side reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class MediationAdapterProxyTest {
    /**
     * enforceInterface on the fake side throws if the proxy wrote a different interface token.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.mediation.client.IMediationAdapter";

    @Test
    public void bannerAndPlainLoadsWriteTheirArgumentsInDeclaredOrder() throws Exception {
        final List<Object> read = new ArrayList<>();
        Binder adapterSide = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(DESCRIPTOR);
                read.add(code);
                // Code 7 is read as a binder, the ad configuration, the request and the unit id;
                // any other code is read as the request, the unit id and one more string.
                if (code == 7) {
                    read.add(data.readStrongBinder());
                    read.add(ParcelUtils.readParcelable(data, AdConfigParcel.CREATOR));
                    read.add(ParcelUtils.readParcelable(data, ParcelableAdRequest.CREATOR));
                    read.add(data.readString());
                } else {
                    read.add(ParcelUtils.readParcelable(data, ParcelableAdRequest.CREATOR));
                    read.add(data.readString());
                    read.add(data.readString());
                }
                // Writes the no-exception marker so the proxy reads the reply as a success.
                reply.writeNoException();
                return true;
            }
        };
        Context context = RuntimeEnvironment.getApplication();
        ParcelableAdRequest request = AdRequestFactory.createRequest(context, new AdRequestBuilder2().build());
        MediationAdapterProxy proxy = new MediationAdapterProxy(adapterSide);

        proxy.loadBannerAd(null, new AdConfigParcel(context, AdSize.BANNER), request, "unit", null);
        assertEquals(7, read.get(0));
        // The null listener given to loadBannerAd arrives as a null binder.
        assertNull(read.get(1));
        // AdSize.BANNER is 320 wide, so the configuration parcel was read back in the right place.
        assertEquals(320, ((AdConfigParcel) read.get(2)).width);
        assertNotNull(read.get(3));
        assertEquals("unit", read.get(4));

        read.clear();
        proxy.loadAd(request, "unit", "extra");
        assertEquals(11, read.get(0));
        assertNotNull(read.get(1));
        assertEquals("unit", read.get(2));
        assertEquals("extra", read.get(3));
    }
}
