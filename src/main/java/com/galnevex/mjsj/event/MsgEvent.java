/*
 * Event that carries only an int "from" tag, fixed at construction.
 */
package com.galnevex.mjsj.event;

public class MsgEvent {
    public int from;

    public MsgEvent(int from) {
        this.from = from;
    }
}
