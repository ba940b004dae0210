/*
 * Loads a downloadCaching row together with every episode row whose cachingDownloadModelId equals
 * its id, for Room relation queries.
 */
package com.norretra.ios.service.room.roomModel;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class CachingModelWithEpisode {

    @Embedded
    public CachingDownloadModel  cachingDownloadModel;

    @Relation(
            entity = CachingEpisodeDownloadModel.class,
            parentColumn = "id",
            entityColumn = "cachingDownloadModelId"
    )
    public List<CachingEpisodeDownloadModel> episodes;
}
