/*
 * Holds a named application's services in a thread-safe map keyed by service name. getServing logs
 * a warning and returns null for an empty or null name, and addServing silently ignores such a
 * name or a null service.
 */
package app.service.config;

import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The application object that contains the service objects.
 *
 */
public class ApplicationBean {
    private String name;

    /**
     * Service objects by service name
     */
    private final Map<String, ServiceBean> services = new ConcurrentHashMap<>(16);

    public ServiceBean getServing(String name) {
        if (TextUtils.isEmpty(name)) {
            Logger.w("ApplicationBean", "In getServing(String serviceName), the serviceName is Empty or null");
            return null;
        }
        return services.get(name);
    }

    public void clearServices() {
        if (services != null) {
            services.clear();
        }
    }

    public void setExpireTime(long currentTimeMillis) {
    }

    /**
     * The guard matters because ConcurrentHashMap throws on a null key or value; adding under an
     * existing name replaces the earlier service.
     */
    public void addServing(String name, ServiceBean serviceBean) {
        if (TextUtils.isEmpty(name) || serviceBean == null) {
            return;
        }
        services.put(name, serviceBean);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
