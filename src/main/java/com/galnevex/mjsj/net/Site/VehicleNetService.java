/*
 * Declares the vehicle endpoints as a Retrofit interface, with each method returning the raw
 * ResponseBody inside an RxJava Observable so that callers parse the reply themselves. Fourteen
 * POST calls all take the same VehicleRequest as their body, so that one request type carries the
 * fields for adding, editing, listing and deleting vehicles and for uploading each kind of
 * certificate. Two calls differ from the rest: upLoadFile posts a ready-built RequestBody to a URL
 * the caller passes in, and fileGet is a GET with no body.
 */
package com.galnevex.mjsj.net.Site;

import com.galnevex.mjsj.net.Site.request.VehicleRequest;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation at runtime. No request goes out until the returned Observable
 * is subscribed, and the ResponseBody it emits must be read and closed by the subscriber.
 */
public interface VehicleNetService {
    //新增车辆
    @POST("vehicle/addvechile")
    Observable<ResponseBody> addvechile(@Body VehicleRequest vehicleRequest);
    //证件上传
    @POST("vehicle/vcerupload")
    Observable<ResponseBody> vcerupload(@Body VehicleRequest vehicleRequest);
    //获取天然气证信息
    @POST("vehicle/getVehicleGascerInfo")
    Observable<ResponseBody> getVehicleGascerInfo(@Body VehicleRequest vehicleRequest);
    //修改默认车辆
    @POST("vehicle/modvdef")
    Observable<ResponseBody> modvdef(@Body VehicleRequest vehicleRequest);
    //修改车辆
    @POST(" vehicle/modvechile")
    Observable<ResponseBody> modvechile(@Body VehicleRequest vehicleRequest);
    //修改车辆类型
    @POST("vehicle/modvehicletype")
    Observable<ResponseBody> modvehicletype(@Body VehicleRequest vehicleRequest);
    //获取证件号集合
    @POST("vehicle/showupgascer")
    Observable<ResponseBody> showupgascer(@Body VehicleRequest vehicleRequest);
    //获取行驶证信息
    @POST("vehicle/showuplicense")
    Observable<ResponseBody> showuplicense(@Body VehicleRequest vehicleRequest);
    //获取车辆详情
    @POST("vehicle/showvechileinfo")
    Observable<ResponseBody> showvechileinfo(@Body VehicleRequest vehicleRequest);
    //获取车辆列表信息
    @POST("vehicle/showvechilelist")
    Observable<ResponseBody> showvechilelist(@Body VehicleRequest vehicleRequest);
    //安检证上传
    @POST("vehicle/safecerupload")
    Observable<ResponseBody> safecerupload(@Body VehicleRequest vehicleRequest);
    //删除车辆
    @POST("vehicle/delvechile")
    Observable<ResponseBody> delvechile(@Body VehicleRequest vehicleRequest);
    //上传检测证
    @POST("vehicle/presCerUpload")
    Observable<ResponseBody> presCerUpload(@Body VehicleRequest vehicleRequest);
    //上传营业执照
    @POST("vehicle/vlupload")
    Observable<ResponseBody> vlupload(@Body VehicleRequest vehicleRequest);

    /**
     * 文件上传接口
     *
     * @param url  上传的路径地址
     * @param body 上传的文件body (a whole MultipartBody, sent as is)
     */
    @POST
    Observable<ResponseBody> upLoadFile(@Url String url, @Body RequestBody body);

    /**
     * 文件获取接口
     */
    @GET("file/get")
    Observable<ResponseBody> fileGet();

}
