/*
 * Performs blocking HTTP calls on the calling thread and reports each outcome through one
 * onRequestHttpResult call. Every public entry point goes through open, which rewrites the URL,
 * sets timeouts and attaches CookieUtil's session token, optionally writes a body with writeBody,
 * then hands off to answer, or reads the status itself for HEAD. answer and getFileLength call
 * saveSession before checking the status, so a JSESSIONID from any response, even a non-200 one,
 * is persisted under SESSION_PERSIST_NAME. Any IOException becomes a code-2 callback through fail,
 * and an opened connection is disconnected in finally.
 */
package com.evvinor.pedata.net;

import com.android.common.tool.PersistTool;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.util.CookieUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/**
 * HTTP 请求。每个请求在调用者的线程上同步执行，结束时回调 onRequestHttpResult 一次：
 * 成功（HTTP 200）结果码为 1，网络失败或服务器返回其他状态码时为 2（界面只认得这两个结果码）。
 * <p/>
 * 设置了 Java 系统属性 pedata.server（如 http://127.0.0.1:8099）时，每个 URL 的协议、主机和端口都换成它。
 */
public class HttpConnectionHelper {

    private static final String TAG = HttpConnectionHelper.class.getSimpleName();

    public static final String SERVER_PROPERTY = "pedata.server";

    public static final int RESULT_CODE_SUCCESS = 1;
    public static final int RESULT_CODE_NET_ERROR = 2;

    /**
     * Key under which saveSession persists the JSESSIONID value.
     */
    private static final String SESSION_PERSIST_NAME = "USER_LOGIN_TOKEN_JESSION_ID_PERSIST_NAME";
    /**
     * Milliseconds: 15 s to connect and 30 s between reads; a timeout is an IOException and so
     * ends in a code-2 callback.
     */
    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 30000;

    /**
     * result carries the body text, a saved file's path, a decimal length, or an error text such
     * as "HTTP 500"; requestResultCode is 1 or 2.
     */
    public interface HttpConnectionHelperListener {
        void onRequestHttpResult(int actionId, String result, int requestResultCode, int otherflag);
    }

    /**
     * 以表单 POST params（可为 null），带上会话 Cookie，回调响应正文
     */
    public static void request2(String url, String s, Map<String, String> params,
                                HttpConnectionHelperListener listener, int actionId, int otherflag) {
        // Declared outside try so finally can disconnect it; it stays null when open throws.
        HttpURLConnection conn = null;
        try {
            conn = open(url, "POST");
            // A null or empty params map encodes to an empty string, so the POST still goes out
            // with Content-Length 0.
            writeBody(conn, "application/x-www-form-urlencoded; charset=UTF-8",
                    encodeParams(params).getBytes("UTF-8"));
            answer(conn, listener, actionId, otherflag, null);
        } catch (IOException e) {
            fail(listener, actionId, otherflag, e);
        } finally {
            disconnect(conn);
        }
    }

    /**
     * 下载文件到 savePath/saveName；有参数时以表单 POST，否则 GET
     */
    public static void downFile(String url, String s, Map<String, String> params, String savePath,
                                String saveName, HttpConnectionHelperListener listener, int actionId, int otherflag) {
        HttpURLConnection conn = null;
        try {
            // Only a non-empty map switches to POST; null or empty params give a plain GET with no
            // body.
            if (params != null && !params.isEmpty()) {
                conn = open(url, "POST");
                writeBody(conn, "application/x-www-form-urlencoded; charset=UTF-8",
                        encodeParams(params).getBytes("UTF-8"));
            } else {
                conn = open(url, "GET");
            }
            // The directory is created before the response is read; if it still cannot be made,
            // FileOutputStream in answer throws and fail reports code 2.
            File dir = new File(savePath);
            dir.mkdirs();
            // The file is created only after a 200 status; on any other status nothing is written
            // and the result is "HTTP " plus the code.
            answer(conn, listener, actionId, otherflag, new File(dir, saveName));
        } catch (IOException e) {
            fail(listener, actionId, otherflag, e);
        } finally {
            disconnect(conn);
        }
    }

    /**
     * 以 multipart 上传 savePath/saveName，回调服务器的响应正文
     */
    public static void uploadFile(String url, String s, Map<String, String> params, String savePath,
                                  String saveName, int fileType, HttpConnectionHelperListener listener,
                                  int actionId, int otherflag) {
        HttpURLConnection conn = null;
        try {
            // The whole multipart body, file bytes included, is assembled in memory before a
            // connection is opened, so its size is bounded by available heap.
            File file = new File(savePath, saveName);
            // The boundary is ----PedataBoundary followed by the current millisecond count, and it
            // is repeated verbatim at every part and at the end.
            String boundary = "----PedataBoundary" + System.currentTimeMillis();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            StringBuilder fields = new StringBuilder();
            // Part order is fixed: fileType first, then each params entry, then the file part
            // last, each opened by --boundary and CRLF.
            fields.append("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"fileType\"\r\n\r\n")
                    .append(fileType).append("\r\n");
            // A null params map simply adds no extra fields; a null value inside it is appended as
            // the text null.
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    fields.append("--").append(boundary).append("\r\n")
                            .append("Content-Disposition: form-data; name=\"").append(entry.getKey())
                            .append("\"\r\n\r\n").append(entry.getValue()).append("\r\n");
                }
            }
            // Only the file part's headers go here; its bytes follow, and the closing boundary
            // with a trailing -- ends the body.
            fields.append("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"file\"; filename=\"")
                    .append(saveName).append("\"\r\n")
                    .append("Content-Type: application/octet-stream\r\n\r\n");
            body.write(fields.toString().getBytes("UTF-8"));
            // A missing file throws FileNotFoundException, an IOException, before any connection
            // exists, so conn is still null and fail reports code 2.
            InputStream in = new FileInputStream(file);
            try {
                copy(in, body);
            } finally {
                in.close();
            }
            body.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
            // Opening only after the body is complete lets writeBody declare its exact length.
            conn = open(url, "POST");
            writeBody(conn, "multipart/form-data; boundary=" + boundary, body.toByteArray());
            answer(conn, listener, actionId, otherflag, null);
        } catch (IOException e) {
            fail(listener, actionId, otherflag, e);
        } finally {
            disconnect(conn);
        }
    }

    /**
     * 取远程文件的大小，以十进制文本回调 Content-Length
     */
    public static void getFileLength(String url, String s, Map<String, String> params, String savePath,
                                     String saveName, HttpConnectionHelperListener listener, int actionId, int otherflag) {
        HttpURLConnection conn = null;
        try {
            // HEAD returns headers only, so the size comes from Content-Length and no body is
            // read.
            conn = open(url, "HEAD");
            int code = conn.getResponseCode();
            saveSession(conn);
            if (code == HttpURLConnection.HTTP_OK) {
                // getContentLengthLong returns -1 when the header is absent, so the callback can
                // carry "-1" with code 1.
                listener.onRequestHttpResult(actionId, String.valueOf(conn.getContentLengthLong()),
                        RESULT_CODE_SUCCESS, otherflag);
            } else {
                listener.onRequestHttpResult(actionId, "HTTP " + code, RESULT_CODE_NET_ERROR, otherflag);
            }
        } catch (IOException e) {
            fail(listener, actionId, otherflag, e);
        } finally {
            disconnect(conn);
        }
    }

    /**
     * 设置了 pedata.server 时，把 URL 的协议、主机和端口换成它
     */
    public static String rewriteUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (CMTextUtils.isEmpty(server)) {
            return url;
        }
        int schemeEnd = url.indexOf("://");
        // A URL without :// is returned untouched even when the property is set.
        if (schemeEnd < 0) {
            return url;
        }
        int pathStart = url.indexOf('/', schemeEnd + 3);
        String path = pathStart < 0 ? "" : url.substring(pathStart);
        // Only one trailing slash is removed, which keeps the path's own leading slash from being
        // doubled.
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server + path;
    }

    private static HttpURLConnection open(String url, String method) throws IOException {
        // Every connection goes through rewriteUrl, so the server override reaches all four entry
        // points.
        HttpURLConnection conn = (HttpURLConnection) new URL(rewriteUrl(url)).openConnection();
        conn.setRequestMethod(method);
        conn.setConnectTimeout(CONNECT_TIMEOUT);
        conn.setReadTimeout(READ_TIMEOUT);
        // Caches are off so every call goes to the server rather than returning a stored response.
        conn.setUseCaches(false);
        String cookies = CookieUtil.getSessionToken();
        // With an empty token no Cookie header is sent at all.
        if (!CMTextUtils.isEmpty(cookies)) {
            conn.setRequestProperty("Cookie", cookies);
        }
        return conn;
    }

    private static void writeBody(HttpURLConnection conn, String contentType, byte[] body) throws IOException {
        // Must run before getResponseCode, since the output stream cannot be opened once the
        // request has been sent.
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", contentType);
        // Fixed-length mode sends Content-Length and streams instead of buffering; the count must
        // match what is written, which holds because the whole array is written at once.
        conn.setFixedLengthStreamingMode(body.length);
        OutputStream out = conn.getOutputStream();
        try {
            out.write(body);
        } finally {
            out.close();
        }
    }

    /**
     * 读响应：HTTP 200 时回调正文（或写入 saveTo 后回调它的路径），否则回调状态码
     */
    private static void answer(HttpURLConnection conn, HttpConnectionHelperListener listener,
                               int actionId, int otherflag, File saveTo) throws IOException {
        // Sends the request if not yet sent and blocks until the status line arrives or
        // READ_TIMEOUT elapses.
        int code = conn.getResponseCode();
        // Runs before the status check so a session cookie from an error response is still stored.
        saveSession(conn);
        if (code != HttpURLConnection.HTTP_OK) {
            // Any code other than 200, even 204 or 206, reports for example "HTTP 404" with code 2
            // and the body is never read.
            listener.onRequestHttpResult(actionId, "HTTP " + code, RESULT_CODE_NET_ERROR, otherflag);
            return;
        }
        InputStream in = conn.getInputStream();
        String result;
        try {
            if (saveTo == null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                copy(in, out);
                // The body is decoded as UTF-8 whatever charset the Content-Type names.
                result = out.toString("UTF-8");
            } else {
                OutputStream out = new FileOutputStream(saveTo);
                try {
                    copy(in, out);
                } finally {
                    out.close();
                }
                // For downloads the callback's result is the absolute path of the written file,
                // not its contents.
                result = saveTo.getAbsolutePath();
            }
        } finally {
            in.close();
        }
        // Reached only when reading finished; an IOException during the copy goes to fail instead,
        // so the listener is still called just once.
        listener.onRequestHttpResult(actionId, result, RESULT_CODE_SUCCESS, otherflag);
    }

    /**
     * 保存服务器 Set-Cookie 中的 JSESSIONID
     */
    private static void saveSession(HttpURLConnection conn) {
        // The status line can appear under a null key; "Set-Cookie".equalsIgnoreCase(null) returns
        // false, so it is skipped.
        for (Map.Entry<String, List<String>> header : conn.getHeaderFields().entrySet()) {
            if (!"Set-Cookie".equalsIgnoreCase(header.getKey())) {
                continue;
            }
            for (String cookie : header.getValue()) {
                // Only the name=value before the first semicolon counts; for example
                // JSESSIONID="abc"; Path=/ gives the pair JSESSIONID="abc", and abc is stored once
                // the quotes are stripped.
                String pair = cookie.split(";", 2)[0].trim();
                if (pair.startsWith("JSESSIONID=")) {
                    String id = pair.substring("JSESSIONID=".length()).replace("\"", "");
                    // Each match overwrites the stored value, so with several JSESSIONID cookies
                    // the last one wins.
                    PersistTool.saveString(SESSION_PERSIST_NAME, id);
                }
            }
        }
    }

    private static void fail(HttpConnectionHelperListener listener, int actionId, int otherflag, IOException e) {
        // The exception is only logged; the callback text is fixed, so callers cannot tell a
        // timeout from a refused connection or a missing upload file.
        CMLog.e(TAG, "request failed: " + e);
        listener.onRequestHttpResult(actionId, "网络异常，当前无可用网络。", RESULT_CODE_NET_ERROR, otherflag);
    }

    /**
     * Example: a=x y and b=null encode to a=x+y&b= in the map's iteration order, since URLEncoder
     * turns spaces into + and null values become empty.
     */
    private static String encodeParams(Map<String, String> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // The & goes only between pairs, so an empty or null map yields an empty string.
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        }
        return sb.toString();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Reads to end of stream in 8 KB chunks; neither stream is closed here, which is left to
        // the callers.
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    private static void disconnect(HttpURLConnection conn) {
        // Null when open itself failed or was never reached.
        if (conn != null) {
            conn.disconnect();
        }
    }
}
