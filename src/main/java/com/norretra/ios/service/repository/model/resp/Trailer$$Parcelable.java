/*
 * Moves a Trailer through an Android parcel. The wire shape is an int identity, then the path
 * string, but the path goes only with the first write of an instance in one IdentityCollection.
 * read returns the object already built for a repeated identity, or creates a Trailer and reads
 * its path. Writer and reader must agree on this order and share one collection per parcel.
 */
package com.norretra.ios.service.repository.model.resp;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Trailer, written and read the way ListRailsModel$$Parcelable hands it on.
 */
public class Trailer$$Parcelable implements Parcelable {

    private Trailer trailer;

    public Trailer$$Parcelable(Trailer trailer) {
        this.trailer = trailer;
    }

    public Trailer getParcel() {
        return trailer;
    }

    public static final Creator<Trailer$$Parcelable> CREATOR = new Creator<Trailer$$Parcelable>() {
        public Trailer$$Parcelable createFromParcel(Parcel parcel) {
            return new Trailer$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Trailer$$Parcelable[] newArray(int size) {
            return new Trailer$$Parcelable[size];
        }
    };

    public static Trailer read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A reserved but unfinished identity means the object is still being rebuilt further up
        // this read, so the read throws instead of returning it half filled.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        }
        // The reservation is recorded before setPath so that a loop back to this object is caught.
        int reservation = identityMap.reserve();
        Trailer trailer = new Trailer();
        identityMap.put(reservation, trailer);
        // readString pairs with writeString and gives back null for a null path.
        trailer.setPath(parcel.readString());
        identityMap.put(identity, trailer);
        return trailer;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(trailer, parcel, flags, new IdentityCollection());
    }

    public static void write(Trailer trailer, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A value other than -1 marks a Trailer already written in this collection, so only its
        // identity goes out.
        int identity = identityMap.getKey(trailer);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(trailer));
            parcel.writeString(trailer.getPath());
        }
    }

    public int describeContents() {
        return 0;
    }
}
