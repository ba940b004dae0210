/*
 * Moves a ListRailsModel through an Android Parcel by writing it field by field as a flat run of
 * ints, longs, doubles, strings and serialized objects, and rebuilding it in the same order.
 * writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection and pass it to
 * the static write and read methods. Those methods pass it on to the Singers, Trailer and Epg
 * converters, so an object already handled in the same pass travels as a bare handle. The parcel
 * holds no field names, so read must consume exactly what write produced, slot for slot. One slot
 * added, dropped or moved on either side shifts every value after it.
 */
package com.norretra.ios.service.repository.model.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.norretra.ios.service.repository.model.resp.program.Epg$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class ListRailsModel$$Parcelable
        implements Parcelable {
    /**
     * The model being sent. The constructor stores it as given, writeToParcel reads it, and
     * getParcel returns it unchanged.
     */
    private ListRailsModel listRailsModel;

    /**
     * Android calls this creator to rebuild the wrapper on the receiving side. newArray only
     * allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<ListRailsModel$$Parcelable> CREATOR = new Parcelable.Creator<ListRailsModel$$Parcelable>() {


        @Override
        public ListRailsModel$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection per call means handles in this parcel are never matched
            // against objects from another parcel.
            return new ListRailsModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ListRailsModel$$Parcelable[] newArray(int size) {
            return new ListRailsModel$$Parcelable[size];
        }
    };

    /**
     * Keeps the reference without copying it, so whatever the model holds when writeToParcel runs
     * is what gets written.
     */
    public ListRailsModel$$Parcelable(ListRailsModel model) {
        listRailsModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The identity collection lives only for this one write, so repeated objects are shared
        // only within it. flags is passed down unchanged to the nested converters.
        write(listRailsModel, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the handle first. If the model was already written in this pass, nothing else
     * follows; otherwise every field follows in a fixed order. A nullable wrapper is written as -1
     * when null, or as 1 followed by its value. A list is written as -1 when null, otherwise as
     * its size followed by each element, so an empty list is just 0. Primitives are written
     * directly, with booleans as 1 or 0.
     */
    public static void write(ListRailsModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an object not yet seen in this pass. Any other value is the handle
        // given earlier, and writing only that handle lets read hand back the instance it already
        // built.
        int existingHandle = identityMap.getKey(model);
        if (existingHandle != -1) {
            parcel.writeInt(existingHandle);
        } else {
            // The model is registered before its fields are written. Any nested write in this pass
            // that meets the same model therefore finds it and writes just its handle.
            int handle = identityMap.put(model);

            parcel.writeInt(handle);
            parcel.writeString(model.getCountry());
            parcel.writeLong(model.getEpisodeCount());
            // Example: a null year writes only -1. A year holding 7 writes 1 and then 7 as a long.
            if (model.getYear() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(model.getYear().longValue());
            }
            if (model.getSingersList() == null) {
                parcel.writeInt(-1);
            } else {
                // Example: three singers write 3 and then three Singers records. Each record may
                // itself be only a handle if that Singers object was already written in this pass.
                parcel.writeInt(model.getSingersList().size());
                for (Singers singers : model.getSingersList()) {
                    Singers$$Parcelable.write(singers, parcel, flags, identityMap);
                }
            }
            parcel.writeString(model.getRating());
            // getTentimeOriginal here and getIsTentimeOriginal further down return the same model
            // field. The value therefore fills two slots, and both must stay for read to remain
            // aligned.
            if (model.getTentimeOriginal() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(model.getTentimeOriginal().booleanValue() ? 1 : 0);
            }
            // Uses Java serialization, so the resolution's class must implement Serializable. A
            // null resolution is accepted and comes back as null.
            parcel.writeSerializable(model.getResolution());
            parcel.writeLong(model.getStartDateTimeStamp());
            if (model.getLiked() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(model.getLiked().booleanValue() ? 1 : 0);
            }
            parcel.writeLong(model.getLiveConcertStartDateTimeStamp());
            if (model.getLabelId() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(model.getLabelId().longValue());
            }
            parcel.writeString(model.getWatermarkThumbnail());
            parcel.writeDouble(model.getPrice());
            parcel.writeLong(model.getLiveConcertEndDateTimeStamp());
            parcel.writeInt(model.isChecked() ? 1 : 0);
            // getDetails and getVideo both return the model's video field, so the same object is
            // serialized here and again further on.
            parcel.writeSerializable(model.getDetails());
            parcel.writeLong(model.getId());
            if (model.getDisliked() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(model.getDisliked().booleanValue() ? 1 : 0);
            }
            parcel.writeString(model.getMp3Url());
            parcel.writeInt(model.isLiveEnded() ? 1 : 0);
            // The Epg goes straight to its own converter with no marker int from this method. It
            // shares identityMap, so objects repeated inside it also become handles.
            Epg$$Parcelable.write(model.getEpg(), parcel, flags, identityMap);
            parcel.writeInt(model.getHasTicket() ? 1 : 0);
            parcel.writeString(model.getSingers());
            if (model.getCanWatch() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(model.getCanWatch().booleanValue() ? 1 : 0);
            }
            parcel.writeString(model.getThumbnail());
            if (model.getAddedToList() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(model.getAddedToList().booleanValue() ? 1 : 0);
            }
            parcel.writeLong(model.getEndDateUtc());
            if (model.getTrailers() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.getTrailers().size());
                for (Trailer trailer : model.getTrailers()) {
                    Trailer$$Parcelable.write(trailer, parcel, flags, identityMap);
                }
            }
            parcel.writeString(model.getActors());
            parcel.writeInt(model.isReminderSet() ? 1 : 0);
            parcel.writeString(model.getName());
            if (model.getPrimary() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(model.getPrimary().booleanValue() ? 1 : 0);
            }
            parcel.writeString(model.getAlbumName());
            parcel.writeString(model.getLandscapeThumbnail());
            if (model.getItemType() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(model.getItemType().intValue());
            }
            // getHasLimitedEpisodes turns a null field into false, so this branch never writes -1.
            // After this call the model itself holds false.
            if (model.getHasLimitedEpisodes() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(model.getHasLimitedEpisodes().booleanValue() ? 1 : 0);
            }
            parcel.writeString(model.getDescription());
            parcel.writeSerializable(model.getVideo());
            parcel.writeString(model.getStreamingUrl());
            if (model.getIsTentimeOriginal() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(model.getIsTentimeOriginal().booleanValue() ? 1 : 0);
            }
            parcel.writeLong(model.getConcertTicketsEndDateTimeStamp());
            parcel.writeString(model.getLocalUrl());
            if (model.getDuration() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                // getDuration returns an Integer, which is unboxed here; the null check just above
                // keeps that unboxing from failing.
                parcel.writeInt(model.getDuration());
            }
            parcel.writeLong(model.getTotal());
            if (model.getHasLimitedMinutes() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(model.getHasLimitedMinutes().booleanValue() ? 1 : 0);
            }
            parcel.writeString(model.getPortraitThumbnail());
            parcel.writeLong(model.getSeasonCount());
            parcel.writeLong(model.getStartDateUtc());
            parcel.writeLong(model.getContentExpiryDate());
            parcel.writeInt(model.isCanDownload() ? 1 : 0);
            if (model.getCategories() == null) {
                parcel.writeInt(-1);
            } else {
                // Categories are plain strings written inline with no handles. A null entry goes
                // through writeString as a null string.
                parcel.writeInt(model.getCategories().size());
                for (String category : model.getCategories()) {
                    parcel.writeString(category);
                }
            }
            if (model.getFree() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(model.getFree().booleanValue() ? 1 : 0);
            }
            parcel.writeString(model.getCircularThumbnail());
            parcel.writeString(model.getDefaultThumbnail());
            parcel.writeString(model.getLogoThumbnail());
            parcel.writeLong(model.getLiveStreamingId());
            parcel.writeLong(model.getEndDateTimeStamp());
            parcel.writeString(model.getBiography());
            parcel.writeString(model.getUrl());
            parcel.writeInt(model.isRated() ? 1 : 0);
            parcel.writeString(model.getSquareThumbnail());
            if (model.getHideDownload() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(model.getHideDownload().booleanValue() ? 1 : 0);
            }
            // lifeCycle is a primitive int, so it is always written with no marker.
            parcel.writeInt(model.getLifeCycle());
            if (model.getCategoryId() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(model.getCategoryId());
            }
            if (model.getElapsedTime() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(model.getElapsedTime().intValue());
            }
        }
    }

    /**
     * Reads the handle first and returns an already-built instance if the handle is known.
     * Otherwise it creates a model and fills it through its setters in exactly the order write
     * used. A marker below zero means null. For booleans, any stored int other than 1 reads back
     * as false.
     */
    public static ListRailsModel read(Parcel parcel, IdentityCollection identityMap) {
        int handle = parcel.readInt();
        // A known handle means this object was already met in this pass. If its slot is still only
        // reserved, no instance is available yet, so reading stops with a
        // ParcelerRuntimeException.
        if (identityMap.containsKey(handle)) {
            if (identityMap.isReserved(handle)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ListRailsModel)identityMap.get(handle);
            }
        }
        ListRailsModel model;
        // reserve takes the next slot, and the fresh model goes into it at once. A nested read
        // below that refers back to this slot then gets this instance instead of hitting the
        // reserved-slot exception.
        int reservedHandle = identityMap.reserve();
        model = new ListRailsModel();
        identityMap.put(reservedHandle, model);
        model.setCountry(parcel.readString());
        model.setEpisodeCount(parcel.readLong());
        int yearFlag = parcel.readInt();
        // Mixing null with a long makes the result a boxed Long. A negative marker gives null
        // without reading a value slot. Example: -1 yields null and consumes one int; 1 then 7
        // yields 7L.
        model.setYear((yearFlag < 0) ? null : parcel.readLong());
        int singersCount = parcel.readInt();
        // A negative count gives a null list, and the loop runs zero times; a count of 0 gives an
        // empty list instead. Example: a count of 2 allocates room for two and reads two Singers
        // records.
        ArrayList<Singers> singersList = (singersCount < 0) ? null : new ArrayList<Singers>(singersCount);
        for (int i = 0; i < singersCount; i++) {
            singersList.add(Singers$$Parcelable.read(parcel, identityMap));
        }
        model.setSingersList(singersList);
        model.setRating(parcel.readString());
        int tentimeOriginalFlag = parcel.readInt();
        // setTentimeOriginal here and setIsTentimeOriginal further down assign the same field. The
        // later read overwrites this one with the same value as written.
        model.setTentimeOriginal((tentimeOriginalFlag < 0) ? null : parcel.readInt() == 1);
        // readSerializable returns a Serializable, and this cast throws ClassCastException if the
        // stream holds another class at this position. That is the usual sign of write and read
        // orders drifting apart.
        model.setResolution(((ResolutionRespModel)parcel.readSerializable()));
        model.setStartDateTimeStamp(parcel.readLong());
        int likedFlag = parcel.readInt();
        model.setLiked((likedFlag < 0) ? null : parcel.readInt() == 1);
        model.setLiveConcertStartDateTimeStamp(parcel.readLong());
        int labelIdFlag = parcel.readInt();
        model.setLabelId((labelIdFlag < 0) ? null : parcel.readLong());
        model.setWatermarkThumbnail(parcel.readString());
        model.setPrice(parcel.readDouble());
        model.setLiveConcertEndDateTimeStamp(parcel.readLong());
        model.setChecked(parcel.readInt() == 1);
        // setDetails stores into the same video field as setVideo further down. The second
        // deserialized copy, a separate object, replaces this one.
        model.setDetails(((VideoRespModel)parcel.readSerializable()));
        model.setId(parcel.readLong());
        int dislikedFlag = parcel.readInt();
        model.setDisliked((dislikedFlag < 0) ? null : parcel.readInt() == 1);
        model.setMp3Url(parcel.readString());
        model.setLiveEnded(parcel.readInt() == 1);
        // Reads the Epg through its own converter with the shared identityMap, mirroring the write
        // side.
        model.setEpg(Epg$$Parcelable.read(parcel, identityMap));
        model.setHasTicket(parcel.readInt() == 1);
        model.setSingers(parcel.readString());
        int canWatchFlag = parcel.readInt();
        model.setCanWatch((canWatchFlag < 0) ? null : parcel.readInt() == 1);
        model.setThumbnail(parcel.readString());
        int addedToListFlag = parcel.readInt();
        model.setAddedToList((addedToListFlag < 0) ? null : parcel.readInt() == 1);
        model.setEndDateUtc(parcel.readLong());
        int trailersCount = parcel.readInt();
        ArrayList<Trailer> trailers = (trailersCount < 0) ? null : new ArrayList<Trailer>(trailersCount);
        for (int i = 0; i < trailersCount; i++) {
            trailers.add(Trailer$$Parcelable.read(parcel, identityMap));
        }
        model.setTrailers(trailers);
        model.setActors(parcel.readString());
        model.setReminderSet(parcel.readInt() == 1);
        model.setName(parcel.readString());
        int primaryFlag = parcel.readInt();
        model.setPrimary((primaryFlag < 0) ? null : parcel.readInt() == 1);
        model.setAlbumName(parcel.readString());
        model.setLandscapeThumbnail(parcel.readString());
        int itemTypeFlag = parcel.readInt();
        model.setItemType((itemTypeFlag < 0) ? null : parcel.readInt());
        int hasLimitedEpisodesFlag = parcel.readInt();
        // write always gets a non-null value through getHasLimitedEpisodes, so this reads back a
        // Boolean rather than null for streams this class wrote.
        model.setHasLimitedEpisodes((hasLimitedEpisodesFlag < 0) ? null : parcel.readInt() == 1);
        model.setDescription(parcel.readString());
        model.setVideo(((VideoRespModel)parcel.readSerializable()));
        model.setStreamingUrl(parcel.readString());
        int isTentimeOriginalFlag = parcel.readInt();
        model.setIsTentimeOriginal((isTentimeOriginalFlag < 0) ? null : parcel.readInt() == 1);
        model.setConcertTicketsEndDateTimeStamp(parcel.readLong());
        model.setLocalUrl(parcel.readString());
        int durationFlag = parcel.readInt();
        // A negative marker sets duration to null, replacing the 0 that the new model started
        // with.
        model.setDuration((durationFlag < 0) ? null : parcel.readInt());
        model.setTotal(parcel.readLong());
        int hasLimitedMinutesFlag = parcel.readInt();
        model.setHasLimitedMinutes((hasLimitedMinutesFlag < 0) ? null : parcel.readInt() == 1);
        model.setPortraitThumbnail(parcel.readString());
        model.setSeasonCount(parcel.readLong());
        model.setStartDateUtc(parcel.readLong());
        model.setContentExpiryDate(parcel.readLong());
        model.setCanDownload(parcel.readInt() == 1);
        int categoriesCount = parcel.readInt();
        ArrayList<String> categories = (categoriesCount < 0) ? null : new ArrayList<String>(categoriesCount);
        for (int i = 0; i < categoriesCount; i++) {
            categories.add(parcel.readString());
        }
        model.setCategories(categories);
        int freeFlag = parcel.readInt();
        model.setFree((freeFlag < 0) ? null : parcel.readInt() == 1);
        model.setCircularThumbnail(parcel.readString());
        model.setDefaultThumbnail(parcel.readString());
        model.setLogoThumbnail(parcel.readString());
        model.setLiveStreamingId(parcel.readLong());
        model.setEndDateTimeStamp(parcel.readLong());
        model.setBiography(parcel.readString());
        model.setUrl(parcel.readString());
        model.setRated(parcel.readInt() == 1);
        model.setSquareThumbnail(parcel.readString());
        int hideDownloadFlag = parcel.readInt();
        model.setHideDownload((hideDownloadFlag < 0) ? null : parcel.readInt() == 1);
        model.setLifeCycle(parcel.readInt());
        int categoryIdFlag = parcel.readInt();
        model.setCategoryId((categoryIdFlag < 0) ? null : parcel.readInt());
        int elapsedTimeFlag = parcel.readInt();
        // As with duration, a negative marker replaces the initial 0 of elapsedTime with null.
        model.setElapsedTime((elapsedTimeFlag < 0) ? null : parcel.readInt());
        // Stores the finished model under the handle read at the start, so later occurrences of
        // that handle in this pass resolve to this instance.
        identityMap.put(handle, model);
        return model;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    /**
     * On the receiving side this returns the instance that read built.
     */
    public ListRailsModel getParcel() {
        return listRailsModel;
    }
}
