/*
 * Holds a count alongside a list of partner entries as immutable, Serializable values; each
 * PartnerDetailRespModel carries an id and five strings. count is stored as given and is not
 * derived from the list, so the two can differ.
 */
package com.norretra.ios.service.repository.model.resp;

import java.io.Serializable;
import java.util.List;

public class PartnerRespModel implements Serializable {

    private final int count;
    /**
     * Keeps the list reference as passed. For Java serialization of the whole object to succeed,
     * the list and its elements must be Serializable; PartnerDetailRespModel is.
     */
    private final List<PartnerDetailRespModel> list;

    public PartnerRespModel(final int count, final List<PartnerDetailRespModel> list) {
        this.count = count;
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public List<PartnerDetailRespModel> getList() {
        return list;
    }


    public static class PartnerDetailRespModel implements Serializable {

        private final String footerLogo;
        private final long id;
        private final String menuLogo;
        private final String menuText;
        private final String name;
        private final String url;

        /**
         * Five String parameters follow the id, so passing url and menuText in swapped order
         * compiles without error.
         */
        public PartnerDetailRespModel(final long id, final String name,
                                      final String menuText, final String url,
                                      final String footerLogo, final String menuLogo) {
            this.id = id;
            this.name = name;
            this.menuText = menuText;
            this.url = url;
            this.footerLogo = footerLogo;
            this.menuLogo = menuLogo;
        }

        public String getFooterLogo() {
            return footerLogo;
        }

        public long getId() {
            return id;
        }

        public String getMenuLogo() {
            return menuLogo;
        }

        public String getMenuText() {
            return menuText;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
