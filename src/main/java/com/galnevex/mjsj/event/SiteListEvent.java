/*
 * Event that carries a name and a type. The no-arg constructor leaves them null and 0.
 */
package com.galnevex.mjsj.event;

public class SiteListEvent {
    public String name;
    public int type;
    public SiteListEvent(String name , int type) {
        this.name = name;
        this.type = type;
    }

    public SiteListEvent() {
    }
}
