package com.galnevex.mjsj.net.Site.response;

import com.galnevex.mjsj.bean.entity.EvaEntity;

import java.util.List;

/**
 * Paged EvaEntity list. Setters return this for chaining, and records is null until set, so check it
 * before iterating.
 */
public class EvaRep {

    private int total;
    private List<EvaEntity> records;

    public List<EvaEntity> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }
}
