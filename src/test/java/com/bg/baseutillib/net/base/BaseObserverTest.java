/*
 * Feeds JSON bodies straight into BaseObserver.onNext, or an exception into onError, without any
 * subscription. Overridden callbacks record what arrived in an Outcome, and the asserts check
 * which single path was taken. Object and list results, numeric and string codes, non-envelope
 * bodies and HTTP status errors are each covered.
 */
package com.bg.baseutillib.net.base;

import com.bg.baseutillib.net.exception.ApiException;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The envelope rules of BaseObserver: code 0 turns data into the subclass's T, another code goes
 * to onFail(msg, code), an unreadable body or an HTTP error to onError(ApiException).
 */
public class BaseObserverTest {

    /**
     * Field names match the JSON keys name and count.
     */
    public static class Item {
        String name;
        int count;
    }

    /** Records what reached the observer. */
    static class Outcome {
        /**
         * Holds Object, so tests cast back to Item.
         */
        final List<Object> success = new ArrayList<>();
        final List<String> fail = new ArrayList<>();
        ApiException error;
    }

    private static ResponseBody body(String json) {
        return ResponseBody.create(MediaType.parse("application/json"), json);
    }

    /**
     * onSuccess and onFail call super before recording; onError records only.
     */
    private static Outcome itemObserver(String json) {
        final Outcome o = new Outcome();
        new BaseObserver<Item>(null, false) {
            @Override
            public void onSuccess(Item item) {
                super.onSuccess(item);
                o.success.add(item);
            }

            @Override
            public void onFail(String msg, String code) {
                super.onFail(msg, code);
                o.fail.add(msg);
                o.fail.add(code);
            }

            @Override
            public void onError(ApiException e) {
                o.error = e;
            }
        }.onNext(body(json));
        return o;
    }

    @Test
    public void codeZeroTurnsDataIntoTheObjectOrListTheSubclassNames() {
        // Here code is a number; the list case below sends it as the string "0" and expects the
        // same success path.
        Outcome o = itemObserver("{\"code\":0,\"msg\":\"ok\",\"data\":{\"name\":\"LNG\",\"count\":3}}");
        Item item = (Item) o.success.get(0);
        assertEquals("LNG", item.name);
        assertEquals(3, item.count);

        final List<List<Item>> lists = new ArrayList<>();
        // The List<Item> type argument alone makes data arrive as a list of two Items.
        new BaseObserver<List<Item>>(null, false) {
            @Override
            public void onSuccess(List<Item> items) {
                lists.add(items);
            }
        }.onNext(body("{\"code\":\"0\",\"data\":[{\"name\":\"a\",\"count\":1},{\"name\":\"b\",\"count\":2}]}"));
        List<Item> items = lists.get(0);
        assertEquals(2, items.size());
        assertEquals("b", items.get(1).name);
    }

    @Test
    public void anotherCodeGivesTheMessageFirstAndTheCodeSecond() {
        // The numeric 401 reaches onFail as the text "401", after the message.
        Outcome o = itemObserver("{\"code\":401,\"msg\":\"请先登录\",\"data\":null}");
        assertTrue(o.success.isEmpty());
        assertNull(o.error);
        assertEquals("请先登录", o.fail.get(0));
        assertEquals("401", o.fail.get(1));
    }

    @Test
    public void aBodyThatIsNoEnvelopeIsAnError() {
        // A body that is not JSON goes to onError, not onFail.
        Outcome html = itemObserver("<html>Bad Gateway</html>");
        assertTrue(html.success.isEmpty() && html.fail.isEmpty());
        assertEquals("数据解析错误", html.error.getMessage());

        // Valid JSON with no code field is also treated as unreadable.
        Outcome noCode = itemObserver("{\"name\":\"LNG\"}");
        assertTrue(noCode.success.isEmpty() && noCode.fail.isEmpty());
        assertEquals("数据解析错误", noCode.error.getMessage());
    }

    @Test
    public void anHttpErrorIsAnErrorNamingTheStatus() {
        final ApiException[] seen = new ApiException[1];
        BaseObserver<Item> observer = new BaseObserver<Item>(null, false) {
            @Override
            public void onError(ApiException e) {
                seen[0] = e;
            }
        };
        // Response.error builds a Retrofit HttpException carrying status 502, which the message
        // must name.
        observer.onError(new HttpException(Response.error(502, body("gateway down"))));
        assertEquals("服务器错误(502)", seen[0].getMessage());
    }
}
