/*
 * Station detail reply: the station, its evaluations, a member-day activity, worker evaluations,
 * and existsCollect, which is false unless the reply sets it.
 */
package com.galnevex.mjsj.net.Site.response;

import com.galnevex.mjsj.bean.entity.EvaEntity;
import com.galnevex.mjsj.bean.entity.MemberDayActivity;
import com.galnevex.mjsj.bean.entity.SiteInfoEntity;
import com.galnevex.mjsj.bean.entity.SiteWorkerEvaEntity;

import java.util.List;

public class SiteDetailRep {

    /**
     * existsCollect -- 用于表明当前站点是否关注站点
     */


    public SiteInfoEntity station;
    public List<EvaEntity> stationEvaList;
    //会员日的活动
    public MemberDayActivity memberDayActivity;
    public List<SiteWorkerEvaEntity> stationWorkerEvas;

    public boolean existsCollect;



}
