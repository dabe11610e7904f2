/*
 * Turns a Retrofit response body into one of three callbacks on the subclass and manages an
 * optional loading dialog. onSubscribe shows the dialog; onNext reads and parses the envelope and
 * routes to onSuccess or onFail. Both the stream's onError and local read or parse failures go
 * through fail, which dismisses the dialog before calling onError(ApiException). The default
 * onSuccess and onFail only dismiss, and onComplete dismisses again, so a subclass that overrides
 * them without calling super still loses the dialog when the stream completes.
 */
package com.bg.baseutillib.net.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.tool.ToastUtil;
import com.bg.baseutillib.view.LoadingProgressDialog;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * Observer of a raw answer {code, msg, data}. Code 0: data becomes the T of the (anonymous)
 * subclass and goes to {@link #onSuccess}. Another code: {@link #onFail(String, String)} with the
 * server's message first and the code second. No answer, an HTTP error or an unreadable body:
 * {@link #onError(ApiException)}. With showLoading a {@link LoadingProgressDialog} is up from
 * subscription until the outcome.
 */
public abstract class BaseObserver<T> implements Observer<ResponseBody> {

    /**
     * One shared instance is enough, since a built Gson holds no per-call state.
     */
    private static final Gson GSON = new Gson();

    private final Context context;
    private final boolean showLoading;
    private final String message;
    private final boolean cancelable;
    private LoadingProgressDialog loadingDialog;

    public BaseObserver(Context context, boolean showLoading) {
        this(context, showLoading, null, true);
    }

    /** message: the text of the loading dialog. */
    public BaseObserver(Context context, boolean showLoading, String message) {
        this(context, showLoading, message, true);
    }

    /** cancelable: whether the back key closes the loading dialog. */
    public BaseObserver(Context context, boolean showLoading, boolean cancelable) {
        this(context, showLoading, null, cancelable);
    }

    private BaseObserver(Context context, boolean showLoading, String message, boolean cancelable) {
        this.context = context;
        this.showLoading = showLoading;
        this.message = message;
        this.cancelable = cancelable;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The dialog appears only over a live Activity; with an application context or a finishing
        // screen, the request runs without one. Theme 0 selects the default dialog theme.
        if (showLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
            loadingDialog = new LoadingProgressDialog(context, 0, TextUtils.isEmpty(message) ? "加载中..." : message);
            loadingDialog.setCancelable(cancelable);
            loadingDialog.show();
        }
    }

    @Override
    public void onNext(ResponseBody body) {
        String text;
        try {
            // The whole body is read into memory; the finally closes it on both paths, and a read
            // failure is reported as a connection failure.
            text = body.string();
        } catch (IOException e) {
            fail(new ApiException("网络连接失败，请稍后重试", e));
            return;
        } finally {
            body.close();
        }
        int code;
        String msg = null;
        T data = null;
        try {
            JsonElement root = JsonParser.parseString(text);
            // Input that is not JSON, an array, or an object without "code" all take the
            // parse-error path below.
            if (!root.isJsonObject() || !root.getAsJsonObject().has("code")) {
                throw new JsonParseException("no envelope");
            }
            JsonObject envelope = root.getAsJsonObject();
            // A non-numeric code such as "x" throws NumberFormatException, a RuntimeException, so
            // it is reported like malformed JSON.
            code = envelope.get("code").getAsInt();
            if (code != 0) {
                msg = string(envelope.get("msg"));
            } else {
                data = convert(envelope.get("data"));
            }
        } catch (RuntimeException e) {
            LogUtils.e("BaseObserver", "unreadable answer: " + text);
            fail(new ApiException("数据解析错误", e));
            return;
        }
        // The callbacks run outside the try, so an exception in subclass code is not reported as a
        // parse error. For example, {"code":401,"msg":"m"} gives onFail("m", "401").
        if (code != 0) {
            onFail(msg, String.valueOf(code));
            return;
        }
        onSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        String msg;
        // For example, status 404 gives the server-error text ending in "(404)".
        if (e instanceof HttpException) {
            msg = "服务器错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof IOException) {
            msg = "网络连接失败，请稍后重试";
        } else if (e instanceof JsonParseException) {
            msg = "数据解析错误";
        } else {
            msg = e.getMessage();
        }
        fail(new ApiException(msg, e));
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    public void onSuccess(T t) {
        dismissLoading();
    }

    /** msg: the server's message (shown to the user); code: the answer's code as text. */
    public void onFail(String msg, String code) {
        dismissLoading();
    }

    /** Default handling: the message is shown; subclasses replace it. */
    public void onError(ApiException e) {
        if (!TextUtils.isEmpty(e.getMessage())) {
            ToastUtil.showShort(e.getMessage());
        }
    }

    private void fail(ApiException e) {
        dismissLoading();
        onError(e);
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    @SuppressWarnings("unchecked")
    private T convert(JsonElement data) {
        // Missing or JSON-null data yields a null T, so code 0 can call onSuccess(null).
        if (data == null || data.isJsonNull()) {
            return null;
        }
        Type type = dataType();
        // For String, the primitives "abc" and 5 give "abc" and "5"; an object or array gives its
        // JSON text.
        if (type == String.class) {
            return (T) (data.isJsonPrimitive() ? data.getAsString() : data.toString());
        }
        return GSON.fromJson(data, type);
    }

    /** The type argument the subclass gives BaseObserver; Object when it cannot be told. */
    private Type dataType() {
        Class<?> c = getClass();
        // Walks up from the runtime class to the class whose direct superclass is BaseObserver.
        // For an anonymous new BaseObserver<User>(...) that is the anonymous class itself; for Sub
        // extends Mid extends BaseObserver<List<User>> it is Mid.
        while (c != null && c.getSuperclass() != BaseObserver.class) {
            c = c.getSuperclass();
        }
        if (c != null && c.getGenericSuperclass() instanceof ParameterizedType) {
            Type t = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
            // A type variable or wildcard falls through to Object, for which Gson yields its
            // generic maps, lists, strings and numbers.
            if (t instanceof Class || t instanceof ParameterizedType) {
                return t;
            }
        }
        return Object.class;
    }

    private static String string(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
