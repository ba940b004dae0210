/*
 * Mutable quick search request holding a pattern, from and size paging values, a language id and
 * an item type, each with a getter and setter. Unlike QuickSearchNewReqModel, it has no flag
 * fields.
 */
package com.norretra.ios.service.repository.model.req;

public class QuickSearchReqModel {

   private String pattern;
   private long from;
   private long size;
   private long languageId;
   private long itemType;

    public QuickSearchReqModel(String pattern, long from, long size, long languageId, long itemType) {
        this.pattern = pattern;
        this.from = from;
        this.size = size;
        this.languageId = languageId;
        this.itemType = itemType;
    }

    public long getFrom() {
        return from;
    }

    public long getItemType() {
        return itemType;
    }

    public long getLanguageId() {
        return languageId;
    }

    public String getPattern() {
        return pattern;
    }

    public long getSize() {
        return size;
    }

    /**
     * The setters apply no checks, so a negative from or size, or a null pattern, is stored as
     * given.
     */
    public void setFrom(long from) {
        this.from = from;
    }

    public void setItemType(long itemType) {
        this.itemType = itemType;
    }

    public void setLanguageId(long languageId) {
        this.languageId = languageId;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
