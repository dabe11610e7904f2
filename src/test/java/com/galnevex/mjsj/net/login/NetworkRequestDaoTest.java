/*
 * Runs LoginDao.getUserInfo against an HttpServer on a free loopback port, with Config.BASE_URL
 * pointed at it for the test and put back afterwards. The server's handler records each
 * x-auth-token header it receives. It answers code 0 with member data only for tok-1, and a
 * code-401 body for anything else. The test stores tok-1, collects whichever callback fires, and
 * pumps the Robolectric main looper until a result arrives.
 */
package com.galnevex.mjsj.net.login;

import android.os.Looper;

import com.bg.baseutillib.Config;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.SharedPreferencesUtil;
import com.galnevex.mjsj.net.login.response.UserBean;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A DAO call through NetworkRequest against a local server: the stored session token goes out as
 * x-auth-token, and the answer's data reaches the callback on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkRequestDaoTest {

    private HttpServer server;
    /**
     * Filled on the server's handler thread and read after the wait loop; getFirst yields null
     * when the header is absent, and that null is still recorded.
     */
    private final List<String> seenTokens = new ArrayList<>();
    /**
     * Config.BASE_URL is static and shared with other tests, so its value is saved here and
     * restored in stopServer.
     */
    private String oldBaseUrl;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/member/getUserInfo", exchange -> {
            String token = exchange.getRequestHeaders().getFirst("x-auth-token");
            seenTokens.add(token);
            // Only the exact token tok-1 gets data; a missing or different token gets code 401, so
            // the instanceof check at the end would fail.
            String json = "tok-1".equals(token)
                    ? "{\"code\":0,\"msg\":\"ok\",\"data\":{\"name\":\"张三\",\"phone\":\"13800000000\"}}"
                    : "{\"code\":401,\"msg\":\"请先登录\"}";
            byte[] out = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length is taken from the UTF-8 bytes, not the string, because the Chinese name
            // takes several bytes per character.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        oldBaseUrl = Config.BASE_URL;
        // Built from the port actually bound, which is known only after create.
        Config.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        Config.BASE_URL = oldBaseUrl;
        server.stop(0);
    }

    @Test
    public void getUserInfoSendsTheStoredTokenAndDeliversTheMember() throws Exception {
        SharedPreferencesUtil.writeCookie("x-auth-token", "tok-1");
        // Each callback appends one entry: the bean on success, "msg/code" on fail, the exception
        // on error. The first entry's type shows which path ran, and its toString serves as the
        // assertion message.
        final List<Object> results = new ArrayList<>();
        new LoginDao().getUserInfo(RuntimeEnvironment.getApplication(), new RxNetCallback<UserBean.BussDataBean>() {
            @Override
            public void onSuccess(UserBean.BussDataBean member) {
                results.add(member);
            }

            @Override
            public void onFail(String msg, String code) {
                results.add(msg + "/" + code);
            }

            @Override
            public void onError(ApiException e) {
                results.add(e);
            }
        });
        // The answer is posted to the main looper, which Robolectric does not run by itself. The
        // loop sleeps in 20 ms steps and idles the looper until a callback fires or 10 s pass.
        long end = System.currentTimeMillis() + 10000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one entry is expected; two would mean more than one callback fired.
        assertEquals(1, results.size());
        assertTrue(results.get(0).toString(), results.get(0) instanceof UserBean.BussDataBean);
        assertEquals("13800000000", ((UserBean.BussDataBean) results.get(0)).getPhone());
        assertEquals("tok-1", seenTokens.get(0));
    }
}
