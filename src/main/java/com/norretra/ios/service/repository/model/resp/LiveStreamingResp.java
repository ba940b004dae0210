/*
 * Read-only response of rails and an int type. Nothing in the class assigns them, so they stay
 * null and 0 unless Gson fills them.
 */
package com.norretra.ios.service.repository.model.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveStreamingResp {

    @Expose
    @SerializedName("rails")
    private List<Rail> rails;
    @Expose
    @SerializedName("type")
    private int type;

    public List<Rail> getRails() {
        return rails;
    }

    public int getType() {
        return type;
    }
}
