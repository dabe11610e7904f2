/*
 * Plain holder for an activity's title, detail text and image string.
 */
package com.galnevex.mjsj.bean.entity;

public class MemberDayActivity {

    public String title;
    public String detail;
    public String image;

}
