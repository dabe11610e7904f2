/*
 * Holds the relative request paths of the app's server API as public string constants, grouped
 * loosely by their first segment, such as order, mall, member, station, invoice, vehicle,
 * recharge, activityTG, wyq, auth and pub. The class has no methods and builds or sends nothing.
 * Callers read a constant and combine it with whatever base address and parameters they use. A few
 * values contain a braced name such as {orderNo} or {position}, which marks a segment to be filled
 * in before use, while the rest are complete as written. Some paths appear under two names, such
 * as member/getMemberQrCode, member/MyAccountInfo and vehicle/showmodvechile, so moving one of
 * those routes means updating every constant that holds it.
 */
package com.galnevex.mjsj.net;

/**
 * Every member is a public static final String set from a literal, so each is a compile-time
 * constant that javac copies into the classes that read it; after changing a value, recompile
 * those classes as well, or they keep sending the old path.
 */
public class ApiManager {

    /**
     * Shares the plain order/ prefix with the general order paths further down, and only the final
     * segment, getOrderStatus, tells this route apart from them.
     */
    public static final String DOUYIN_GET_ORDER_STATUS = "order/getOrderStatus";






    /**
     * 抖音核销单
     */
    public static final String DOUYIN_GETDOUYIN_CERTIFICATES = "order/getDouyinCertificates";
    /**
     * Goes with the certificate lookup path just above: both live under order/ and differ only in
     * the get or validate verb of their last segment.
     */
    public static final String DOUYIN_VALIDATECERTIFICATES = "order/validateDouyinCertificates";


    /**
     * 抖音取消订单
     */
    public static final String DOUYIN_CANCEL_ORDER_CLOSE = "order/closeOrder";
    /**
     * Distinct from MALL_GET_COMMODITY_LIST further down: this value ends in getCommodList and
     * that one in getCommodityList, so the two constants address two different routes and cannot
     * stand in for each other.
     */
    public static final String MALL_GET_COMMO_LIST = "mall/getCommodList";

    /** 抖音团购券 **/
    public static final String ACTIVITYTG_PAY_SUCCESS = "activityTG/paySuccess";
    /**
     * Follows the paySuccess path above under the same activityTG/ prefix; the pair differ only in
     * their last segment, so a change to that prefix has to be made in both.
     */
    public static final String ACTIVITYTG_PAY_RESULT = "activityTG/payResult";
    /*抖音订单退款申请*/
    public static final String ACTIVITY_GT_APPLYREFUND = "activityTG/applyRefund";

    /*抖音活动团购 获取最新活动*/
    public static final String ACTIVITY_GT_GETHIGHTEST_ACTIVITY = "activityTG/getHighestActivity/{identifier}";

    /*抖音活动团购 订单列表*/
    public static final String ACTIVITY_GT_GETORDERS = "activityTG/getOrders";

    /*抖音活动团购  获取优惠券列表*/
    public static final String ACTIVITY_GT_GET_LIST = "activityTG/getList";

    /*抖音活动团购 获取优惠券详情*/
    public static final String ACTIVITY_GT_GET_DETAIL = "activityTG/getDetail/{couponSn}";
    /*抖音活动团购  获取订单详情*/
    public static final String ACTIVITY_GT_GETORDERTETAIL = "activityTG/getOrderDetail/{orderNo}";

    /**
     * Takes no braced segment, unlike the close and order detail paths of the same activityTG
     * group, so the value is used exactly as written.
     */
    public static final String ACTIVITY_GT_CREATE_ORDER = "activityTG/createOrder";
    /**
     * The constant name reads GETUSER, but the last segment of the value is getUseScopes; the
     * string, not the name, is what goes into the request.
     */
    public static final String ACTIVITY_GT_GETUSER_SCOPES = "activityTG/getUseScopes";
    /*取消抖音订单*/
    public static final String ACTIVITY_GT_CLOSEORDER = "activityTG/closeOrder/{orderNo}";
    /*抖音活动团购 获取待支付订单详情*/
    public static final String ACTIVITY_GT_TOPAY = "activityTG/toPay";


    /*获取新人卡、充值卡、七折卡、微信群等列表信息*/
    public static final String ADVERT_LIST = "advert/list/{position}";

    /**
     * 站点活动轮播图
     */
    public static final String ADERTLIST = "station/getAdvertList";
    /**
     * 客服反馈
     */
    public static final String FEEDBACK_SAVE = "feedback/save";
    /**
     * Ends in selectPages like PUB_SELECT_PAGES below, but under feedback/ instead of report/, so
     * only the prefix tells these two listing routes apart.
     */
    public static final String FEEDBACK_SELECT = "feedback/selectPages";
    /**
     * 客服上报
     */
    public static final String PUB_SELECT_PAGES = "report/selectPages";
    /**
     * This and PUB_DELETE sit under report/ despite the PUB_ in their names; the first segment of
     * the value, not the constant name, decides which route is hit.
     */
    public static final String PUB_REPORT_UPDATE = "report/reportOrUpdate";
    /**
     * A bare two-segment path: nothing in the string names which report is meant.
     */
    public static final String PUB_DELETE = "report/delete";

    /*重置开票不成功*/
    public static final String INVOICE_REAPPLY_INVOICER = "invoice/reapplyInvoice";


    /*请求开票历史*/
    public static final String INVOICE_HISTORY = "invoice/getApplyRecord";

    /**
     * 获取App配置
     */
    public static final String PUB_APPCONFIG = "pub/getAppConfig";

    /**
     * 成长值
     */
    public static final String MALL_GET_RULE_DESC = "mall/getRuleDescription";
    /**
     * Its last segment is camelCase, while MALL_SIGNINTODAY on the next line is all lower case;
     * URI paths compare case-sensitively, so each value must keep its exact letter case.
     */
    public static final String MALL_GET_COIN_RECORD = "mall/getCoinRecord";
    public static final String MALL_SIGNINTODAY = "mall/signintoday";

    /**
     * Holds the same string as MEMBER_GETMEMBERQRCODE further down, so both names reach one route,
     * and a change to that path has to be made in both constants.
     */
    public static final String GET_MEMBER_QRCODE = "member/getMemberQrCode";

    /**
     * The underscore and v3 suffix are part of the route text, as in
     * MALL_LOAD_COIN_EXCHANGE_RECORD below; dropping them gives a different path.
     */
    public static final String MALL_INDEX_V3 = "mall/index_v3";

    /**
     * Spelled out in full as getCommodityList, unlike MALL_GET_COMMO_LIST near the top of the
     * class, which ends in getCommodList.
     */
    public static final String MALL_GET_COMMODITY_LIST = "mall/getCommodityList";

    public static final String MALLGETCOMMODITY_DETAIL = "mall/getCommodityDetail";

    public static final String MALL_EXCHANGE_CONFIRM = "mall/exchangeConfirm";

    public static final String MALL_LOAD_COIN_EXCHANGE_RECORD = "mall/loadcoinexchangerecord_v3";
    /**
     * STATION_LIST_AREA on the next line also lives under pub/, not station/, so it sits beside
     * this area list route and not with the station/ paths.
     */
    public static final String PUB_GET_AREALIST = "pub/getAreaList";
    public static final String STATION_LIST_AREA = "pub/getStationAreaList";
    /**
     * Named PUB_, yet its value starts with invoice/, unlike the two pub/agreement paths that
     * follow it.
     */
    public static final String PUB_AGREEMENT_INVOICE = "invoice/getInvoiceInstructions";
    /**
     * The agreement paths differ only in a trailing digit that is fixed in the string, not a
     * braced placeholder like the {position} in ADVERT_LIST, so each agreement number here has its
     * own constant.
     */
    public static final String PUB_AGREEMENT_1 = "pub/agreement/1";
    public static final String PUB_AGREEMENT_2 = "pub/agreement/2";
    /**
     * Named MEMBER_, yet its value starts with pub/, and it differs from MEMBER_GETMEMBERQRCODE,
     * which is under member/; these are two separate routes.
     */
    public static final String MEMBER_GETCODE = "pub/getQrCode";
    public static final String MEMBER_BINDINVITECODE = "member/bindInviteCode";
    public static final String MEMBER_GETMEMBERRULE_DESCRPTION = "member/getLevelRuleDescription";
    /**
     * The final segments curr and all are literal text, so these two constants address two fixed
     * routes under member/getMemberLevel, not one route with a parameter.
     */
    public static final String MEMBER_GETMEMBERLEVELCURR = "member/getMemberLevel/curr";
    public static final String MEMBER_GETMEMBERLEVELALL = "member/getMemberLevel/all";
    public static final String MEMBER_GETMEMBERCLEARCOIN = "member/getMemberClearCoin";
    public static final String MEMBER_EXCHANGECTCODE = "member/exchangeCtCode";
    public static final String MEMBER_SEARCHINVITECODE = "member/searchInviteCode";
    public static final String MEMBER_GETCOINTASK = "member/getCoinTask";
    /**
     * Same string as GET_MEMBER_QRCODE declared earlier; either name reaches the route, and both
     * must be edited together if it changes.
     */
    public static final String MEMBER_GETMEMBERQRCODE = "member/getMemberQrCode";
    public static final String MEMBER_WECHATQRCODECONVERT = "member/wechatQrcodeConvert";
    public static final String MEMBER_GETMEMBER_ACCOUNTINFO = "member/getMemberAccountInfo";

    /**
     * Declared among the member paths, but its value uses the message/ prefix.
     */
    public static final String MEMBER_MSG = "message/getPageList";
    /**
     * The value's first segment is order/, with nothing that matches the MJ_ in the name, and its
     * last segment is getUnpaidSaasOrders.
     */
    public static final String MJ_GETUNPAIDORDERPAGE = "order/getUnpaidSaasOrders";
    public static final String ORDER_GET_ORDER = "order/getOrder";
    public static final String FILE_GET = "file/get";
    /**
     * 热门站点列表
     */
    public static final String STATION_LIST_HOT = "station/listHotStation";
    /**
     * 站点列表
     */
    public static final String STATION_LIST = "station/pageStationDetail";
    /***
     * 首页地址搜索
     */
    public static final String STATION_FOR_MAPS = "station/stationForMaps";
    /**
     * 快捷加油优惠
     */
    public static final String STATION_OPTIMAL_PRICE = "station/stationOptimalPrice";
    /**
     * 加油详情
     */
    public static final String STATION_DETAIL = "station/stationDetail";
    /**
     * 加油详情二维码生成地址
     */
    public static final String PUB_GET_WXMP_URL = "pub/getWxmpUrl";
    /**
     * 我的卡包
     */
    public static final String MEMBER_MYCARDPACK = "member/MyCardPack";
    /**
     * 获取登录用户账户
     */
    public static final String MEMBER_USER_INFO = "member/getUserInfo";
    /**
     * 修改名称
     */
    public static final String MEMBER_MODIFYNAME = "member/modifyUserName";
    /**
     * 绑定新的手机号
     */
    public static final String MEMBER_MODIFYPHONE = "member/modifyPhone";
    /**
     * 账户信息
     */
    public static final String MEMBER_MY_ACCOUNT_INFO = "member/MyAccountInfo";
    /**
     * 完善信息
     */
    public static final String MEMBER_PERFECT_FINO = "member/perfectInfo";
    /**
     * 支付宝下单接口
     */
    public static final String ORDER_ALIPAY = "order/alipayparamapp";
    /**
     * 模糊搜索地址
     */
    public static final String STATION_DE_MAP = "station/stationDeMap";
    /**
     * 初始化下单接口
     */
    public static final String ORDER_INIORDER = "order/iniorder";
    /**
     * 确认下单按钮(支付列表)
     */
    public static final String ORDER_CONFIRM = "order/orderconfirm";
    /**
     * 订单列表
     */
    public static final String ORDER_PAGE_ORDER = "order/pageOrder";
    /**
     * 会员卡订单列表
     */
    public static final String ORDER_HQT_PAGE_ORDER = "order/hqtPageOrder";
    /**
     * 微信下单接口
     */
    public static final String ORDER_STATION_WX = "order/stationwx";
    /**
     * 获取验证码
     */
    public static final String SEND_PHONE_CAPTCHA = "auth/sendPhoneCaptcha";
    /**
     * 验证码登录
     */
    public static final String LOGIN_CAPTCHA = "auth/login/captcha";
    /**
     * 微信登录
     */
    public static final String LOGIN_WECHAT = "auth/login/wechat";
    /**
     * 微信快捷支付
     */
    public static final String ORDER_UNIFIDE_ORDER = "order/unifiedorder";

    /**
     * 获取充值接口初始化数据（气+保更新）
     */
    public static final String RECHARGE_GETDATA = "recharge/getdata";
    /**
     * 确认下单按钮(支付列表)
     */
    public static final String RECHARGE_TOPAY = "recharge/topay";

    /**
     * 充值订单专用微信下单接口
     */
    public static final String RECHARGE_UNIFIEDORDER = "recharge/unifiedorder";

    /**
     * 获取支付结果
     */
    public static final String RECHARGE_PAY_RESULT = "recharge/payresult";

    /**
     * 充值中心-会员卡专用支付结果判断
     */
    public static final String MEMBER_RECHAREGE_PAY_SUCCESS = "member/recharge/paysuccess";

    /**
     * 会员卡充值
     */
    public static final String RECHARGE_CREATEPAY_ORDER = "member/recharge/createPayOrder";
    /**
     * Unlike the RECHARGE_ constants whose values start with recharge/, this one, the
     * createPayOrder path above and RECHARGE_DEPOSIT_ORDER sit three segments deep under
     * member/recharge/.
     */
    public static final String RECHARGE_DEPOSIT = "member/recharge/deposit";
    /**
     * depositorder is its own lower-case segment, a separate route from the deposit path above,
     * not deposit followed by an order parameter.
     */
    public static final String RECHARGE_DEPOSIT_ORDER = "member/recharge/depositorder";

    /**
     * 获取会员卡充值订单
     */
    public static final String MEMBER_PAGE_RECHARGEORDERS = "member/pageRechargeOrders";
    /**
     * 会员卡充值订单通知
     */
    public static final String RECHAREGE_PAY_SUCCESS = "recharge/paysuccess";
    /**
     * 卡包/票包列表
     */
    public static final String MEMBER_PAGE_MEMBERTICKET = "member/pageMemberTicket";
    /**
     * 转增卡信息
     */
    public static final String RECHAREGE_TRANSFER_CARD = "recharge/transferCard";
    /**
     * 激活卡信息
     */
    public static final String RECHARGE_ACTIVATION_CARD = "recharge/activationCard";
    /**
     * 会员卡充值订单信息
     */
    public static final String RECHARGE_CARD_LIST = "recharge/rechargeCard";
    /**
     * 订单详情
     */
    public static final String ORDER_HQTORDERDETAIL = "order/hqtorderdetail";
    /**
     * 会员卡下单接口
     */
    public static final String ORDER_HQTINIORDER = "order/hqtinitorder";
    /**
     * 付款返回
     */
    public static final String ORDER_LAOCAL_PAY_ACTION = "order/localpayaction";
    /**
     * 发票详情
     */
    public static final String INVOICE_DETAIL = "invoice/getInvoiceDetail";
    /**
     * 优惠券详情
     */
    public static final String MEMBER_MEMBERTICKET_DETAIL = "member/getMemberTicketInfo";
    /**
     * 团购优惠券详情
     */
    public static final String MEMBER_MEMBERTICKET_GROUPONCOUPONINFO = "member/getMemberGrouponCouponInfo";
    /**
     * 获取支付宝状态
     */
    public static final String ORDER_PAY_RESULT = "order/payResult";
    /**
     * 支付结果判断
     */
    public static final String ORDER_PAY_SUCCESS = "order/paysuccess";
    /**
     * 执照信息
     */
    public static final String ORDER_GET_LICENSE = "order/getLicenses";
    /**
     * 校验物流渠道验证码
     */
    public static final String ORDER_VERIFYLICENSE_SMS = "order/verifyLogisticsSms";
    /**
     * 车牌获取物流渠道验证码
     */
    public static final String ORDER_SENDLOGISTICS_SMS = "order/sendLogisticsSms";
    /**
     * 执照上的车牌验证
     */
    public static final String ORDER_VERIFYLICENSE_PLATE = "order/verifyLicensePlate";
    /**
     * 核销码
     */
    public static final String ORDER_GETMIAOJIA_CERTIFICATES = "order/getGalnevexCertificates";
    /**
     * 车牌解绑发送验证码到物流
     */
    public static final String ORDER_UNBINDLOGISTICS_SMS = "order/unbindLogisticsSms";
    /**
     * 车牌解绑物流直接解绑
     */
    public static final String ORDER_UNBINDLOGISTICS_MEMBER = "order/unbindLogisticsMember";
    /**
     * 关闭订单
     */
    public static final String WYQ_CLOSE_ORDER = "wyq/closeOrder";
    /**
     * 哇哟券下单
     */
    public static final String WYQ_CREATE_ORDER = "wyq/createOrder";
    /**
     * 哇哟券详情
     */
    public static final String WYQ_WYQACTIVITY = "wyq/wyqactivity";
    /**
     * 未支付的订单信息
     */
    public static final String WYQ_SELECT_UNPAID_ORDER = "wyq/selectUnpaidOrder";
    /**
     * 继续支付
     */
    public static final String WYQ_TO_PAY = "wyq/toPay";
    /**
     * 支付方式
     */
    public static final String WYQ_SELECT_PAY_TYPE = "wyq/selectPayType";
    /**
     * 微信支付成功回调
     */
    public static final String WYQ_PAY_SUCCESS = "wyq/paySuccess";
    /**
     * 支付结果查询
     */
    public static final String WYQ_PAY_RESULT = "wyq/payResult";
    /**
     * 哇哟券查看已支付的订单列表
     */
    public static final String WYQ_SELECT_ORDER_LIST = "wyq/selectOrderList";


    /**
     * 用途: 获取图形验证码
     */
    public static final String IMG_CAPTCHA = "auth/imgCaptcha";

    /**
     * 用途: 快捷登录
     */
    public static final String LOGIN_QUICK = "auth/login/quick";

    /**
     * 用途: 检测版本
     */
    public static final String GET_VERSION = "pub/getVersion";

    /**
     * 用途: 登出
     */
    public static final String LOGIN_LOGOUT = "auth/logout";

    /**
     * 订单退款
     */
    public static final String ORDER_REFUND = "order/refund";
    /**
     * 发票申请根据车牌号查询车主信息
     */
    public static final String VEHICLE_SELECTINFO = "vehicle/selectInfo";
    /**
     * 车辆保存 添加 更新
     */
    public static final String VEHICLE_SAVE = "vehicle/save";


    /**
     * 发票确认开票
     */
    public static final String INVOICE_CONFIRM = "invoice/invoiceConfirmNew";

    /**
     * 发票抬头信息
     */
    public static final String INVOICE_NAME_INFO = "invoice/getVatsInfo";
    /**
     * 判断是否是营业执照
     */
    public static final String INVOICE_CHECKBUSINESSLINCENS = "invoice/checkBusinessLicense";

    /*加油记录（单个加油站对应开票信息）*/
    public static final String INVOICE_GETCOMPANYINVINFO = "invoice/getCompanyInvInfo";

    /*获取开票抬头信息*/
    public static final String INVOICE_GETCOMPANYCODE = "invoice/getCompanyCode";
    /**
     * 发票根据客户抬头和字号进行更新
     */
    public static final String INVOICE_UPDAEUSER_INVOICERECORD = "invoice/updateUserInvoiceRecord";
    /**
     * 发票返回用户信息
     */
    public static final String INVOICE_GETUSER_INVOICERECORD = "invoice/getUserInvoiceRecord";
    /**
     * 加油记录（重新开票）
     */
    public static final String INVOICE_INVOICECANCEL = "invoice/invoiceCancel";

    /*站点员工评价信息*/
    public static final String STATION_EVA_INFO = "station/stationWorkerEvaInfo";

    /*评论列表*/
    public static final String STATION_PAGE_EVA = "station/pageStationEva";

    /*订单对应的评论接口*/
    public static final String MEMBER_PAGE_EVA_BY_ORDER = "member/pageStationEvaByOrder";

    /*评论接口*/
    public static final String MEMBER_SAVA_STATION = "member/saveStationEva";

    /*标签接口*/
    public static final String STATION_LABEL = "station/getStationLabel";

    /**
     * Carries the same member/MyAccountInfo string as MEMBER_MY_ACCOUNT_INFO declared higher up;
     * the two names point at one route, and its capital M must stay because paths are
     * case-sensitive.
     */
    public static final String MEMBER_MYACCOUNTINFO = "member/MyAccountInfo";

    public static final String MEMBER_SWITCH_COLLECTTAION = "member/switchCollectStation";

    /*加油-员工评价记录*/
    public static final String STATION_WORKER_EVARECORD = "station/pageStationWorkerEvaRecord";

    /*获取会员卡红包列表*/
    public static final String MEMBER_PAGE_REDPCK = "member/pageRedPack";
    /*上传安全证*/
    public static final String VEICLE_SAFECERUPLOAD = "vehicle/safecerupload";
    /*展示营业执照*/
    public static final String VEICLE_SHOW_UP_LICENSE = "vehicle/showuplicense";
    /*上传营业执照*/
    public static final String VEICLE_VL_UPLOAD = "vehicle/vlupload";
    /*上传车辆行驶证*/
    public static final String VEICLE_VCERUPLOAD = "vehicle/vcerupload";
    /*上传车辆气瓶使用证*/
    public static final String VEICLE_PRESSCERUPLOAD = "vehicle/presCerUpload";
    /*删除车*/
    public static final String VEICLE_DE_VECHILE = "vehicle/delvechile";
    /*添加车前校验车牌号*/
    public static final String VEICLE_ADD_VECHILE = "vehicle/addvechile";
    /*修改车时候 修改该车的类型*/
    public static final String VEICLE_MOD_VEHICLE_TYPE = "vehicle/modvehicletype";
    /*显示修改车时候基本信息*/
    public static final String VEICLE_SHOWMODE_VECHILE = "vehicle/showmodvechile";
    /*展示车辆基本信息*/
    public static final String VEICLE_SHOWVECHILEINFO = "vehicle/showvechileinfo";
    /*修改车辆信息*/
    public static final String VEICLE_MODVECHILE = " vehicle/modvechile";
    /*显示默认车辆基本信息*/
    public static final String VEICLE_SHOWVECHILE = "vehicle/showmodvechile";
    /**
     * Uses the all-lower-case vehicle/show naming of the paths above; changing the spelling or
     * case of showvechilelist gives a different path.
     */
    public static final String VEICLE_SHOW_VECHILE_LIST = "vehicle/showvechilelist";
    /**
     * Despite the _LIST_ in its name, the value is vehicle/getVehicleGascerInfo, a separate
     * camelCase route and not a variant of the showvechilelist path above.
     */
    public static final String VEICLE_SHOW_VECHILE_LIST_GASCER = "vehicle/getVehicleGascerInfo";

    /**
     * Back to the all-lower-case vehicle/show family, in contrast to the camelCase value on the
     * line above; each value has to be copied exactly as the server spells it.
     */
    public static final String VEICLE_SHOW_UPGASCER = "vehicle/showupgascer";

    /*修改默认车辆*/
    public static final String VEICLE_MODVDEF = "vehicle/modvdef";

}
