/*
 * Gson-mapped recommendation response: @SerializedName binds took, total, type and rails to the
 * same-named JSON keys, and rails carries the Rail objects that make up the result.
 */
package com.norretra.ios.service.repository.model.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Recommendation implements Serializable {
    @SerializedName("took")
    private int took;
    @SerializedName("total")
    private int total;
    @SerializedName("type")
    private int type;
    /**
     * Stays null when the response has no "rails" key; the int fields likewise fall back to 0.
     */
    @SerializedName("rails")
    private List<Rail> rails;

    public List<Rail> getRails() {
        return rails;
    }

    public int getTook() {
        return took;
    }

    public int getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }

    public void setRails(List<Rail> rails) {
        this.rails = rails;
    }

    public void setTook(int took) {
        this.took = took;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setType(int type) {
        this.type = type;
    }
}
