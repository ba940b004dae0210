/*
 * A Gson-mapped search response holding a keyword and two nested objects, details and
 * recommendation, bound by @SerializedName to JSON keys of the same names.
 */
package com.norretra.ios.service.repository.model.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable, so Java serialization of an instance that holds Details or
 * Recommendation objects succeeds only if those types are serializable too.
 */
public class QuickSearchNewRespModel  implements Serializable {

    @SerializedName("details")
    private Details details;
    @SerializedName("keyword")
    private String keyword;
    @SerializedName("recommendation")
    private Recommendation recommendation;

    public Details getDetails() {
        return details;
    }

    public String getKeyword() {
        return keyword;
    }

    public Recommendation getRecommendation() {
        return recommendation;
    }

    public void setDetails(Details details) {
        this.details = details;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setRecommendation(Recommendation recommendation) {
        this.recommendation = recommendation;
    }

}
