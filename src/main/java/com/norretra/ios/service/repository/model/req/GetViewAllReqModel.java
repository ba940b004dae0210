/*
 * Request holding from and size paging values, an id, an item type and a language id, all fixed at
 * construction.
 */
package com.norretra.ios.service.repository.model.req;

public class GetViewAllReqModel {

   private final long from;
   private final long size;
   private final long id;
   private final long itemType;
   private final long languageId;
    private int concertLifeCycle;

    public GetViewAllReqModel(long from, long size, long id, long itemType, long languageId) {
        this.from = from;
        this.size = size;
        this.id = id;
        this.itemType = itemType;
        this.languageId = languageId;
    }

    /**
     * concertLifeCycle is the only non-final field. The five-argument constructor leaves it at 0,
     * so only this one sets another value.
     */
    public GetViewAllReqModel(long from, long size, long id, long itemType, long languageId,int concertLifeCycle) {
        this.from = from;
        this.size = size;
        this.id = id;
        this.itemType = itemType;
        this.languageId = languageId;
        this.concertLifeCycle = concertLifeCycle;
    }
}
