package com.galnevex.mjsj.net.Site.response;

import com.galnevex.mjsj.bean.entity.AccountBalance;

import java.util.List;

/**
 * raccount	充值总金额
 * baccount	赠送余额总金额
 * vaccount	气卡(虚拟金额)总金额
 * rechares	充值渠道总金额数组
 */
public class AccountBalanceReq {

    /**
     * Amounts arrive as strings, so parse them before summing. totalBalance is received, not
     * computed from the parts.
     */
    public String totalBalance;//总余额

    public String raccount;//充值总金额
    public String baccount;//赠送余额总金额
    public String vaccount;//气卡(虚拟金额)总金额

    public List<AccountBalance> rechares;

    public int total;
}
