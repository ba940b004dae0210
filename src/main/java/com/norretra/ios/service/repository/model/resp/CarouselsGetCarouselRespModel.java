/*
 * Holds an immutable carousel item that Android components can pass either by Java serialization
 * or as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same
 * order: id, name, description, thumbnail, then the isSerie byte. If the orders differ, values are
 * read into the wrong fields.
 */
package com.norretra.ios.service.repository.model.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CarouselsGetCarouselRespModel implements Serializable, Parcelable {
    private final long id;

    private final String name;

    private final String description;

    private final String thumbnail;

    private final Boolean isSerie;

    public CarouselsGetCarouselRespModel(long id, String name, String description, String thumbnail, Boolean isSerie) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.thumbnail = thumbnail;
        this.isSerie = isSerie;
    }
    /**
     * Parcelable requires this static CREATOR, which rebuilds items through the protected Parcel
     * constructor and allocates arrays of the requested size.
     */
    public static final Creator<CarouselsGetCarouselRespModel> CREATOR = new Creator<CarouselsGetCarouselRespModel>() {
        @Override
        public CarouselsGetCarouselRespModel createFromParcel(Parcel in) {
            return new CarouselsGetCarouselRespModel(in);
        }

        @Override
        public CarouselsGetCarouselRespModel[] newArray(int size) {
            return new CarouselsGetCarouselRespModel[size];
        }
    };
    protected CarouselsGetCarouselRespModel(Parcel in){
        id = in.readLong();
        name = in.readString();
        description = in.readString();
        thumbnail = in.readString();
        byte tmpIsSerie = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value, such as
        // the 2 that writeToParcel uses, gives false.
        isSerie = tmpIsSerie == 0 ? null : tmpIsSerie == 1;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public Boolean isSerie() {
        return isSerie;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(thumbnail);
        // Encodes the nullable Boolean as one byte so that null survives the trip: null writes 0,
        // true writes 1 and false writes 2.
        dest.writeByte((byte) (isSerie == null ? 0 : isSerie ? 1 : 2));
    }
}
