package com.norretra.ios.service.repository.model.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

/**
 * A trailer of a rail item; its path is the stream that plays.
 */
@Parcel
public class Trailer implements Serializable {
    @SerializedName("path")
    @Expose
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
