/*
 * Tests HttpClientHelper's GET, POST and multipart upload calls against a local HTTP server built
 * in setup. Each request's method, path, query, cookie, content type and body are recorded for the
 * assertions. The tests pass a LinkedHashMap of parameters and an Outcome listener, then check
 * what the server saw, what the listener got and which session value the helper kept in the
 * preferences. Every test reads its Outcome right after the call returns, so they rely on the
 * helper calling the listener before it returns.
 */
package com.dorvivia.ws.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * HttpClientHelper against a tiny HTTP server that records each request and answers with what it
 * received; a request without a cookie gets a new JSESSIONID.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpClientHelperTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private HttpServer server;
    /**
     * The server handles requests on its own thread while the test reads this list, so a
     * concurrent list is used.
     */
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    /**
     * The helper keeps the session value it receives in these preferences and sends it back on
     * later calls.
     */
    private SharedPreferences prefs;

    static class Request {
        String method, path, query, cookie, contentType;
        byte[] body;

        /**
         * ISO-8859-1 turns each byte into exactly one character, so character positions in the
         * text equal byte offsets in body. The upload test relies on this when it cuts out the
         * image bytes.
         */
        String text() {
            return new String(body, StandardCharsets.ISO_8859_1);
        }
    }

    static class Outcome implements HttpClientHelper.HttpRequestListener {
        Object result;
        /**
         * -1 means onError was never called, because any real HTTP status is positive.
         */
        int errorCode = -1;

        @Override
        public void onError(int errorCode, String message, Throwable error) {
            this.errorCode = errorCode;
        }

        @Override
        public void onSuccess(Object result) {
            this.result = result;
        }
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port. url() reads the actual port back from the
        // server.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            Request r = new Request();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath();
            r.query = ex.getRequestURI().getRawQuery();
            r.cookie = ex.getRequestHeaders().getFirst("Cookie");
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            r.body = ex.getRequestBody().readAllBytes();
            requests.add(r);
            if (r.path.endsWith("/missing")) {
                // Length -1 sends the 404 with no body at all.
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            if (r.cookie == null) {
                // The number is the count of recorded requests, including this one, so the first
                // cookie-less request gets S1. Paths ending in "/bare" get the cookie with no Path
                // attribute.
                ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=S" + requests.size() + (r.path.endsWith("/bare") ? "" : "; Path=/"));
            }
            // The answer is "METHOD path", a line break, then the body length in bytes. The tests
            // compare results against this.
            byte[] answer = (r.method + " " + r.path + "\n" + r.body.length + " bytes").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, answer.length);
            ex.getResponseBody().write(answer);
            ex.close();
        });
        server.start();
        // The preferences are taken from the Robolectric application, so each test starts with a
        // fresh store.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("http", Context.MODE_PRIVATE);
    }

    @After
    public void stopServer() {
        // Stopping with 0 does not wait for open exchanges, which is enough because each call has
        // already finished.
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * Takes alternating keys and values. The LinkedHashMap keeps insertion order, so the query
     * must read "a=1&b=x" in that order. An odd count of arguments fails with an index error.
     */
    private static Map<String, Object> params(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Test
    public void getAndPostKeepTheSessionTheServerGave() throws Exception {
        Outcome get = new Outcome();
        HttpClientHelper.httpGet(url("/app/get"), params("a", 1, "b", "x"), get, 5000, prefs);
        // httpGet hands back the answer without its line break ("GET /app/get0 bytes"). The upload
        // calls do the same, while httpClientGet and httpClientPost keep it.
        assertEquals("GET /app/get0 bytes", get.result);
        assertEquals("a=1&b=x", requests.get(0).query);
        assertNull(requests.get(0).cookie);
        // Only the cookie's value, S1, is stored, not "JSESSIONID=S1" and not the Path attribute.
        assertEquals("S1", prefs.getString(HttpClientHelper.COOKIE, ""));

        Outcome post = new Outcome();
        HttpClientHelper.httpPost(url("/app/post"), params("userId", "admin", "page", 2), post, 5000, prefs);
        Request r = requests.get(1);
        assertEquals("POST", r.method);
        // The second call sends the stored value back, prefixed with JSESSIONID=, so the server
        // creates no new session.
        assertEquals("JSESSIONID=S1", r.cookie);
        // The POST body is the parameters as a JSON object, with numbers kept as numbers: page
        // arrives as the int 2.
        JSONObject sent = new JSONObject(r.text());
        assertEquals("admin", sent.getString("userId"));
        assertEquals(2, sent.getInt("page"));
        assertEquals("POST /app/post" + r.body.length + " bytes", post.result);

        // A status other than 200 reaches onError with that status.
        Outcome missing = new Outcome();
        // Null parameters are allowed, and a status other than 200 leaves result unset.
        HttpClientHelper.httpGet(url("/app/missing"), null, missing, 5000, prefs);
        assertEquals(404, missing.errorCode);
        assertNull(missing.result);
    }

    @Test
    public void aSessionCookieWithoutAttributesIsKept() throws Exception {
        Outcome get = new Outcome();
        HttpClientHelper.httpGet(url("/app/bare"), null, get, 5000, prefs);
        assertEquals("GET /app/bare0 bytes", get.result);
        // A Set-Cookie header with no attributes after the value must still be parsed and stored.
        assertEquals("S1", prefs.getString(HttpClientHelper.COOKIE, ""));
    }

    @Test
    public void queryValuesWithASpaceOrAnAmpersandArriveWhole() throws Exception {
        HttpClientHelper.httpGet(url("/app/get"), params("name", "a b&c", "n", 1), new Outcome(), 5000, prefs);
        // A space is sent as %20, not "+", and "&" as %26, so the server splits the query at the
        // right place.
        assertEquals("name=a%20b%26c&n=1", requests.get(0).query);
        Outcome get = new Outcome();
        HttpClientHelper.httpClientGet(url("/app/list"), params("name", "a b"), get, 5000, prefs);
        assertEquals("name=a%20b", requests.get(1).query);
        assertEquals("GET /app/list\n0 bytes", get.result);
    }

    @Test
    public void httpClientGetAndPostKeepTheSessionTheServerGave() throws Exception {
        Outcome get = new Outcome();
        HttpClientHelper.httpClientGet(url("/app/list"), params("type", "KHYX"), get, 5000, prefs);
        assertEquals("GET /app/list\n0 bytes", get.result);
        assertEquals("type=KHYX", requests.get(0).query);
        assertEquals("S1", prefs.getString(HttpClientHelper.COOKIE, ""));

        Outcome post = new Outcome();
        HttpClientHelper.httpClientPost(url("/app/save"), params("serialNo", "S9"), post, 5000, prefs);
        Request r = requests.get(1);
        assertEquals("POST", r.method);
        assertEquals("JSESSIONID=S1", r.cookie);
        assertEquals("S9", new JSONObject(r.text()).getString("serialNo"));
        assertEquals("POST /app/save\n" + r.body.length + " bytes", post.result);

        // getCookie builds a cookie string from the session value and the URL's host, without
        // contacting the server.
        assertEquals("JSESSIONID=S1; domain=127.0.0.1",
                HttpClientHelper.getCookie(url("/app/report/view"), "S1"));
    }

    @Test
    public void uploadsSendTheFilesAsMultipartParts() throws Exception {
        File a = dir.newFile("a.jpg");
        File b = dir.newFile("b.jpg");
        Files.write(a.toPath(), "first image bytes".getBytes(StandardCharsets.UTF_8));
        Files.write(b.toPath(), "second image bytes".getBytes(StandardCharsets.UTF_8));

        Outcome one = new Outcome();
        HttpClientHelper.httpUploadImages(url("/app/images"), "img", params("serialNo", "S9"), one,
                a.getPath(), 0, 0, 5000, prefs);
        Request r = requests.get(0);
        // The text form field comes before the boundary that opens the file part, with CRLF line
        // ends as multipart needs.
        assertTrue(r.text().contains("Content-Disposition: form-data; name=\"serialNo\"\r\n\r\nS9\r\n--" + boundary(r)));
        assertTrue(r.text().contains("name=\"img\"; filename=\"a.jpg\"\r\nContent-Type:image/*\r\n\r\nfirst image bytes"));
        // The body ends with the closing delimiter: two dashes, the boundary, two dashes, CRLF.
        assertTrue(r.text().endsWith("--" + boundary(r) + "--\r\n"));
        assertEquals("POST /app/images" + r.body.length + " bytes", one.result);

        Outcome batch = new Outcome();
        HttpClientHelper.httpBatchUploadImages(url("/app/images"), "img", params("serialNo", "S9"), batch,
                Arrays.asList(a.getPath(), b.getPath()), 0, 0, 5000, prefs);
        r = requests.get(1);
        // The first upload in this test got S1, so the batch call must send it back.
        assertEquals("JSESSIONID=S1", r.cookie);
        assertTrue(r.text().contains("filename=\"a.jpg\"\r\nContent-Type:image/*\r\n\r\nfirst image bytes"));
        assertTrue(r.text().contains("filename=\"b.jpg\"\r\nContent-Type:image/*\r\n\r\nsecond image bytes"));
        assertEquals("POST /app/images" + r.body.length + " bytes", batch.result);
    }

    @Test
    public void httpUploadSendsThePhotoScaledToTheRequestedBox() throws Exception {
        // As ViewDataModule calls it: parameters in the query, one photo scaled to fit the box.
        File photo = dir.newFile("p.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 100×80 PNG is written so that the scaling done by httpUpload can be measured.
            Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Outcome upload = new Outcome();
        HttpClientHelper.httpUpload(url("/commonAction/doUploadFile2Ftp"), "img",
                params("searialno", "S9", "dateString", "2024-05-10"), upload, photo.getPath(), 20, 20, 5000, prefs);
        Request r = requests.get(0);
        assertEquals("POST", r.method);
        // httpUpload puts the parameters in the query string, not in the multipart body.
        assertEquals("searialno=S9&dateString=2024-05-10", r.query);
        String body = r.text();
        // This part header has no space before filename and no Content-Type line, unlike the parts
        // sent by httpUploadImages.
        String head = "--" + boundary(r) + "\r\nContent-Disposition: form-data; name=\"img\";filename=\"p.png\"\r\n\r\n";
        assertTrue(body.startsWith(head));
        // The image bytes run from the end of the part header to the CRLF before the closing
        // delimiter. The offsets in the text are byte offsets because of the ISO-8859-1 decoding.
        byte[] part = Arrays.copyOfRange(r.body, head.length(), body.lastIndexOf("\r\n--" + boundary(r) + "--"));
        Bitmap sent = BitmapFactory.decodeByteArray(part, 0, part.length);
        // 100×80 fitted into a 20×20 box scales by 20/100 = 0.2, giving 20×16, so the aspect ratio
        // is kept.
        assertEquals(20, sent.getWidth());
        assertEquals(16, sent.getHeight());
        assertEquals("POST /commonAction/doUploadFile2Ftp" + r.body.length + " bytes", upload.result);
    }

    private static String boundary(Request r) {
        // Takes everything after "boundary=", so a Content-Type with a parameter after the
        // boundary would break this.
        return r.contentType.substring(r.contentType.indexOf("boundary=") + "boundary=".length());
    }
}
