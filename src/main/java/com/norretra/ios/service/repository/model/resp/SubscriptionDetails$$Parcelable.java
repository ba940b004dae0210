/*
 * Writes a SubscriptionDetails into an Android Parcel and rebuilds it, so the object can pass
 * through Parcelable-based APIs. write emits an id from the IdentityCollection, then the price
 * string, then the details list as a count followed by each string. read consumes the same values
 * in the same order, so the two methods must change together. CREATOR starts each read with a
 * fresh collection, and getParcel returns the wrapped object.
 */
package com.norretra.ios.service.repository.model.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class SubscriptionDetails$$Parcelable implements Parcelable {
  private SubscriptionDetails subscriptionDetails;

  /**
   * Android finds this static field by name when unmarshalling; newArray only allocates an empty
   * array.
   */
  public static final Parcelable.Creator<SubscriptionDetails$$Parcelable> CREATOR
      = new Creator<SubscriptionDetails$$Parcelable>() {
    @Override public SubscriptionDetails$$Parcelable createFromParcel(Parcel parcel) {
      return new SubscriptionDetails$$Parcelable(
          read(parcel, new IdentityCollection()));
    }

    @Override public SubscriptionDetails$$Parcelable[] newArray(int size) {
      return new SubscriptionDetails$$Parcelable[size];
    }
  };

  public SubscriptionDetails$$Parcelable(SubscriptionDetails subscriptionDetails) {
    this.subscriptionDetails = subscriptionDetails;
  }

  /**
   * Returns 0 because no file descriptors are written.
   */
  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    // A new IdentityCollection is created per top-level write, matched by the new one in createFromParcel.
    write(subscriptionDetails, parcel, flags, new IdentityCollection());
  }

  public static void write(SubscriptionDetails subscriptionDetails, Parcel parcel, int flags, IdentityCollection identityMap) {
    // an instance that was already written is stored only by its id
    int identity = identityMap.getKey(subscriptionDetails);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put assigns the new id and returns it, and that id is written ahead of the fields so the
      // reader can key the rebuilt instance by it.
      parcel.writeInt(identityMap.put(subscriptionDetails));
      parcel.writeString(subscriptionDetails.getPrice());
      // A null list is written as -1 so read can tell it from an empty one: null gives -1, an
      // empty list gives 0, and ["a","b"] gives 2, "a", "b".
      if (subscriptionDetails.getDetails() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(subscriptionDetails.getDetails().size());
        for (String details : subscriptionDetails.getDetails()) {
          parcel.writeString(details);
        }
      }
    }
  }

  public static SubscriptionDetails read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // a known id either points to an instance being built (a cycle) or to one already read
    if (identityMap.containsKey(identity)) {
      if(identityMap.isReserved(identity)){
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (SubscriptionDetails) identityMap.get(identity);
      }
    }
    // The new instance is registered under a reserved key before its fields are read, then filed
    // under the id from the parcel once complete.
    int key = identityMap.reserve();
    SubscriptionDetails subscriptionDetails = new SubscriptionDetails();
    identityMap.put(key, subscriptionDetails);
    subscriptionDetails.setPrice(parcel.readString());
    int size = parcel.readInt();
    ArrayList<String> list;
    if (size < 0) {
      list = null;
    } else {
      list = new ArrayList<String>(size);
      for (int i=0; i<size; i++) {
        String string = parcel.readString();
        list.add(string);
      }
    }
    subscriptionDetails.setDetails(list);
    identityMap.put(identity, subscriptionDetails);
    return subscriptionDetails;
  }

  public Object getParcelObject() {
    return getParcel();
  }

  public SubscriptionDetails getParcel() {
    return subscriptionDetails;
  }

}
