/*
 * Lets a DrawerCategory travel through an Android Parcel by wrapping it and writing or reading its
 * fields in a fixed order. Each object is preceded by an identity number from an
 * IdentityCollection. write emits only that number when the tracker has already seen the object.
 * read returns the already-built instance for a known number, so repeated references come back as
 * one object. CREATOR and writeToParcel each start with a fresh tracker.
 */
package com.norretra.ios.service.repository.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class DrawerCategory$$Parcelable implements Parcelable {


    private DrawerCategory drawerCategory;

    public DrawerCategory$$Parcelable(DrawerCategory drawerCategory) {
        this.drawerCategory = drawerCategory;
    }

    public DrawerCategory getParcel() {
        return drawerCategory;
    }

    public static final Creator<DrawerCategory$$Parcelable> CREATOR = new Creator<DrawerCategory$$Parcelable>() {
        public DrawerCategory$$Parcelable createFromParcel(Parcel parcel) {
            return new DrawerCategory$$Parcelable(DrawerCategory$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public DrawerCategory$$Parcelable[] newArray(int size) {
            return new DrawerCategory$$Parcelable[size];
        }
    };

    public static DrawerCategory read(Parcel parcel, IdentityCollection identityTracker) {
        DrawerCategory category;
        int identity = parcel.readInt();
        // A known identity that is still only reserved means this object is being read again
        // before its own reading has finished, which cannot be resolved, so reading stops with an
        // exception.
        if (identityTracker.containsKey(identity)) {
            if (identityTracker.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DrawerCategory) identityTracker.get(identity);
        }
        // Reserving a slot and registering the new instance before its fields are read marks it as
        // in progress for the check above.
        int token = identityTracker.reserve();
        category = new DrawerCategory();
        identityTracker.put(token, category);
        // Fields

        category.setMenuLogo(parcel.readString());
        // Field order must match write exactly: menu logo, icon, id, title, url. A change on one
        // side must be mirrored on the other or every later value is read into the wrong field.
        category.setIcon(parcel.readInt());
        category.setId(parcel.readString());
        category.setTitle(parcel.readString());
        category.setUrl(parcel.readString());


        // End fields
        identityTracker.put(identity, category);
        return category;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(drawerCategory, parcel, flags, new IdentityCollection());
    }

    public static void write(DrawerCategory drawerCategory, Parcel parcel, int flags, IdentityCollection identityTracker) {
        // -1 means this tracker has not seen the object yet; any other value is the identity it
        // was given earlier, and only that number is written.
        int identityx = identityTracker.getKey(drawerCategory);
        if (identityx != -1) {
            parcel.writeInt(identityx);
        } else {
            int identity = identityTracker.put(drawerCategory);
            parcel.writeInt(identity);

            parcel.writeString(drawerCategory.getMenuLogo());
            parcel.writeInt(drawerCategory.getIcon());
            parcel.writeString(drawerCategory.getId());
            parcel.writeString(drawerCategory.getTitle());
            parcel.writeString(drawerCategory.getUrl());
        }
    }

    public int describeContents() {
        return 0;
    }

}
