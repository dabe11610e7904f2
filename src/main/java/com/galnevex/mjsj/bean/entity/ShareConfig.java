/*
 * Serializable holder for four share strings: title, desc, imgUrl and link.
 */
package com.galnevex.mjsj.bean.entity;

import java.io.Serializable;

public class ShareConfig implements Serializable {
    public String title;
    public String desc;
    public String imgUrl;
    public String link;
}
