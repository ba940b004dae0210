/*
 * Holds the result of a live stream details lookup: a ListRailsModel for the stream, a list of
 * Program entries, related ListRailsModel items and subscription plans. The constructor fills only
 * details and similar. The program list is set afterwards through setProgramModelsList and read
 * back with getListProgramModel; both use the single list field.
 */
package com.norretra.ios.service.repository.model.req;

import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.SubscriptionsRespModel;

import java.io.Serializable;
import java.util.List;

import com.norretra.ios.service.repository.model.resp.program.Program;

public class GetLiveStreamDetailsResp implements Serializable {

    private ListRailsModel details;
    private List<Program> list;
    private List<ListRailsModel> similar;
    private List<SubscriptionsRespModel> plans;

    /**
     * The list and plans fields start as null, so their getters return null until something
     * assigns them.
     */
    public GetLiveStreamDetailsResp(ListRailsModel details, List<ListRailsModel> similar) {
        this.details = details;
        this.similar = similar;
    }

    public ListRailsModel getDetails() {
        return details;
    }

    public List<Program> getListProgramModel() {
        return list;
    }

    public List<SubscriptionsRespModel> getPlans() {
        return plans;
    }

    public List<ListRailsModel> getSimilar() {
        return similar;
    }

    public void setDetails(ListRailsModel details) {
        this.details = details;
    }

    public void setProgramModelsList(List<Program> listProgramModel) {
        this.list = listProgramModel;
    }

    public void setSimilar(List<ListRailsModel> similar) {
        this.similar = similar;
    }
}
