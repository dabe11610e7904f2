package com.galnevex.mjsj.net.Site.response;

import com.galnevex.mjsj.bean.entity.FeedEntity;

import java.util.List;

/**
 * Paged FeedEntity list. Setters return this for chaining, and records is null until set, so check it
 * before iterating.
 */
public class FeedReq {

    private int total;
    private List<FeedEntity> records;

    public List<FeedEntity> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }
}
