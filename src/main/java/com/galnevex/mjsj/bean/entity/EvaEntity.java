package com.galnevex.mjsj.bean.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 评价实体类
 */
public class EvaEntity implements Serializable {
    //id
    public long id;
    //关联acid
    public String acid;
    /**
     * The order this evaluation belongs to, kept as a string id.
     */
    public String orderid;
    //评价者类型
    public int evatype;
    //评价代码
    public int evastatus;
    //评论得分
    public int evascore;
    //是否公开
    public int isshow;
    //tag值
    public String evalabels;
    /**
     * Separate from evalabels and evalabelArr; this class does not link the three.
     */
    public int tag;
    //评论文本
    public String evawords;
    //回复文本
    public String replywords;
    //评论账号名称
    public String evaname;
    //评论账号图片
    public String evaheadimg;
    //账户余额
    public String acBalance;
    //创建时间
    public String createTime;
    //是否选择
    public boolean isChoose;
    public String savemoney;
    public String status;
    public String amount_rec;
    public String order_ctime;

    /**
     * createtimestr and modifiedtimestr are string timestamps kept beside createTime.
     */
    public String createtimestr;
    /**
     * A list form of the labels, while evalabels is a single string; nothing here keeps the two in
     * step.
     */
    public List<String> evalabelArr;

    public long sid;
    public String sname;
    public String headimgurl;
    public String remark;

    public String sendTime;
    public String totalAmount;

    public String modifiedtimestr;
}
