/*
 * Pairs a scope code and name with one nested station, which holds a name and an id.
 */
package com.galnevex.mjsj.bean.entity;

public class UseScope {


    /**
     * useScope : 2
     * useScopeName : 指定加油站
     * useScopeStation : {"sname":"名称","sid":"349491816583688192"}
     */

    public String useScope;
    public String useScopeName;
    public UseScopeStation useScopeStation;

    public static class UseScopeStation {
        /**
         * sname : 名称
         * sid : 349491816583688192
         */

        public String sname;
        /**
         * Held as a String, so the digit-only sample id is kept as text.
         */
        public String sid;
    }
}
