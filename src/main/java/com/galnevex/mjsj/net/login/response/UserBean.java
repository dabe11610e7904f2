/*
 * User data holder: the top level keeps a country, an auth token and a BussDataBean under the
 * field member, and BussDataBean nests station, logistics, company and WeChatInfo objects. Most
 * setters return this so calls can chain, but setCountry and setBussData return void and end a
 * chain. There is no logic beyond storing and returning values, so unset objects read back as
 * null, ints as 0, booleans as false and doubles as 0.0.
 */
package com.galnevex.mjsj.net.login.response;

public class UserBean {

    private String country;
    // 会员信息
    private BussDataBean member;
    /**
     * Token string kept beside the member data; the class never copies it into BussDataBean.
     */
    private String xauthToken;

    public String getXauthToken() {
        return xauthToken;
    }

    /**
     * Returns this so a token can be set while building the bean, e.g. new
     * UserBean().setXauthToken(t).
     */
    public UserBean setXauthToken(String xauthToken) {
        this.xauthToken = xauthToken;
        return this;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Returns void, unlike the token setter, so it cannot be chained.
     */
    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Reads the member field; returns null until setBussData runs.
     */
    public BussDataBean getBussData() {
        return member;
    }

    public void setBussData(BussDataBean member) {
        this.member = member;
    }

    /**
     * Public fields with no accessors; lstate is an int and reads 0 when unset, the same as a real
     * state 0.
     */
    public static class Logistics {

        public String allotFlg;
        public String code;
        public int lstate;
        public String name;
    }

    /**
     * Holds only usePrivateAct as an int, so 0 covers both unset and an explicit 0.
     */
    public static class MemberCompany {

        public int usePrivateAct;

    }

    /**
     * Private fields with fluent setters, so new WeChatInfo().setNickname(n).setHeadimgurl(u)
     * builds one in a single expression.
     */
    public static class WeChatInfo {
        private String headimgurl;
        private String nickname;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public WeChatInfo setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
            return this;
        }

        public String getNickname() {
            return nickname;
        }

        public WeChatInfo setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }
    }

    /**
     * Member record; every field is private with a fluent getter and setter pair except
     * andAmapAppKey, which is public and has no accessor.
     */
    public static class BussDataBean {

        /**
         * Two fields share the StationDto type; callers must pick stationDto or stationWorker
         * explicitly, since nothing falls back from one to the other.
         */
        private StationDto stationDto;

        private StationDto stationWorker;


        public String andAmapAppKey;

        /**
         * Kept as a String like accountBalance, so any arithmetic needs a parse by the caller.
         */
        private String coin;
        private WeChatInfo weChatInfo;
        private String regsource;
        /**
         * paystatus and membertype are ints with no default set, so an absent value reads as 0.
         */
        private int paystatus;
        private int membertype;
        private String tokenClaim;
        private String salt;
        private Logistics logistics;
        private MemberCompany memberCompany;
        private String memberidentifier;
        private String name;
        private int id;
        private String mtCreate;
        /**
         * mtCreate and mtModified are kept as raw strings; nothing here parses them into times.
         */
        private String mtModified;
        private String custid;

        private String phone;
        private String license;
        private int ticketCount; //待使用优惠券数量
        private String accountBalance; //账户余额
        private boolean realNameAuth; //是否实名认证

        /**
         * inviteState is an int and inviteName a String; their setters are independent, so each
         * must be set on its own.
         */
        private int inviteState;
        private String inviteName;

        public StationDto getStationWorker() {
            return stationWorker;
        }

        public BussDataBean setStationWorker(StationDto stationWorker) {
            this.stationWorker = stationWorker;
            return this;
        }

        public String getInviteName() {
            return inviteName;
        }

        public BussDataBean setInviteName(String inviteName) {
            this.inviteName = inviteName;
            return this;
        }

        public int getInviteState() {
            return inviteState;
        }

        public BussDataBean setInviteState(int inviteState) {
            this.inviteState = inviteState;
            return this;
        }


        /**
         * Returns false when never set, the same as an explicit false.
         */
        public boolean getRealNameAuth() {
            return realNameAuth;
        }

        public BussDataBean setRealNameAuth(boolean realNameAuth) {
            this.realNameAuth = realNameAuth;
            return this;
        }

        public String getAccountBalance() {
            return accountBalance;
        }

        /**
         * Balance is a String, so a value like "12.50" stays text and callers parse it before any
         * math.
         */
        public BussDataBean setAccountBalance(String accountBalance) {
            this.accountBalance = accountBalance;
            return this;
        }

        public int getTicketCount() {
            return ticketCount;
        }

        public BussDataBean setTicketCount(int ticketCount) {
            this.ticketCount = ticketCount;
            return this;
        }


        public String getMemberidentifier() {
            return memberidentifier;
        }

        public BussDataBean setMemberidentifier(String memberidentifier) {
            this.memberidentifier = memberidentifier;
            return this;
        }


        public String getName() {
            return name;
        }

        public BussDataBean setName(String name) {
            this.name = name;
            return this;
        }

        public String getPhone() {
            return phone;
        }

        public BussDataBean setPhone(String phone) {
            this.phone = phone;

            return this;
        }

        public String getLicense() {
            return license;
        }

        public BussDataBean setLicense(String license) {
            this.license = license;
            return this;
        }

        public String getCoin() {
            return coin;
        }

        public BussDataBean setCoin(String coin) {
            this.coin = coin;
            return this;
        }

        public String getRegsource() {
            return regsource;
        }

        public BussDataBean setRegsource(String regsource) {
            this.regsource = regsource;
            return this;
        }

        public int getPaystatus() {
            return paystatus;
        }

        public BussDataBean setPaystatus(int paystatus) {
            this.paystatus = paystatus;
            return this;
        }

        public int getMembertype() {
            return membertype;
        }

        public BussDataBean setMembertype(int membertype) {
            this.membertype = membertype;
            return this;
        }

        public String getCustid() {
            return custid;
        }

        public BussDataBean setCustid(String custid) {
            this.custid = custid;
            return this;
        }

        public String getMtCreate() {
            return mtCreate;
        }

        public BussDataBean setMtCreate(String mtCreate) {
            this.mtCreate = mtCreate;
            return this;
        }

        public String getMtModified() {
            return mtModified;
        }

        public BussDataBean setMtModified(String mtModified) {
            this.mtModified = mtModified;
            return this;
        }

        public String getSalt() {
            return salt;
        }

        public BussDataBean setSalt(String salt) {
            this.salt = salt;
            return this;
        }

        public String getTokenClaim() {
            return tokenClaim;
        }

        public BussDataBean setTokenClaim(String tokenClaim) {
            this.tokenClaim = tokenClaim;
            return this;
        }

        /**
         * Returns the nested object itself, so changes made through its setters show up in this
         * bean.
         */
        public WeChatInfo getWeChatInfo() {
            return weChatInfo;
        }

        public BussDataBean setWeChatInfo(WeChatInfo weChatInfo) {
            this.weChatInfo = weChatInfo;
            return this;
        }

        public Logistics getLogistics() {
            return logistics;
        }

        public BussDataBean setLogistics(Logistics logistics) {
            this.logistics = logistics;
            return this;
        }

        public MemberCompany getMemberCompany() {
            return memberCompany;
        }

        public BussDataBean setMemberCompany(MemberCompany memberCompany) {
            this.memberCompany = memberCompany;
            return this;
        }

        public StationDto getStationDto() {
            return stationDto;
        }

        public BussDataBean setStationDto(StationDto stationDto) {
            this.stationDto = stationDto;
            return this;
        }

        /**
         * id defaults to 0 when unset, so 0 cannot tell a missing id from a real one.
         */
        public int getId() {
            return id;
        }

        public BussDataBean setId(int id) {
            this.id = id;
            return this;
        }


    }

    /**
     * Station location with two independent coordinate pairs, plain and amap-prefixed; setting one
     * pair never updates the other.
     */
    public static class StationDto {

        public String getSname() {
            return sname;
        }

        public StationDto setSname(String sname) {
            this.sname = sname;
            return this;
        }

        public String getSaddress() {
            return saddress;
        }

        public StationDto setSaddress(String saddress) {
            this.saddress = saddress;
            return this;
        }

        /**
         * Coordinates are doubles defaulting to 0.0, so an unset station reads as latitude 0,
         * longitude 0, which is a valid point.
         */
        public double getLongitude() {
            return longitude;
        }

        public StationDto setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public double getLatitude() {
            return latitude;
        }

        public StationDto setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public double getAmapLongitude() {
            return amapLongitude;
        }

        public StationDto setAmapLongitude(double amapLongitude) {
            this.amapLongitude = amapLongitude;
            return this;
        }

        public double getAmapLatitude() {
            return amapLatitude;
        }

        public StationDto setAmapLatitude(double amapLatitude) {
            this.amapLatitude = amapLatitude;
            return this;
        }

        private String sname;
        private String saddress;
        private double longitude;
        private double latitude;
        private double amapLongitude;
        private double amapLatitude;


    }


}
