/*
 * Event that carries only an int "from" tag, fixed at construction.
 */
package com.galnevex.mjsj.event;

public class EvaEvent {
    public int from;

    public EvaEvent(int from) {
        this.from = from;
    }
}
