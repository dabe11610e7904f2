/*
 * Paged station list that holds the current page, total and SiteInfoEntity records. Each field has
 * a getter and a setter that returns this, so setRecords(list).setTotal(n).setCurrent(p) fills it
 * in one chain.
 */
package com.galnevex.mjsj.net.Site.response;

import com.galnevex.mjsj.bean.entity.SiteInfoEntity;

import java.util.List;

public class SiteInfoRep  {

    private List<SiteInfoEntity> records;
    private int total;
    private int current;

    public List<SiteInfoEntity> getRecords() {
        return records;
    }

    public SiteInfoRep setRecords(List<SiteInfoEntity> records) {
        this.records = records;
        return this;
    }

    public int getTotal() {
        return total;
    }

    public SiteInfoRep setTotal(int total) {
        this.total = total;
        return this;
    }

    public int getCurrent() {
        return current;
    }

    public SiteInfoRep setCurrent(int current) {
        this.current = current;
        return this;
    }
}
