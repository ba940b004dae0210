/*
 * Mutable wrapper around one boolean, SkipVideoIntro, with a getter and a setter.
 */
package com.norretra.ios.service.repository.model.req;

public class SkipVideoReqModel {

    /**
     * Package access; the constructor and setter assign it without this. because the lowercase
     * parameter name does not shadow it.
     */
    boolean SkipVideoIntro;

    public SkipVideoReqModel(boolean skipVideoIntro) {
        SkipVideoIntro = skipVideoIntro;
    }

    public boolean isSkipVideoIntro() {
        return SkipVideoIntro;
    }

    public void setSkipVideoIntro(boolean skipVideoIntro) {
        SkipVideoIntro = skipVideoIntro;
    }
}
