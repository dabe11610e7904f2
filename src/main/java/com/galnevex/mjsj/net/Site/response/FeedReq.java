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

    public FeedReq setRecords(List<FeedEntity> records) {
        this.records = records;
        return this;
    }

    public int getTotal() {
        return total;
    }

    public FeedReq setTotal(int total) {
        this.total = total;
        return this;
    }
}
