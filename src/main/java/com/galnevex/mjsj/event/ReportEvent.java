/*
 * Event that wraps one ReportEntity reference, stored exactly as it is passed in.
 */
package com.galnevex.mjsj.event;

import com.galnevex.mjsj.bean.entity.ReportEntity;

public class ReportEvent {
    public ReportEntity reportEntity;

    public ReportEvent(ReportEntity reportEntit) {
        this.reportEntity = reportEntit;
    }
}
