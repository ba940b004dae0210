/*
 * Gson model for a response that carries a list of rails and two numbers, took and total, each
 * mapped to the same-named JSON key.
 */
package com.norretra.ios.service.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norretra.ios.service.repository.model.resp.Rail;

import java.util.List;

public class GetAllRailsRsp {

    @SerializedName("took")
    @Expose
    private long took;
    @SerializedName("total")
    @Expose
    private long total;
    @SerializedName("rails")
    @Expose
    private List<Rail> rails = null;

    public List<Rail> getRails() {
        return rails;
    }

    public long getTook() {
        return took;
    }

    public long getTotal() {
        return total;
    }

    public void setRails(List<Rail> rails) {
        this.rails = rails;
    }

    public void setTook(long took) {
        this.took = took;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
