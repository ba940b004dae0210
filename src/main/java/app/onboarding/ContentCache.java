/*
 * Holds a list of rails and a list of cached downloads in a Serializable bean with plain getters
 * and setters. Both lists start null, and the setters store the given reference without copying
 * it.
 */
package app.onboarding;

import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.room.roomModel.CachingDownloadModel;

import java.io.Serializable;
import java.util.List;

public class ContentCache implements Serializable {
    List<ListRailsModel> rails;
    List<CachingDownloadModel> downloads;

    public List<CachingDownloadModel> getDownloads(){return  downloads;}
    public List<ListRailsModel> getRails(){return rails;}

    public void setDownloads(List<CachingDownloadModel> downloads){this.downloads = downloads;}
    public void setRails(List<ListRailsModel> rails){this.rails = rails;}
}
