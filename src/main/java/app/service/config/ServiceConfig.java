/*
 * Holds a service configuration's name and the set of parameter group IDs it uses; the set is
 * stored and returned as given, and it stays null until setGroupIds runs.
 */
package app.service.config;

import java.util.Set;

/**
 * Service configuration objects.
 *
 */
public class ServiceConfig {

    /**
     * Service configuration name
     */
    private String name;

    /**
     * Parameter group IDs.
     */
    private Set<String> groupIds;

    public Set<String> getGroupIds() {
        return groupIds;
    }

    public void removeGroup(String testStyleEU) {
    }

    public void setGroupIds(Set<String> groupIds) {
        this.groupIds = groupIds;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setToken(String token) {

    }
}
