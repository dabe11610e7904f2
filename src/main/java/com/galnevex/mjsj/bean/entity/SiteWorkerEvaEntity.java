/*
 * Serializable record of one worker's profile and score, with two lists of EvaEntity items and a
 * list of label strings.
 */
package com.galnevex.mjsj.bean.entity;

import java.io.Serializable;
import java.util.List;

public class SiteWorkerEvaEntity implements Serializable {
    public String headimgurl;
    public String workerName;
    public String workerno;
    public String evaheadimg;
    public String score;
    public int tag;
    public List<EvaEntity> editEvas;
    public List<EvaEntity> stationWorkerEvaRecords;
    public String name;
    public String jobNumber;
    public String id;
    public List<String> evalabelArr;

}
