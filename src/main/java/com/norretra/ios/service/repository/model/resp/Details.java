/*
 * Gson fills this mutable, Serializable bean from the JSON keys total, type, took and rails. The
 * int fields read 0 when their key is absent, and rails reads null.
 */
package com.norretra.ios.service.repository.model.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Details implements Serializable {


    @SerializedName("total")
    private int total;

    @SerializedName("type")
    private int type;

    @SerializedName("took")
    private int took;

    /**
     * Holds Rail items by reference; setRails replaces the list without copying it.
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
