/*
 * Response holder that pairs a station entity and an unpaid order with a list of Discardlist rows,
 * the nested type that CardReq.records also uses.
 */
package com.galnevex.mjsj.net.card.response;

import com.galnevex.mjsj.bean.entity.OrderEntity;
import com.galnevex.mjsj.bean.entity.SiteInfoEntity;

import java.util.List;

public class WyqReq {

    public SiteInfoEntity gzStation;
    public OrderEntity unpaidOrder;

    public List<WyqReq.Discardlist> discardlist;

    /**
     * Each row carries both camelCase and snake_case copies of face and discount value; they are
     * separate fields and nothing here keeps them equal.
     */
    public static class Discardlist {
        public String name;
        public String gmt_create;
        public String descr;
        public String faceValue;
        public int id;
        public String discount_value;
        public String face_value;
        public int status;
        public String discountValue;
        public int totalNum;
        public int limitNum;
        public int salesNum;
        public String cardno;

        /**
         * These three ids are long, while id above is an int.
         */
        public long logisticsId;
        public long assignmentId;
        public long sid;

        public String remark;
        public boolean isCheck; // 是否选中

        public String imgUrl;
        public long cardTypeId;
        public long lcid;
        public String cardTypeName;
    }
}
