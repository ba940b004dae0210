/*
 * Holds a subscription's price text and its list of detail strings, filled by Gson from the
 * "price" and "details" keys and carried through Parcels by SubscriptionDetails$$Parcelable.
 */
package com.norretra.ios.service.repository.model.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class SubscriptionDetails implements Serializable {

    @SerializedName("price")
    @Expose
    private String price;
    /**
     * Starts null, so JSON that lacks the key leaves getDetails null.
     */
    @SerializedName("details")
    @Expose
    private List<String> details = null;

    public List<String> getDetails() {
        return details;
    }

    public String getPrice() {
        return price;
    }

    public void setDetails(List<String> details) {
        this.details = details;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
