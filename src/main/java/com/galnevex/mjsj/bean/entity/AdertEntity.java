/*
 * Plain data holder for an advert: id, name, image, link, timestamps and sort value.
 */
package com.galnevex.mjsj.bean.entity;

public class AdertEntity {

    public long id;
    public String advertname;
    public String img;
    public String advertlink;
    public String gmtCreate;
    public String gmtModified;
    public int sort;
}
