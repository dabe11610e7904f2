// Stand-in for HyperLPR3's Plate (com.hyperai.hyperlpr3.bean): one recognised plate, its text and
// its kind (an index into HyperLPR3.PLATE_TYPE_MAPS, -1 when unknown). The stand-in recogniser never
// finds one.
package com.hyperai.hyperlpr3.bean;

public class Plate {

    private final String code;
    private final int type;

    public Plate(String code, int type) {
        this.code = code;
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public int getType() {
        return type;
    }
}
