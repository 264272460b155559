/*
 * Holds a single scope URI and carries it across a Parcel. CREATOR reads the object header, takes
 * the field with id 2 as the URI, skips every other field, and checks that it stopped at the
 * header's end. writeToParcel writes the URI as field 2 inside its own header.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import ads.AbstractSafeParcelable;
import ads.KeepAnnotation;
import ads.ParcelReader;
import ads.ParcelWriter;

/**
 * An access scope a client asks the service broker for, named by its scope URI.
 */
@KeepAnnotation
public final class Scope extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Scope> CREATOR = new Parcelable.Creator<Scope>() {
        @Override
        public Scope createFromParcel(Parcel parcel) {
            int end = ParcelReader.readObjectHeader(parcel);
            String scopeUri = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The low 16 bits of each field header give the field id; only id 2 is read.
                if ((header & 0xFFFF) == 2) {
                    scopeUri = ParcelReader.createString(parcel, header);
                } else {
                    // Unknown fields are skipped by their length so the read position stays
                    // aligned with the next header.
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new Scope(scopeUri);
        }

        @Override
        public Scope[] newArray(int size) {
            return new Scope[size];
        }
    };

    private final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, scopeUri);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
