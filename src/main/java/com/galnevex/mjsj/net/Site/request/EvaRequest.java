/*
 * Evaluation body that carries the chosen label texts, free text, an integer evascore, and
 * workerId and workerScore for a worker rating.
 */
package com.galnevex.mjsj.net.Site.request;

import java.util.List;

public class EvaRequest {

    /**
     * evaluates : ["充电效率高","收费相对便宜"]
     * evawords : 好评加50米
     */

    public List<String> evaluates;
    public boolean evaluationFlag;
    public String evawords;
    public String id;
    public String evalabels;

    public String workerId;
    public String workerScore;
    public String sid;
    public int evascore;

}
