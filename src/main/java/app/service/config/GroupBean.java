package app.service.config;

import java.util.Map;

/**
 * Parameter group object, which contains parameters.
 *
 */
public class GroupBean {

    /**
     * Parameter group ID
     */
    private String name;

    /**
     * Parameter key-value pairs
     */
    private Map<String, String> params;

    /**
     * Returns the stored map itself, or null until setParams is called. Edits through it change
     * this group.
     */
    public Map<String, String> getParams() {
        return params;
    }

    public void setName(String name) {
        this.name = name;
    }
    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public String getName() {
        return name;
    }

}
