/*
 * Moves a Singers through an Android parcel. write puts an int identity first and then, only for
 * an instance not yet seen in the given IdentityCollection, its id. read takes the int back and
 * either returns the instance already built for it or builds a new one and reads its id. Both
 * sides must keep this order, and one collection must span a whole parcel so that repeated
 * references come back as one object.
 */
package com.norretra.ios.service.repository.model.resp;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Singers, written and read the way ListRailsModel$$Parcelable hands it on.
 */
public class Singers$$Parcelable implements Parcelable {

    private Singers singers;

    public Singers$$Parcelable(Singers singers) {
        this.singers = singers;
    }

    public Singers getParcel() {
        return singers;
    }

    public static final Creator<Singers$$Parcelable> CREATOR = new Creator<Singers$$Parcelable>() {
        public Singers$$Parcelable createFromParcel(Parcel parcel) {
            return new Singers$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Singers$$Parcelable[] newArray(int size) {
            return new Singers$$Parcelable[size];
        }
    };

    public static Singers read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity that is still only reserved belongs to an object whose read has not yet
        // finished higher up this same read, so the read stops rather than hand out a half-built
        // Singers.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        }
        // The slot is reserved and filled before the id is read, so a nested read that meets this
        // object finds it marked as still being built.
        int reservation = identityMap.reserve();
        Singers singers = new Singers();
        identityMap.put(reservation, singers);
        // The id is read as a serializable to match writeSerializable, so a null Long comes back
        // as null.
        singers.setId((Long) parcel.readSerializable());
        identityMap.put(identity, singers);
        return singers;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(singers, parcel, flags, new IdentityCollection());
    }

    public static void write(Singers singers, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this instance was not yet written through this collection; any other value is
        // written alone and read back as a reference.
        int identity = identityMap.getKey(singers);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(singers));
            parcel.writeSerializable(singers.getId());
        }
    }

    public int describeContents() {
        return 0;
    }
}
