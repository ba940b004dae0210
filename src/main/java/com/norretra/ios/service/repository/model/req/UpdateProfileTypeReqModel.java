/*
 * Immutable profile id and profile type, set once by the constructor.
 */
package com.norretra.ios.service.repository.model.req;

public class UpdateProfileTypeReqModel {

    private final long profileId;

    private final long profileType;

    /**
     * Takes profileType first and profileId second, the reverse of the field order; a call with
     * two longs in the wrong order still compiles.
     */
    public UpdateProfileTypeReqModel(long profileType,
                                     long profileId) {
        this.profileId = profileId;
        this.profileType = profileType;
    }
}
