/*
 * Checks HttpConnectionHelper against a JDK HttpServer on a free local port. request2 posts a
 * form, sends the stored session and token as a cookie, hands the result code and body to the
 * listener and saves the JSESSIONID the server sets. SERVER_PROPERTY points requests at this
 * server. setUp sets it and tearDown clears it so that it does not leak into other tests. The
 * handler writes the path, body and Cookie header into fields that the assertions read after the
 * synchronous call returns.
 */
package com.evvinor.pedata.net;

import static org.junit.Assert.assertEquals;

import com.android.common.CMApplication;
import com.android.common.tool.PersistTool;
import com.evvinor.pedata.dao.LoginDao;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HttpConnectionHelperTest {

    private HttpServer server;
    private String requestPath;
    private String requestBody;
    private String requestCookie;
    private int lastCode;
    private String lastResult;
    private int lastActionId;

    private final HttpConnectionHelper.HttpConnectionHelperListener listener =
            new HttpConnectionHelper.HttpConnectionHelperListener() {
                @Override
                public void onRequestHttpResult(int actionId, String result, int requestResultCode, int otherflag) {
                    lastActionId = actionId;
                    lastResult = result;
                    lastCode = requestResultCode;
                }
            };

    @Before
    public void setUp() throws Exception {
        // CMApplication gets the Robolectric application before any PersistTool call is made.
        CMApplication.init(RuntimeEnvironment.getApplication());
        // Port 0 lets the OS pick a free port, and getAddress reads the real one back for the
        // property.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requestPath = exchange.getRequestURI().getPath();
            requestCookie = exchange.getRequestHeaders().getFirst("Cookie");
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            in.transferTo(buffer);
            requestBody = buffer.toString(StandardCharsets.UTF_8);
            byte[] answer = "{\"success\":true}".getBytes(StandardCharsets.UTF_8);
            // The reply sets a different JSESSIONID, so the test can see request2 replace the
            // stored value.
            exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=server-session; Path=/");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        System.setProperty(HttpConnectionHelper.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        System.clearProperty(HttpConnectionHelper.SERVER_PROPERTY);
        server.stop(0);
    }

    @Test
    public void postsFormWithCookieToTheConfiguredServerAndKeepsTheSession() {
        PersistTool.saveString("USER_LOGIN_TOKEN_JESSION_ID_PERSIST_NAME", "old-session");
        LoginDao.saveToken("tok");
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", "张三");

        // Only scheme, host and port are replaced by the property. The path /APP_BACK/user/login
        // reaches the local server unchanged.
        HttpConnectionHelper.request2("https://app.backend.example/APP_BACK/user/login", "", params,
                listener, 1, 0);

        assertEquals("/APP_BACK/user/login", requestPath);
        // The value is percent-encoded from its UTF-8 bytes. Each of the two characters takes 3
        // bytes, giving six escapes.
        assertEquals("username=%E5%BC%A0%E4%B8%89", requestBody);
        // Both values are quoted in the cookie, and every pair, the last one included, ends with a
        // semicolon.
        assertEquals("JSESSIONID=\"old-session\";quickLogonKey=\"tok\";", requestCookie);
        // A 200 answer gives result code 1, and the action id passed in comes back unchanged along
        // with the raw body.
        assertEquals(1, lastCode);
        assertEquals(1, lastActionId);
        assertEquals("{\"success\":true}", lastResult);
        assertEquals("server-session", PersistTool.getString("USER_LOGIN_TOKEN_JESSION_ID_PERSIST_NAME", ""));
    }

    @Test
    public void refusedConnectionAnswersTheNetworkFailureCode() throws Exception {
        int closedPort;
        // Closing a socket bound to port 0 leaves a port with nothing listening, so the connection
        // is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(HttpConnectionHelper.SERVER_PROPERTY, "http://127.0.0.1:" + closedPort);

        HttpConnectionHelper.request2("https://app.backend.example/APP_BACK/user/login", "", null,
                listener, 7, 0);

        // A refused connection reports code 2, and the listener still receives action id 7.
        assertEquals(2, lastCode);
        assertEquals(7, lastActionId);
    }

    @Test
    public void urlsAreUsedAsWrittenWithoutTheSetting() {
        System.clearProperty(HttpConnectionHelper.SERVER_PROPERTY);
        // With the property unset, rewriteUrl returns the URL exactly as given, query included.
        assertEquals("https://app.backend.example/APP_BACK/a?b=1",
                HttpConnectionHelper.rewriteUrl("https://app.backend.example/APP_BACK/a?b=1"));
        System.setProperty(HttpConnectionHelper.SERVER_PROPERTY, "http://127.0.0.1:8099/");
        // With the property set, the path is kept and only the origin is swapped; the property's
        // trailing slash does not double in "8099/file-upload".
        assertEquals("http://127.0.0.1:8099/file-upload",
                HttpConnectionHelper.rewriteUrl("https://files.backend.example/file-upload"));
    }
}
