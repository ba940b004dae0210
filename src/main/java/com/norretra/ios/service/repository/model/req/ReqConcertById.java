/*
 * Mutable pair of an id and a language id, set by the constructor and readable or replaceable
 * through getters and setters.
 */
package com.norretra.ios.service.repository.model.req;

public class ReqConcertById {

    private long id,languageid;

    public ReqConcertById(long id, long languageid) {
        this.id = id;
        this.languageid = languageid;
    }

    public long getId() {
        return id;
    }

    public long getLanguageid() {
        return languageid;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLanguageid(long languageid) {
        this.languageid = languageid;
    }
}
