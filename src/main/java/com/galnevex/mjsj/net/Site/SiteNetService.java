package com.galnevex.mjsj.net.Site;

import com.galnevex.mjsj.net.Site.request.ActivityTGOrderRequest;
import com.galnevex.mjsj.net.Site.request.ActivityTGRequest;
import com.galnevex.mjsj.net.Site.request.DouyinTicketRequest;
import com.galnevex.mjsj.net.Site.request.DouyinValidateRequest;
import com.galnevex.mjsj.net.Site.request.EvaRequest;
import com.galnevex.mjsj.net.Site.request.HqtorderRequest;
import com.galnevex.mjsj.net.Site.request.LogisticsRequest;
import com.galnevex.mjsj.net.Site.request.OrderRequest;
import com.galnevex.mjsj.net.Site.request.PlanSiteRequest;
import com.galnevex.mjsj.net.Site.request.RealNameRequest;
import com.galnevex.mjsj.net.Site.request.ReportRequest;
import com.galnevex.mjsj.net.Site.request.RoutemapRequest;
import com.galnevex.mjsj.net.Site.request.SassOrderRequest;
import com.galnevex.mjsj.net.Site.request.SiteDeMapRequest;
import com.galnevex.mjsj.net.Site.request.SiteRequest;
import com.galnevex.mjsj.net.Site.response.BalancePayReq;
import com.galnevex.mjsj.net.Site.response.OrderReq;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SiteNetService {


    /**
     * 支付宝支付参数
     *
     * @param zhifu
     * @return
     */
    @POST("order/alipayparamapp")
    Observable<ResponseBody> alipayparamapp(@Body OrderRequest zhifu);

    /**
     * 微信充值加油
     *
     * @param zhifu
     * @return
     */
    @POST("order/unifiedorder")
    Observable<ResponseBody> unifiedorder(@Body OrderRequest zhifu);


    /**
     * 普票开发票
     *
     * @param zhifu
     * @return
     */
    @POST("order/getOrder")
    Observable<ResponseBody> getOrder(@Body OrderRequest zhifu);

    /**
     * 订单查询
     *
     * @param request
     * @return
     */
    @POST("order/getOrderStatus")
    Observable<OrderReq> getOrderStatus(@Body OrderRequest request);

    /**
     * 加油界面扫描二维码返回站场数据
     *
     * @param zhifu
     * @return
     */
    @POST("order/stationwx")
    Observable<ResponseBody> orderStationwx(@Body SiteRequest zhifu);


    /**
     * 加油订单生成
     *
     * @param zhifu
     * @return
     */
    @POST("order/iniorder")
    Observable<ResponseBody> creatOrder(@Body OrderRequest zhifu);

    /**
     * 使用的余额金额
     *
     * @param zhifu
     * @return
     */
    @POST("order/paysuccess")
    Observable<BalancePayReq> paysuccess(@Body OrderRequest zhifu);

    /**
     * term请求使用余额之后，微信支付生成的商品码（getOutTradeNo&memberId）
     *
     * @param zhifu
     * @return
     */
    @POST("order/payResult")
    Observable<ResponseBody> payResult(@Body OrderRequest zhifu);

    /**
     * 余额支付成功回调接口
     *
     * @param zhifu
     * @return
     */
    @POST("order/localpayaction")
    Observable<ResponseBody> localpayaction(@Body OrderRequest zhifu);

    /**
     * 加油之后评价显示的标签
     *
     * @param zhifu
     * @return
     */
    @POST("station/getStationLabel")
    Observable<ResponseBody> getStationLabel(@Body SiteRequest zhifu);

    /**
     * 加油界面评价提交
     *
     * @param zhifu
     * @return
     */
    @POST("member/saveStationEva")
    Observable<ResponseBody> memberSaveStationEva(@Body EvaRequest zhifu);

    /**
     * 加油界面添加收藏
     *
     * @param zhifu
     * @return
     */
    @POST("member/switchCollectStation")
    Observable<ResponseBody> switchCollectStation(@Body SiteRequest zhifu);

    //---------------------------------------------------------------------------//

    /**
     * 首页地图界面显示站场信息
     *
     * @param zhifu
     * @return
     */
    @POST("station/stationForMaps")
    Observable<ResponseBody> stationForMaps(@Body PlanSiteRequest zhifu);


    /**
     * 站场详情查询接口
     *
     * @param zhifu
     * @return
     */
    @POST("station/stationDetail")
    Observable<ResponseBody> stationDetail(@Body SiteRequest zhifu);

    /**
     * 查询当前回家和带路线的最优价和最近站场
     *
     * @param zhifu
     * @return
     */
    @POST("station/stationOptimalPrice")
    Observable<ResponseBody> stationOptimalPrice(@Body RoutemapRequest zhifu);


    /**
     * 回家规划多个站场查询
     *
     * @param zhifu
     * @return
     */
    @POST("station/stationDeMap")
    Observable<ResponseBody> stationDeMap(@Body SiteDeMapRequest zhifu);


    /**
     * 回家规划热点站场查询
     *
     * @param zhifu
     * @return
     */
    @POST("station/listHotStation")
    Observable<ResponseBody> listHotStation(@Body SiteRequest zhifu);


    /**
     * 会员充值（一键代充）的创建订单接口
     *
     * @param zhifu
     * @return
     */
    @POST("member/recharge/deposit")
    Observable<ResponseBody> rechargeDeposit(@Body SiteRequest zhifu);

    /**
     * 代充定额生成订单
     *
     * @param zhifu
     * @return
     */
    @POST("member/recharge/depositorder")
    Observable<ResponseBody> rechargeDepositOrder(@Body OrderRequest zhifu);

    /**
     * 自定义金额充值余额生成订单
     *
     * @param zhifu
     * @return
     */
    @POST("member/recharge/createPayOrder")
    Observable<ResponseBody> rechargeCreatePayOrder(@Body OrderRequest zhifu);


    //----代用券编码订单接口----//

    /**
     * 代用券列表
     *
     * @param zhifu
     * @return
     */
    @POST("activityTG/getList")
    Observable<ResponseBody> activityTGGetList(@Body ActivityTGRequest zhifu);


    /**
     * 代用券详情
     *
     * @param zhifu
     * @return
     */
    @POST("activityTG/getDetail/{couponSn}")
    Observable<ResponseBody> activityTGGetDetail(@Path("couponSn") String zhifu);

    /**
     * 代用券创建订单
     *
     * @param zhifu
     * @return
     */
    @POST("activityTG/createOrder")
    Observable<ResponseBody> activityTGCreateOrder(@Body ActivityTGOrderRequest zhifu);

    /**
     * 代用券订单详情
     *
     * @param zhifu
     * @return
     */
    @POST("activityTG/getOrderDetail/{orderNo}")
    Observable<ResponseBody> getOrderDetail(@Path("orderNo") String zhifu);

    /**
     * 代用券订单列表
     *
     * @param zhifu
     * @return
     */
    @POST("activityTG/getOrders")
    Observable<ResponseBody> activityTGGetOrders(@Body OrderRequest zhifu);

    /**
     * 代用券订单支付
     *
     * @param zhifu
     * @return
     */
    @POST("activityTG/toPay")
    Observable<ResponseBody> activityTToPay(@Body ActivityTGOrderRequest zhifu);

    /**
     * 代用券支付结果
     *
     * @param zhifu
     * @return
     */
    @POST("activityTG/payResult")
    Observable<ResponseBody> TGPayResult(@Body OrderRequest zhifu);

    /**
     * 代用券支付成功
     *
     * @param zhifu
     * @return
     */
    @POST("activityTG/paySuccess")
    Observable<BalancePayReq> TGPaySuccess(@Body OrderRequest zhifu);

    /**
     * 退款申请接口
     *
     * @param zhifu
     * @return
     */
    @POST("activityTG/applyRefund")
    Observable<ResponseBody> applyRefund(@Body OrderRequest zhifu);

    /**
     * 代用券使用范围
     *
     * @return
     */
    @POST("activityTG/getUseScopes")
    Observable<ResponseBody> getUseScopes();

    /**
     * 查询最高优惠活动
     *
     * @param zhifu
     * @return
     */
    @POST("activityTG/getHighestActivity/{identifier}")
    Observable<ResponseBody> getHighestActivity(@Path("identifier") String zhifu);

    /**
     * 代用券订单关闭接口
     *
     * @return
     */
    @POST("activityTG/closeOrder/{orderNo}")
    Observable<ResponseBody> activityTGcloseOrder(@Path("orderNo") String zhifu);


    /**
     * 首页banner
     *
     * @return
     */
    @POST("station/getAdvertList")
    Observable<ResponseBody> getAdvertList();

    /**
     * 首页banner
     *
     * @return
     */
    @POST("advert/list/{position}")
    Observable<ResponseBody> getAdvertList(@Path("position") String zhifu);

    /**
     * 获取会员码接口
     *
     * @return
     */
    @POST("member/getMemberQrCode")
    Observable<ResponseBody> getMemberQrCode();

    /**
     * 查询车牌号是否绑定
     *
     * @param zhifu
     * @return
     */
    @POST("vehicle/selectInfo")
    Observable<ResponseBody> selectInfo(@Body RealNameRequest zhifu);


    /**
     * 车牌异常申请
     *
     * @param zhifu
     * @return
     */
    @POST("report/reportOrUpdate")
    Observable<ResponseBody> reportOrUpdate(@Body ReportRequest zhifu);

    /**
     * 车牌异常申请列表
     *
     * @param zhifu
     * @return
     */
    @POST("report/selectPages")
    Observable<ResponseBody> selectPages(@Body ReportRequest zhifu);

    /**
     * 车牌异常删除申请的消息
     *
     * @param zhifu
     * @return
     */
    @POST("report/delete")
    Observable<ResponseBody> reportDelete(@Query("id") String zhifu);

    //--------------------------车牌异常---------------------------------------//

    /**
     * 加油判断车牌是否绑定
     *
     * @param zhifu
     * @return
     */
    @POST("order/verifyLicensePlate")
    Observable<ResponseBody> verifyLicensePlate(@Body LogisticsRequest zhifu);

    /**
     * 充值订单分页查询
     *
     * @param zhifu
     * @return
     */
    @POST("member/pageRechargeOrders")
    Observable<ResponseBody> pageRechargeOrders(@Body SiteRequest zhifu);

    /**
     * 我的界面数据消息
     *
     * @param zhifu
     * @return
     */
    @POST("message/getPageList")
    Observable<ResponseBody> getPageList(@Body SiteRequest zhifu);

    /**
     * 我的充值余额
     *
     * @param zhifu
     * @return
     */
    @POST("member/getMemberAccountInfo")
    Observable<ResponseBody> getMemberAccountInfo(@Body OrderRequest zhifu);

    /**
     * 地图--站场列表界面的切换数据请求接口
     *
     * @param zhifu
     * @return
     */
    @POST("station/pageStationDetail")
    Observable<ResponseBody> pageStationDetail(@Body SiteRequest zhifu);

    /**
     * 地图--站场列表界面领取详情接口
     *
     * @param zhifu
     * @return
     */
    @POST("member/getMemberGrouponCouponInfo")
    Observable<ResponseBody> getMemberGrouponCouponInfo(@Body SiteRequest zhifu);

    /**
     * 站场评价分页查询
     *
     * @param zhifu
     * @return
     */
    @POST("station/pageStationEva")
    Observable<ResponseBody> pageStationEva(@Body SiteRequest zhifu);

    /**
     * 钱包界面的提现按钮
     *
     * @param zhifu
     * @return
     */
    @POST("member/MyCardPack")
    Observable<ResponseBody> myCardPack(@Body SiteRequest zhifu);

    /**
     * 钱包界面的券包储值明细接口
     *
     * @param zhifu
     * @return
     */
    @POST("member/pageMemberTicket")
    Observable<ResponseBody> pageMemberTicket(@Body SiteRequest zhifu);

    /**
     * 切换券包和储值的明细界面
     *
     * @param zhifu
     * @return
     */
    @POST("member/getMemberTicketInfo")
    Observable<ResponseBody> memberTicketDetail(@Body SiteRequest zhifu);

    /**
     * 回家界面的站场详情页面的评价切换数据的提交
     *
     * @param zhifu
     * @return 取全部、好评、差评
     */
    @POST("station/stationWorkerEvaInfo")
    Observable<ResponseBody> saveStationEva(@Body EvaRequest zhifu);


    /**
     * 回家界面的站场详情页面的评价切换数据的提交
     *
     * @param zhifu
     * @return 加油之后 站场评价
     */
    @POST("station/pageStationWorkerEvaRecord")
    Observable<ResponseBody> pageStationWorkerEvaRecord(@Body SiteRequest zhifu);

    /**
     * 商城规则说明
     *
     * @return
     */
    @POST("mall/getRuleDescription")
    Observable<ResponseBody> agreement3();

    /**
     * 会员等级规则说明
     *
     * @return
     */
    @POST("member/getLevelRuleDescription")
    Observable<ResponseBody> agreement4();


    /**
     * my消息反馈
     *
     * @param zhifu
     * @return
     */
    @POST("feedback/save")
    Observable<ResponseBody> feedbackSave(@Body SiteRequest zhifu);


    /**
     * my消息反馈列表
     *
     * @param zhifu
     * @return
     */
    @POST("feedback/selectPages")
    Observable<ResponseBody> selectPages(@Body SiteRequest zhifu);

    /**
     * myUserSite 积分用不掉的经过积分中心返回的积分兑换码
     *
     * @param zhifu
     * @return
     */
    @POST("member/exchangeCtCode")
    Observable<ResponseBody> exchangeCtCode(@Body SiteRequest zhifu);


    /**
     * 加油解绑车牌验证码
     *
     * @return
     */
    @POST("order/unbindLogisticsSms")
    Observable<ResponseBody> unbindLogisticsSms();

    /**
     * 加油解绑车牌验证输入验证码
     *
     * @param zhifu
     * @return
     */
    @POST("order/verifyLogisticsSms")
    Observable<ResponseBody> verifyLogisticsSms(@Body LogisticsRequest zhifu);

    /**
     * 加油接触车牌绑定接口
     *
     * @param zhifu
     * @return
     */
    @POST("order/unbindLogisticsMember")
    Observable<ResponseBody> unbindLogisticsMember(@Body LogisticsRequest zhifu);

    /**
     * 保存车辆信息
     *
     * @param zhifu
     * @return
     */
    @POST("vehicle/save")
    Observable<ResponseBody> vehicleSave(@Body RealNameRequest zhifu);


    /**
     * 我的徽章
     *
     * @return
     */
    @POST("order/getLicenses")
    Observable<ResponseBody> getLicenses();


    /**
     * 我的订单列表
     *
     * @param zhifu
     * @return
     */
    @POST("order/pageOrder")
    Observable<ResponseBody> pageOrder(@Body OrderRequest zhifu);

    /**
     * 服务协议
     *
     * @return
     */
    @POST("pub/agreement/2")
    Observable<ResponseBody> agreement2();


    /**
     * 隐私协议
     *
     * @return
     */
    @POST("pub/agreement/1")
    Observable<ResponseBody> agreement1();

    /**
     * 抖音核销券
     *
     * @param zhifu
     * @return
     */
    @POST("order/getDouyinCertificates")
    Observable<ResponseBody> getDouyinCertificates(@Body DouyinTicketRequest zhifu);


    /**
     * 苗姐来了券
     *
     * @param zhifu
     * @return
     */
    @POST("order/getGalnevexCertificates")
    Observable<ResponseBody> getGalnevexCertificates(@Body DouyinTicketRequest zhifu);


    /**
     * 关闭订单
     *
     * @param zhifu
     * @return
     */
    @POST("order/closeOrder")
    Observable<ResponseBody> closeOrder(@Body OrderRequest zhifu);

    /**
     * 验证抖音券
     *
     * @param zhifu
     * @return
     */
    @POST("order/validateDouyinCertificates")
    Observable<ResponseBody> validateDouyinCertificates(@Body DouyinValidateRequest zhifu);

    /**
     * 订单确认
     *
     * @return
     */
    @POST("order/orderconfirm")
    Observable<ResponseBody> orderconfirm(@Body OrderRequest zhifu);

    /**
     * 积分界面-区域列表
     *
     * @return
     */
    @POST("pub/getAreaList")
    Observable<ResponseBody> getAreaList();

    /**
     * 积分界面-获取站场数据
     *
     * @return
     */
    @POST("pub/getStationAreaList")
    Observable<ResponseBody> getStationAreaList();

    /**
     * 获取开启积分的后台域名url
     *
     * @return
     */
    @POST("pub/getWxmpUrl")
    Observable<ResponseBody> getWxmpUrl();

    /**
     * 物流相关接口获取验证码
     *
     * @param zhifu
     * @return
     */
    @POST("order/sendLogisticsSms")
    Observable<ResponseBody> sendLogisticsSms(@Body LogisticsRequest zhifu);

    /**
     * 开发票获取未开发票的订单列表
     *
     * @param zhifu
     * @return
     */
    @POST("order/getUnpaidSaasOrders")
    Observable<ResponseBody> getUnpaidOrderPage(@Body SassOrderRequest zhifu);

    /**
     * 获取开发票须知
     *
     * @return
     */
    @POST("invoice/getInvoiceInstructions")
    Observable<ResponseBody> getInvoiceInstructions();

    /**
     * 红包分页查询
     *
     * @param zhifu
     * @return
     */
    @POST("member/pageRedPack")
    Observable<ResponseBody> pageRedPack(@Body SiteRequest zhifu);

    /**
     * 华祺通订单分页查询
     *
     * @param zhifu
     * @return
     */
    @POST("order/hqtPageOrder")
    Observable<ResponseBody> hqtPageOrder(@Body OrderRequest zhifu);

    /**
     * 生成华祺通订单号
     *
     * @return
     */
    @POST("order/hqtinitorder")
    Observable<ResponseBody> creatHqtOrder(@Body OrderRequest zhifu);

    /**
     * 定时请求查询华启类订单
     *
     * @return
     */
    @POST("order/hqtorderdetail")
    Observable<ResponseBody> hqtorderdetail(@Body HqtorderRequest zhifu);

    /**
     * 评论分页查询
     * 选择历史订单评论
     *
     * @return
     */
    @POST("member/pageStationEvaByOrder")
    Observable<ResponseBody> pageStationEvaByOrder(@Body SiteRequest zhifu);


}
