package com.galnevex.mjsj.net.Site.response;

import com.galnevex.mjsj.bean.entity.MessageEntity;

import java.util.List;

/**
 * Paged MessageEntity list. Setters return this for chaining, and records is null until set, so check it
 * before iterating.
 */
public class MessageRep {

    private int total;
    private List<MessageEntity> records;

    public List<MessageEntity> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }
}
