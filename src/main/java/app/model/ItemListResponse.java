/*
 * Serializable wrapper around a list of AdvertisementConfig items; the constructor sets the list
 * and no setter replaces it.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

public class ItemListResponse implements Serializable {
    private List<AdvertisementConfig> items;

    public ItemListResponse(List<AdvertisementConfig> items) {
        this.items = items;
    }

    public List<AdvertisementConfig> getItems() {
        return items;
    }
}
