package com.norretra.ios.service.repository.model.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import n7.a_2;
import n7.c_2;

/**
 * Each instance goes into the parcel as an int id and then, only the first time it appears, the
 * price string and the details list. read() must consume values in exactly this order.
 */
public class SubscriptionDetails$$Parcelable implements Parcelable {
  private SubscriptionDetails subscriptionDetails;

  public static final Parcelable.Creator<SubscriptionDetails$$Parcelable> CREATOR
      = new Creator<SubscriptionDetails$$Parcelable>() {
    @Override public SubscriptionDetails$$Parcelable createFromParcel(Parcel parcel) {
      return new SubscriptionDetails$$Parcelable(
          read(parcel, new a_2()));
    }

    @Override public SubscriptionDetails$$Parcelable[] newArray(int size) {
      return new SubscriptionDetails$$Parcelable[size];
    }
  };

  public SubscriptionDetails$$Parcelable(SubscriptionDetails subscriptionDetails) {
    this.subscriptionDetails = subscriptionDetails;
  }

  @Override public int describeContents() {
    // Returns 0 because the parcel carries no file descriptors.
    return 0;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    // A new a_2 is created per top-level write, matched by the new one in createFromParcel.
    write(subscriptionDetails, parcel, flags, new a_2());
  }

  public static void write(SubscriptionDetails subscriptionDetails, Parcel parcel, int flags, a_2 identityMap) {
    // an instance that was already written is stored only by its id
    int identity = identityMap.c(subscriptionDetails);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.e(subscriptionDetails));
      parcel.writeString(subscriptionDetails.getPrice());
      // A count of -1 stands for a null list and 0 for an empty one, so read() can tell them
      // apart.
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

  public static SubscriptionDetails read(Parcel parcel, a_2 identityMap) {
    int identity = parcel.readInt();
    // a known id either points to an instance being built (a cycle) or to one already read
    if (identityMap.a(identity)) {
      if(identityMap.d(identity)){
        throw new c_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (SubscriptionDetails) identityMap.b(identity);
      }
    }
    int key = identityMap.g();
    SubscriptionDetails subscriptionDetails = new SubscriptionDetails();
    identityMap.f(key, subscriptionDetails);
    subscriptionDetails.setPrice(parcel.readString());
    int size = parcel.readInt();
    ArrayList<String> list;
    // Any negative count restores null. The strings inside a list may themselves be null, since
    // writeString and readString carry null through.
    if (size < 0) {
      list = null;
    } else {
      // Capacity is preset from the count already written.
      list = new ArrayList<String>(size);
      for (int i=0; i<size; i++) {
        String string = parcel.readString();
        list.add(string);
      }
    }
    subscriptionDetails.setDetails(list);
    identityMap.f(identity, subscriptionDetails);
    return subscriptionDetails;
  }

  public Object getParcelObject() {
    return getParcel();
  }

  public SubscriptionDetails getParcel() {
    return subscriptionDetails;
  }

}
