/*
 * Event that carries an int type and a string param set together in the constructor.
 */
package com.galnevex.mjsj.event;

public class MallTypeEvent {
    public MallTypeEvent(int type, String param) {
        this.type = type;
        this.param = param;
    }
    public int type;
    //不同类型的参数
    public String param;

}
