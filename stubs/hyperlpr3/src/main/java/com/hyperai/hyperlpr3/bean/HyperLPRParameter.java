// Stand-in for HyperLPR3's HyperLPRParameter (com.hyperai.hyperlpr3.bean): the recogniser settings
// the app chains (detection level, most plates per picture, lowest confidence to report).
package com.hyperai.hyperlpr3.bean;

public class HyperLPRParameter {

    private int detLevel;
    private int maxNum = 1;
    private float recConfidenceThreshold;

    public HyperLPRParameter setDetLevel(int detLevel) {
        this.detLevel = detLevel;
        return this;
    }

    public HyperLPRParameter setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    public HyperLPRParameter setRecConfidenceThreshold(float threshold) {
        this.recConfidenceThreshold = threshold;
        return this;
    }
}
