/*
 * Holds a named service's parameter groups in a thread-safe map keyed by group ID, alongside a
 * list of ServiceConfig objects. Group lookups and additions follow ApplicationBean: an empty or
 * null ID is logged and answered with null on read, and an empty or null ID or a null group is
 * ignored on write.
 */
package app.service.config;

import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A service object that contains a group of parameters.
 *
 */
public class ServiceBean {
    /**
     * Parameter groups by group ID.
     */
    private final Map<String, GroupBean> groups = new ConcurrentHashMap<String, GroupBean>(16);

    /**
     * setConfigs replaces this list outright and getConfigs returns the list itself, so edits made
     * by a caller change this service's configs.
     */
    private List<ServiceConfig> configs = new ArrayList<ServiceConfig>(16);

    private String name;

    public GroupBean getServing(String servingToken) {
        if (TextUtils.isEmpty(servingToken)) {
            Logger.w("Service", "In servings.getServing(String groupId), the groupId is Empty or null");
            return null;
        }
        return groups.get(servingToken);
    }

    public List<ServiceConfig> getConfigs() {
        return configs;
    }

    public void addServing(String groupId, GroupBean groupBean) {
        if (TextUtils.isEmpty(groupId) || groupBean == null) {
            return;
        }
        groups.put(groupId, groupBean);
    }

    public void setConfigs(List<ServiceConfig> configs) {
        this.configs = configs;
    }

    public String getName() {
        return name;
    }

    public void setDesc(String desc) {

    }

    public void setName(String name) {
        this.name = name;

    }
}
