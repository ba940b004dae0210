/*
 * Holds one HTML string, set at construction and returned unchanged by getHtml.
 */
package com.norretra.ios.service.repository.model.resp;

public class TermsConditionsRespModel {

    private final String html;

    public TermsConditionsRespModel(String html) {
        this.html = html;
    }

    public String getHtml() {
        return html;
    }
}
