/*
 * Round-trips safe parcels through a real Parcel: writeToParcel writes, the position is rewound,
 * and the class's CREATOR reads. Other tests build parcels by hand with ParcelWriter, or corrupt
 * written ones in place. These check that unknown field ids are skipped and that bad headers or
 * sizes throw BadParcelableException.
 */
package ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.location.Location;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Safe parcels written by writeToParcel and read back by their creators. */
@RunWith(RobolectricTestRunner.class)
public class SafeParcelTest {

    /**
     * The rewind is needed because writing leaves the position at the end; the parcel is recycled
     * even if reading throws.
     */
    private static <T> T roundTrip(Parcelable written, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            written.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    private static Bundle bundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    @Test
    public void requestWithEveryFieldKindReadsBackEqual() {
        Location location = new Location("gps");
        location.setLatitude(51.5);
        location.setLongitude(-0.12);
        // Every argument differs from its type's default, so a field that is dropped or read into
        // the wrong slot fails one of the checks below.
        ParcelableAdRequest request = new ParcelableAdRequest(8, 1234567890123L,
                bundle("extra", "e"), 2, List.of("word", "game"), true, 35, true, "https://x.test/",
                new StringParcel("320x50"), location, "unit-1", bundle("med", "m"),
                bundle("pub", "p"), List.of("cat"), "source", "agent", true);

        ParcelableAdRequest read = roundTrip(request, ParcelableAdRequest.CREATOR);

        assertEquals(8, read.versionCode);
        assertEquals(1234567890123L, read.timestamp);
        assertEquals("e", read.extras.getString("extra"));
        assertEquals(2, read.requestType);
        assertEquals(List.of("word", "game"), read.keywords);
        assertTrue(read.useTestAds && read.tagForChildDirected && read.forceNewRequest);
        assertEquals(35, read.sdkVersion);
        assertEquals("https://x.test/", read.contentUrl);
        assertEquals("320x50", read.adSize.value);
        // A delta of 0 demands the doubles come back exactly.
        assertEquals(51.5, read.location.getLatitude(), 0);
        assertEquals(-0.12, read.location.getLongitude(), 0);
        assertEquals("unit-1", read.adUnitId);
        assertEquals("m", read.mediationExtras.getString("med"));
        assertEquals("p", read.publisherExtras.getString("pub"));
        assertEquals(List.of("cat"), read.categoryExclusions);
        assertEquals("source", read.contentSource);
        assertEquals("agent", read.requestAgent);
    }

    @Test
    public void arraysReadBackAndNullFieldsStayNull() {
        // Arguments in the order the assertions read them: enabled, label, count, payload, names,
        // values, muted, timestamp.
        AdOptionsParcelable options = new AdOptionsParcelable(true, "label", -7,
                new byte[] {1, 0, -1}, new String[] {"a", "b"}, new String[] {"1", "2"}, true, -5L);
        AdOptionsParcelable read = roundTrip(options, AdOptionsParcelable.CREATOR);
        assertTrue(read.enabled && read.muted);
        assertEquals("label", read.label);
        assertEquals(-7, read.count);
        assertArrayEquals(new byte[] {1, 0, -1}, read.payload);
        assertArrayEquals(new String[] {"a", "b"}, read.names);
        assertArrayEquals(new String[] {"1", "2"}, read.values);
        assertEquals(-5L, read.timestamp);

        // Null strings and arrays must read back as null, not as empty values.
        AdOptionsParcelable empty = roundTrip(
                new AdOptionsParcelable(false, null, 0, null, null, null, false, 0L),
                AdOptionsParcelable.CREATOR);
        assertFalse(empty.enabled);
        assertNull(empty.label);
        assertNull(empty.payload);
        assertNull(empty.names);
    }

    @Test
    public void unknownFieldsAreSkipped() {
        Parcel parcel = Parcel.obtain();
        // The fields 99 and 98 are unknown to this reader and come before the known field 2, so
        // skipping them must land exactly on the label.
        int object = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 99, "from a newer writer");
        ParcelWriter.writeLong(parcel, 98, 1L);
        ParcelWriter.writeString(parcel, 2, "known");
        ParcelWriter.finishObjectHeader(parcel, object);
        parcel.setDataPosition(0);
        AdOptionsParcelable read =
                AdOptionsParcelable.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("known", read.label);
    }

    @Test
    public void malformedParcelsAreRejected() throws Exception {
        // Ends early: the object's size runs past the end of the data.
        Parcel truncated = written();
        // Offset 4 is overwritten with the parcel's whole data size, a length that cannot fit in
        // the bytes after it.
        truncated.setDataPosition(4);
        truncated.writeInt(truncated.dataSize());
        assertRejected(truncated);
        // Bad header: not the object header id.
        Parcel badHeader = written();
        badHeader.setDataPosition(0);
        badHeader.writeInt(0xFFFF0000 | 20292);
        assertRejected(badHeader);
        // A fixed-size field whose size does not match its kind.
        Parcel wrongSize = Parcel.obtain();
        int object = ParcelWriter.beginObjectHeader(wrongSize, 20293);
        // A field header word holds the size in its high 16 bits and the field id in its low 16:
        // field 3 claims 8 bytes and 8 bytes of a long follow, so only the size-to-kind match is
        // wrong.
        wrongSize.writeInt((8 << 16) | 3);
        wrongSize.writeLong(1L);
        ParcelWriter.finishObjectHeader(wrongSize, object);
        assertRejected(wrongSize);
    }

    /**
     * A valid parcel, left with its position at the end; the malformed cases edit it in place.
     */
    private static Parcel written() {
        Parcel parcel = Parcel.obtain();
        new AdOptionsParcelable(true, "label", 1, new byte[8], null, null, false, 2L)
                .writeToParcel(parcel, 0);
        return parcel;
    }

    /** Reads on another thread: a reader that trusts a bad size loops past the data. */
    private static void assertRejected(Parcel parcel) throws Exception {
        parcel.setDataPosition(0);
        ExecutorService reader = Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task);
            thread.setDaemon(true);
            return thread;
        });
        try {
            // get waits at most 5 seconds, and a TimeoutException escapes the test and fails it;
            // the daemon thread cannot keep the JVM alive if the read never returns.
            reader.submit(() -> AdOptionsParcelable.CREATOR.createFromParcel(parcel)).get(5, TimeUnit.SECONDS);
            fail("malformed parcel was read");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof BadParcelableException);
        } finally {
            // shutdownNow interrupts a reader still running after a timeout.
            reader.shutdownNow();
        }
    }
}
