/*
 * Writes a SubscriptionsRespModel into an Android Parcel and rebuilds it from one. writeToParcel
 * and the CREATOR each start an empty IdentityCollection. They hand it to the static write and
 * read, which also pass it to the SubscriptionDetails wrapper, so an instance met a second time is
 * stored only as its integer key. read must consume values in exactly the order write produces
 * them. Each nullable number or flag is a marker int (-1 for null, 1 for present) followed by the
 * value, while strings and the primitive labelIndicatorId are written directly.
 */
package com.norretra.ios.service.repository.model.resp;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Implementing ParcelWrapper as well as Parcelable lets generic Parceler code recover the wrapped
 * model through getParcel.
 */
public class SubscriptionsRespModel$$Parcelable implements Parcelable, ParcelWrapper<com.norretra.ios.service.repository.model.resp.SubscriptionsRespModel> {

    private com.norretra.ios.service.repository.model.resp.SubscriptionsRespModel subscriptionsRespModel;

    /**
     * The reference is kept as given; callers wrap a model before writing, and createFromParcel
     * wraps the model that read just rebuilt.
     */
    public SubscriptionsRespModel$$Parcelable(com.norretra.ios.service.repository.model.resp.SubscriptionsRespModel subscriptionsRespModel) {
        this.subscriptionsRespModel = subscriptionsRespModel;
    }


@Override
public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per top-level write means key sharing only spans this model and
        // the objects reached from it.
        write(subscriptionsRespModel, parcel, flags, new IdentityCollection());
        }

/**
 * Writes one model using identityMap to track instances already written in this pass; on a first
 * visit the key returned by put is written, then every field in a fixed order, with
 * SubscriptionDetails handed to its own wrapper with the same map and flags.
 */
public static void write(com.norretra.ios.service.repository.model.resp.SubscriptionsRespModel subscriptionsRespModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet in the map; any other value means it was written
        // earlier in this pass, so only its key goes out and read later returns the cached object.
        int identity = identityMap.getKey(subscriptionsRespModel);
        if (identity != -1) {
                parcel.writeInt(identity);
                } else {
                // The model is registered before its fields are written, so a reference back to it
                // reached through SubscriptionDetails would be found by getKey and written as a
                // key.
                parcel.writeInt(identityMap.put(subscriptionsRespModel));
                parcel.writeString(subscriptionsRespModel.getEndDate());
        // Nullable Integer pattern: maxProfiles = 3 writes 1 then 3, while null writes only -1,
        // and read checks the marker so it skips the second int for null.
        if (subscriptionsRespModel.getMaxProfiles() == null) {
        parcel.writeInt(-1);
        } else {
        parcel.writeInt(1);
        parcel.writeInt(subscriptionsRespModel.getMaxProfiles());
        }
        parcel.writeString(subscriptionsRespModel.getType());
        // Booleans use the same marker and then encode true as 1 and false as 0; isActive = false
        // writes 1, 0 and reads back false because 0 == 1 is false.
        if (subscriptionsRespModel.getIsActive() == null) {
        parcel.writeInt(-1);
        } else {
        parcel.writeInt(1);
        parcel.writeInt(subscriptionsRespModel.getIsActive() ? 1 : 0);
        }
        if (subscriptionsRespModel.getResolution() == null) {
        parcel.writeInt(-1);
        } else {
        parcel.writeInt(1);
        parcel.writeInt(subscriptionsRespModel.getResolution());
        }
        if (subscriptionsRespModel.getPriorityOrder() == null) {
        parcel.writeInt(-1);
        } else {
        parcel.writeInt(1);
        parcel.writeInt(subscriptionsRespModel.getPriorityOrder());
        }
        // labelIndicatorId is a primitive long, so it has no null marker and is written as a bare
        // long.
        parcel.writeLong(subscriptionsRespModel.getLabelIndicatorId());
        if (subscriptionsRespModel.getIsAutoRenew() == null) {
        parcel.writeInt(-1);
        } else {
        parcel.writeInt(1);
        parcel.writeInt(subscriptionsRespModel.getIsAutoRenew() ? 1 : 0);
        }
        if (subscriptionsRespModel.getDefault() == null) {
        parcel.writeInt(-1);
        } else {
        parcel.writeInt(1);
        parcel.writeInt(subscriptionsRespModel.getDefault() ? 1 : 0);
        }
        if (subscriptionsRespModel.getPrice() == null) {
        parcel.writeInt(-1);
        } else {
        parcel.writeInt(1);
        // The value follows the marker as a double, so read must call readDouble at this same
        // position.
        parcel.writeDouble(subscriptionsRespModel.getPrice());
        }
        if (subscriptionsRespModel.getPaidWithApple() == null) {
        parcel.writeInt(-1);
        } else {
        parcel.writeInt(1);
        parcel.writeInt(subscriptionsRespModel.getPaidWithApple() ? 1 : 0);
        }
        // getAutoRenew returns the same field as getIsAutoRenew above, so the value is written a
        // second time; active, default, hd and scopesky are also written twice under their two
        // getter names.
        if (subscriptionsRespModel.getAutoRenew() == null) {
        parcel.writeInt(-1);
        } else {
        parcel.writeInt(1);
        parcel.writeInt(subscriptionsRespModel.getAutoRenew() ? 1 : 0);
        }
        if (subscriptionsRespModel.getCanDownload() == null) {
        parcel.writeInt(-1);
        } else {
        parcel.writeInt(1);
        parcel.writeInt(subscriptionsRespModel.getCanDownload() ? 1 : 0);
        }
        parcel.writeString(subscriptionsRespModel.getDetails());
        if (subscriptionsRespModel.getHasPromocode() == null) {
        parcel.writeInt(-1);
        } else {
        parcel.writeInt(1);
        parcel.writeInt(subscriptionsRespModel.getHasPromocode() ? 1 : 0);
        }
        parcel.writeString(subscriptionsRespModel.getCurrency());
        if (subscriptionsRespModel.getNumberOfDevices() == null) {
        parcel.writeInt(-1);
        } else {
        parcel.writeInt(1);
        parcel.writeInt(subscriptionsRespModel.getNumberOfDevices());
        }
        if (subscriptionsRespModel.getContainAds() == null) {
        parcel.writeInt(-1);
        } else {
        parcel.writeInt(1);
        parcel.writeInt(subscriptionsRespModel.getContainAds() ? 1 : 0);
        }
        if (subscriptionsRespModel.getId() == null) {
        parcel.writeInt(-1);
        } else {
        parcel.writeInt(1);
        parcel.writeInt(subscriptionsRespModel.getId());
        }
        parcel.writeString(subscriptionsRespModel.getDisclaimer());
        parcel.writeString(subscriptionsRespModel.getPeriodUnitType());
        if (subscriptionsRespModel.getPeriod() == null) {
        parcel.writeInt(-1);
        } else {
        parcel.writeInt(1);
        parcel.writeInt(subscriptionsRespModel.getPeriod());
        }
        if (subscriptionsRespModel.getHasDiscount() == null) {
        parcel.writeInt(-1);
        } else {
        parcel.writeInt(1);
        parcel.writeInt(subscriptionsRespModel.getHasDiscount() ? 1 : 0);
        }
        if (subscriptionsRespModel.getActive() == null) {
        parcel.writeInt(-1);
        } else {
        parcel.writeInt(1);
        parcel.writeInt(subscriptionsRespModel.getActive() ? 1 : 0);
        }
        if (subscriptionsRespModel.getEarthlink() == null) {
        parcel.writeInt(-1);
        } else {
        parcel.writeInt(1);
        parcel.writeInt(subscriptionsRespModel.getEarthlink() ? 1 : 0);
        }
        if (subscriptionsRespModel.getIsDefault() == null) {
        parcel.writeInt(-1);
        } else {
        parcel.writeInt(1);
        parcel.writeInt(subscriptionsRespModel.getIsDefault() ? 1 : 0);
        }
        // Delegating with the shared identityMap means a details object referenced more than once
        // is emitted once; its bytes sit between isDefault and maxConcurrentUsers, and read calls
        // the same wrapper at that point.
        com.norretra.ios.service.repository.model.resp.SubscriptionDetails$$Parcelable.write(subscriptionsRespModel.getSubscriptionDetails(), parcel, flags, identityMap);
        if (subscriptionsRespModel.getMaxConcurrentUsers() == null) {
        parcel.writeInt(-1);
        } else {
        parcel.writeInt(1);
        parcel.writeInt(subscriptionsRespModel.getMaxConcurrentUsers());
        }
        if (subscriptionsRespModel.getHalaSat() == null) {
        parcel.writeInt(-1);
        } else {
        parcel.writeInt(1);
        parcel.writeInt(subscriptionsRespModel.getHalaSat() ? 1 : 0);
        }
        if (subscriptionsRespModel.getIsHd() == null) {
        parcel.writeInt(-1);
        } else {
        parcel.writeInt(1);
        parcel.writeInt(subscriptionsRespModel.getIsHd() ? 1 : 0);
        }
        parcel.writeString(subscriptionsRespModel.getName());
        if (subscriptionsRespModel.getHd() == null) {
        parcel.writeInt(-1);
        } else {
        parcel.writeInt(1);
        parcel.writeInt(subscriptionsRespModel.getHd() ? 1 : 0);
        }
        if (subscriptionsRespModel.getScopsky() == null) {
        parcel.writeInt(-1);
        } else {
        parcel.writeInt(1);
        parcel.writeInt(subscriptionsRespModel.getScopsky() ? 1 : 0);
        }
        parcel.writeString(subscriptionsRespModel.getStartDate());
        if (subscriptionsRespModel.getScopesky() == null) {
        parcel.writeInt(-1);
        } else {
        parcel.writeInt(1);
        parcel.writeInt(subscriptionsRespModel.getScopesky() ? 1 : 0);
        }
        }
        }

@Override
public int describeContents() {
        // Zero tells Android the parcel holds no special objects such as file descriptors.
        return 0;
        }

@Override
public com.norretra.ios.service.repository.model.resp.SubscriptionsRespModel getParcel() {
        return subscriptionsRespModel;
        }

/**
 * Android finds this static CREATOR field by name to rebuild wrappers; createFromParcel mirrors
 * writeToParcel by starting with an empty IdentityCollection.
 */
public static final Parcelable.Creator<SubscriptionsRespModel$$Parcelable> CREATOR = new Parcelable.Creator<SubscriptionsRespModel$$Parcelable>() {
@Override
public SubscriptionsRespModel$$Parcelable createFromParcel(Parcel parcel) {
        return new SubscriptionsRespModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

@Override
public SubscriptionsRespModel$$Parcelable[] newArray(int size) {
        // Only allocates the array; its elements start as null.
        return new SubscriptionsRespModel$$Parcelable[size];
        }
        };

/**
 * Rebuilds a model, resolving repeated instances through identityMap. The first int is the key
 * that write stored. A known key returns the instance already built; otherwise a new instance is
 * made with the no-argument constructor and each setter is fed from the parcel in write's order.
 */
public static com.norretra.ios.service.repository.model.resp.SubscriptionsRespModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key still marked reserved names an object whose construction has not finished, so
            // reading stops with an exception instead of returning it.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.norretra.ios.service.repository.model.resp.SubscriptionsRespModel) identityMap.get(identity);
        }
        com.norretra.ios.service.repository.model.resp.SubscriptionsRespModel subscriptionsRespModel;
        // The reservation is filled with the new, still empty instance at once, before any field
        // or the nested SubscriptionDetails is read.
        int reservation = identityMap.reserve();
        subscriptionsRespModel = new com.norretra.ios.service.repository.model.resp.SubscriptionsRespModel();
        identityMap.put(reservation, subscriptionsRespModel);
        subscriptionsRespModel.setEndDate(parcel.readString());
        // The marker int is read first; only when it is not negative is a second readInt taken as
        // the value, matching write's one-int form for null and two-int form otherwise.
        subscriptionsRespModel.setMaxProfiles((parcel.readInt() < 0) ? null : parcel.readInt());
        subscriptionsRespModel.setType(parcel.readString());
        // For Booleans the value int is compared with 1, so 1 becomes true and any other value
        // false.
        subscriptionsRespModel.setIsActive((parcel.readInt() < 0) ? null : parcel.readInt() == 1);
        subscriptionsRespModel.setResolution((parcel.readInt() < 0) ? null : parcel.readInt());
        subscriptionsRespModel.setPriorityOrder((parcel.readInt() < 0) ? null : parcel.readInt());
        // No marker for the primitive long; it must come right after priorityOrder, exactly as
        // written.
        subscriptionsRespModel.setLabelIndicatorId(parcel.readLong());
        subscriptionsRespModel.setIsAutoRenew((parcel.readInt() < 0) ? null : parcel.readInt() == 1);
        subscriptionsRespModel.setDefault((parcel.readInt() < 0) ? null : parcel.readInt() == 1);
        subscriptionsRespModel.setPrice((parcel.readInt() < 0) ? null : parcel.readDouble());
        subscriptionsRespModel.setPaidWithApple((parcel.readInt() < 0) ? null : parcel.readInt() == 1);
        subscriptionsRespModel.setAutoRenew((parcel.readInt() < 0) ? null : parcel.readInt() == 1);
        subscriptionsRespModel.setCanDownload((parcel.readInt() < 0) ? null : parcel.readInt() == 1);
        subscriptionsRespModel.setDetails(parcel.readString());
        subscriptionsRespModel.setHasPromocode((parcel.readInt() < 0) ? null : parcel.readInt() == 1);
        subscriptionsRespModel.setCurrency(parcel.readString());
        subscriptionsRespModel.setNumberOfDevices((parcel.readInt() < 0) ? null : parcel.readInt());
        subscriptionsRespModel.setContainAds((parcel.readInt() < 0) ? null : parcel.readInt() == 1);
        subscriptionsRespModel.setId((parcel.readInt() < 0) ? null : parcel.readInt());
        subscriptionsRespModel.setDisclaimer(parcel.readString());
        subscriptionsRespModel.setPeriodUnitType(parcel.readString());
        subscriptionsRespModel.setPeriod((parcel.readInt() < 0) ? null : parcel.readInt());
        subscriptionsRespModel.setHasDiscount((parcel.readInt() < 0) ? null : parcel.readInt() == 1);
        // setActive assigns the same field setIsActive set earlier, so the stored value is the one
        // read here from getActive's position.
        subscriptionsRespModel.setActive((parcel.readInt() < 0) ? null : parcel.readInt() == 1);
        subscriptionsRespModel.setEarthlink((parcel.readInt() < 0) ? null : parcel.readInt() == 1);
        subscriptionsRespModel.setIsDefault((parcel.readInt() < 0) ? null : parcel.readInt() == 1);
        subscriptionsRespModel.setSubscriptionDetails(com.norretra.ios.service.repository.model.resp.SubscriptionDetails$$Parcelable.read(parcel, identityMap));
        subscriptionsRespModel.setMaxConcurrentUsers((parcel.readInt() < 0) ? null : parcel.readInt());
        subscriptionsRespModel.setHalaSat((parcel.readInt() < 0) ? null : parcel.readInt() == 1);
        subscriptionsRespModel.setIsHd((parcel.readInt() < 0) ? null : parcel.readInt() == 1);
        subscriptionsRespModel.setName(parcel.readString());
        subscriptionsRespModel.setHd((parcel.readInt() < 0) ? null : parcel.readInt() == 1);
        subscriptionsRespModel.setScopsky((parcel.readInt() < 0) ? null : parcel.readInt() == 1);
        subscriptionsRespModel.setStartDate(parcel.readString());
        subscriptionsRespModel.setScopesky((parcel.readInt() < 0) ? null : parcel.readInt() == 1);
        com.norretra.ios.service.repository.model.resp.SubscriptionsRespModel result = subscriptionsRespModel;
        // The finished instance is stored under the key read from the parcel, so later occurrences
        // of that key in this read return the same object.
        identityMap.put(identity, result);
        return result;
        }

}
