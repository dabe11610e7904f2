/*
 * Declares the Retrofit POST endpoints for invoicing, one per InvoiceDao method. Each returns a
 * cold Observable of the raw ResponseBody, and a method with a @Body parameter sends its
 * InvoiceRequest as the request body.
 */
package com.galnevex.mjsj.net.Site;

import com.galnevex.mjsj.net.Site.request.InvoiceRequest;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoints of invoicing; paths as in ApiManager.
 */
public interface InvoiceNetService {

    /**
     * invoiceConfirm maps to the invoiceConfirmNew path.
     */
    @POST("invoice/invoiceConfirmNew")
    Observable<ResponseBody> invoiceConfirm(@Body InvoiceRequest request);

    @POST("invoice/updateUserInvoiceRecord")
    Observable<ResponseBody> updateUserInvoiceRecord(@Body InvoiceRequest request);

    @POST("invoice/reapplyInvoice")
    Observable<ResponseBody> reapplyInvoice(@Body InvoiceRequest request);

    /**
     * Takes no parameter, so the POST carries no body.
     */
    @POST("invoice/getVatsInfo")
    Observable<ResponseBody> invoiceNameInfo();

    @POST("invoice/getUserInvoiceRecord")
    Observable<ResponseBody> getUserInvoiceRecord(@Body InvoiceRequest request);

    @POST("invoice/checkBusinessLicense")
    Observable<ResponseBody> checkBusinessLicense(@Body InvoiceRequest request);

    @POST("invoice/getInvoiceDetail")
    Observable<ResponseBody> getInvoiceDetail(@Body InvoiceRequest request);

    @POST("invoice/invoiceCancel")
    Observable<ResponseBody> invoiceCancel(@Body InvoiceRequest request);

    /**
     * Called as invoiceHistory, though the path is getApplyRecord.
     */
    @POST("invoice/getApplyRecord")
    Observable<ResponseBody> invoiceHistory(@Body InvoiceRequest request);
}
