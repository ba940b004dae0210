/*
 * Its constructor takes a music id, like and remove flags, and a playlist id.
 */
package com.norretra.ios.service.repository.model.resp;

public class LikeUnlikeMusicReqModel {

    public LikeUnlikeMusicReqModel(long musicId, boolean isLike, boolean isRemove, long playlistId) {
    }
}
