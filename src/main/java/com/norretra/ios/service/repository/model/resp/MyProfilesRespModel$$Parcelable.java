/*
 * Lets a MyProfilesRespModel travel through an Android Parcel. writeToParcel calls write, which
 * emits an identity number and then the fields in a fixed order. CREATOR calls read, which takes
 * them back in the same order and rebuilds the object through its setters. In each direction an
 * IdentityCollection maps identity numbers to instances, so an instance met twice in one pass is
 * written only as its number and read back as the same object. The field order in read and write
 * must stay identical, or every later value lands in the wrong field.
 */
package com.norretra.ios.service.repository.model.resp;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class MyProfilesRespModel$$Parcelable implements Parcelable {

    private MyProfilesRespModel model;

    public MyProfilesRespModel$$Parcelable(MyProfilesRespModel myProfilesRespModel) {
        this.model = myProfilesRespModel;
    }

    /**
     * Android rebuilds the object through this static CREATOR field. Each top-level read starts
     * with a fresh IdentityCollection.
     */
    public static final Creator<MyProfilesRespModel$$Parcelable> CREATOR = new Creator<MyProfilesRespModel$$Parcelable>() {
        public MyProfilesRespModel$$Parcelable createFromParcel(Parcel parcel) {
            return new MyProfilesRespModel$$Parcelable(MyProfilesRespModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public MyProfilesRespModel$$Parcelable[] newArray(int size) {
            return new MyProfilesRespModel$$Parcelable[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * A fresh IdentityCollection per call means shared instances are tracked only within this one
     * write.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        write(model, parcel, flags, new IdentityCollection());
    }

    /**
     * Reads the identity first. A known, fully built identity returns the stored instance. A known
     * identity that is only reserved means the object is needed while it is still being built,
     * which cannot be resolved, so it throws.
     */
    public static MyProfilesRespModel read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (MyProfilesRespModel) identityCollection.get(identity);
            }
        } else {
            // Reserves a slot and registers the new instance before any field is read, so a nested
            // reference back to it would be found.
            int nextId = identityCollection.reserve();
            MyProfilesRespModel myProfilesRespModel = new MyProfilesRespModel();
            identityCollection.put(nextId, myProfilesRespModel);
            myProfilesRespModel.setPreferredLanguage(parcel.readLong());
            myProfilesRespModel.setAvatarId(parcel.readLong());
            myProfilesRespModel.setName(parcel.readString());
            myProfilesRespModel.setTypeId(parcel.readLong());
            myProfilesRespModel.setId(parcel.readLong());
            myProfilesRespModel.setAvatar(parcel.readString());
            myProfilesRespModel.setType(parcel.readString());
            // Booleans travel as ints: 1 means true, and any other value means false.
            myProfilesRespModel.setMasterProfile(parcel.readInt() == 1);
            // A nullable Boolean takes up to two ints. A negative marker means null, and no second
            // int follows; otherwise a second int of 1 means true. For example, -1 gives null,
            // while 1 followed by 0 gives false.
            myProfilesRespModel.setHasPin(parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1));
            // Also stores the instance under the identity read from the parcel, so later
            // occurrences of that number resolve to it.
            identityCollection.put(identity, myProfilesRespModel);
            return myProfilesRespModel;
        }
    }

    public static void write(MyProfilesRespModel myProfilesRespModel, Parcel parcel, int i, IdentityCollection identityCollection) {
        // getKey gives -1 for an instance not yet written in this pass. Any other value means only
        // the number is written, which matches the branch in read that returns the stored
        // instance.
        int identity = identityCollection.getKey(myProfilesRespModel);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCollection.put(myProfilesRespModel));
        parcel.writeLong(myProfilesRespModel.getPreferredLanguage());
        parcel.writeLong(myProfilesRespModel.getAvatarId());
        parcel.writeString(myProfilesRespModel.getName());
        parcel.writeLong(myProfilesRespModel.getTypeId());
        parcel.writeLong(myProfilesRespModel.getId());
        parcel.writeString(myProfilesRespModel.getAvatar());
        parcel.writeString(myProfilesRespModel.getType());
        parcel.writeInt(myProfilesRespModel.isMasterProfile() ? 1 : 0);
        // For null, writes -1 and stops; otherwise writes 1 as a marker and then the value,
        // mirroring read.
        if (myProfilesRespModel.getHasPin() == null) {
            parcel.writeInt(-1);
            return;
        }

        parcel.writeInt(1);
        parcel.writeInt(myProfilesRespModel.getHasPin() ? 1 : 0);
    }

    public MyProfilesRespModel getParcel() {
        return model;
    }

    /**
     * Returns the same instance as getParcel, typed as Object.
     */
    public Object getParcel_2() {
        return getParcel();
    }
}
