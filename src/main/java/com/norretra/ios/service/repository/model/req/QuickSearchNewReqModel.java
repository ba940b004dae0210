/*
 * Quick search request with a pattern, from and size paging values, a language id and an item
 * type, plus two final flags. The five core values have getters and setters, so one instance can
 * be reused, for example by changing from for the next page. isRecentSearch and isMusicApp stay
 * fixed.
 */
package com.norretra.ios.service.repository.model.req;

import com.norretra.ios.view.ui.activity.LauncherActivity;

public class QuickSearchNewReqModel {

   private String pattern;
   private long from;
   private long size;
   private long languageId;
   private long itemType;
   private final boolean isRecentSearch;
   private final boolean isMusicApp;

    public QuickSearchNewReqModel(String pattern, long from, long size, long languageId, long itemType,boolean isRecentSearch) {
        this.pattern = pattern;
        this.from = from;
        this.size = size;
        this.languageId = languageId;
        this.itemType = itemType;
        this.isRecentSearch = isRecentSearch;
        // isMusicApp copies LauncherActivity.x at construction, so it keeps that value even when
        // the instance is later changed through its setters.
        this.isMusicApp = LauncherActivity.x;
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
