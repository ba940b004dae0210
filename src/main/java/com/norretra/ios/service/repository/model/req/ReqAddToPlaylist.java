/*
 * Mutable holder for a playlist id, a music id, an album id and a language id, each exposed
 * through a plain getter and setter pair.
 */
package com.norretra.ios.service.repository.model.req;

public class ReqAddToPlaylist {


    /**
     * These three fields have package access, so code in this package can change them directly
     * without the setters; languageid below is private and changes only through setLanguageid.
     */
    long id,musicid,albumid;
    private long languageid;

    public ReqAddToPlaylist(long id, long musicid, long albumid,long languageid) {
        this.id = id;
        this.musicid = musicid;
        this.albumid = albumid;
        this.languageid = languageid;
    }

    public long getAlbumid() {
        return albumid;
    }

    public long getId() {
        return id;
    }

    public long getLanguageid() {
        return languageid;
    }

    public long getMusicid() {
        return musicid;
    }

    public void setAlbumid(long albumid) {
        this.albumid = albumid;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLanguageid(long languageid) {
        this.languageid = languageid;
    }

    public void setMusicid(long musicid) {
        this.musicid = musicid;
    }
}
