/*
 * Gson target for a programs response: a list of Rail objects plus type, took and total counts,
 * each left null when its JSON key is missing.
 */
package com.norretra.ios.service.repository.model.resp.program;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norretra.ios.service.repository.model.resp.Rail;

import java.util.List;

/**
 * Unlike Epg and Program, it does not implement Serializable or carry the Parcel annotation.
 */
public class ProgramRespModel {
    @Expose
    @SerializedName("rails")
    private List<Rail> rails = null;
    @Expose
    @SerializedName("type")
    private Integer type;
    @Expose
    @SerializedName("took")
    private Integer took;
    @Expose
    @SerializedName("total")
    private Integer total;

    public List<Rail> getRails() {
        return rails;
    }

    public Integer getTook() {
        return took;
    }

    public Integer getTotal() {
        return total;
    }

    public Integer getType() {
        return type;
    }

    public void setRails(List<Rail> rails) {
        this.rails = rails;
    }

    public void setTook(Integer took) {
        this.took = took;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
