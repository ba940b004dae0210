/*
 * Holds one list of ReqListOfItemsModel for movies and one for series, a clearAll flag and a
 * language id, each with a getter and setter. The lists are stored and returned by reference, so a
 * caller's later changes to a list it passed in show through the getters. Null lists are stored as
 * given.
 */
package com.norretra.ios.service.repository.model.req;

import java.util.List;

public class DeleteContinueWatchingModel {
    List<ReqListOfItemsModel> listOfMovies;
    /**
     * Spelled ListOfSeries with a capital L, although its accessors are getListOfSeries and
     * setListOfSeries.
     */
    List<ReqListOfItemsModel> ListOfSeries;
    boolean clearAll;
    long languageId;


    public DeleteContinueWatchingModel(List<ReqListOfItemsModel> listOfMovies, List<ReqListOfItemsModel> listOfSeries, boolean clearAll, long languageId) {
        this.listOfMovies = listOfMovies;
        ListOfSeries = listOfSeries;
        this.clearAll = clearAll;
        this.languageId = languageId;
    }

    public long getLanguageId() {
        return languageId;
    }

    public List<ReqListOfItemsModel> getListOfMovies() {
        return listOfMovies;
    }

    public List<ReqListOfItemsModel> getListOfSeries() {
        return ListOfSeries;
    }

    public boolean isClearAll() {
        return clearAll;
    }

    public void setClearAll(boolean clearAll) {
        this.clearAll = clearAll;
    }

    public void setLanguageId(long languageId) {
        this.languageId = languageId;
    }

    public void setListOfMovies(List<ReqListOfItemsModel> listOfMovies) {
        this.listOfMovies = listOfMovies;
    }

    public void setListOfSeries(List<ReqListOfItemsModel> listOfSeries) {
        ListOfSeries = listOfSeries;
    }
}
