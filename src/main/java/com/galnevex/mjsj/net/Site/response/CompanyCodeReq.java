/*
 * Extends BaseResponse with a list of company codes and one company's invoice name and tax number.
 * Both nested types implement Serializable.
 */
package com.galnevex.mjsj.net.Site.response;

import com.bg.baseutillib.net.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class CompanyCodeReq extends BaseResponse {

    public List<CompanyCodes> companyCodes;



    public CompanyInvInfo companyInvInfo;

    public static class CompanyInvInfo implements Serializable{
        //name -公司名称 taxNo 税号
        public String name;
        public String taxNo;
    }

    public static class CompanyCodes implements Serializable{
        public String code;
        /**
         * isCheck is not part of the code data itself; it defaults to false until set.
         */
        public boolean isCheck;
        public String name;
    }
}
