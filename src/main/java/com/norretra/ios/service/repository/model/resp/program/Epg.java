/*
 * Gson-mapped EPG entry with an id, name, score, active flag and two program lists, converted to
 * and from a Parcel by Epg$$Parcelable, whose read builds it through the implicit no-argument
 * constructor.
 */
package com.norretra.ios.service.repository.model.resp.program;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Epg implements Serializable {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("score")
    @Expose
    private Integer score;
    @SerializedName("isActive")
    @Expose
    private Boolean isActive;
    @SerializedName("programs")
    @Expose
    private List<Program> programs = null;
    /**
     * Both lists start null and stay null when the JSON leaves out their keys.
     */
    @SerializedName("beautifulEpg")
    @Expose
    private List<Program> beautifulEpg = null;

    /**
     * getActive and getIsActive return the same field, and both setActive and setIsActive write
     * it.
     */
    public Boolean getActive() {
        return isActive;
    }

    public Long getId() {
        return id;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public String getName() {
        return name;
    }

    /**
     * getPrograms returns beautifulEpg, while getProgramsNotBeautified and setPrograms use
     * programs; apart from Gson, beautifulEpg is set only through setBeautifulEpg.
     */
    public List<Program> getPrograms() {
        return beautifulEpg;
    }

    public List<Program> getProgramsNotBeautified() {
        return programs;
    }

    public Integer getScore() {
        return score;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public void setBeautifulEpg(List<Program> beautifulEpg) {
        this.beautifulEpg = beautifulEpg;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrograms(List<Program> programs) {
        this.programs = programs;
    }

    public void setScore(Integer score) {
        this.score = score;
    }
}
