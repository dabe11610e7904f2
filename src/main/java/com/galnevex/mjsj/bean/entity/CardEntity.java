/*
 * Plain record for a card offer, with its values in public fields; Serializable lets it be passed
 * as one serialized object.
 */
package com.galnevex.mjsj.bean.entity;

import java.io.Serializable;

public class CardEntity implements Serializable {

    public long id;
    public String cid;
    public String cname;
    public String discount_value;
    public String img_url;
    public String face_value;
    public String descr;
    public double rate;
    public int status;
    public int relation;
    public int istop;
    public int purchase_way;
    public String left_num;
    public String lname;
}
