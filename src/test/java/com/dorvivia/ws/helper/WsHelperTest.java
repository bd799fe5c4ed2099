/*
 * Checks that WsHelper and SoapClientHelper turn an ordered attribute map into a SOAP request,
 * post it over HTTP, parse the reply and keep the session cookie in SharedPreferences. Before each
 * test a ServerSocket on a free loopback port is opened, and a daemon thread runs serve on it.
 * serve answers one connection at a time and records every request's headers and envelope in
 * requests, in arrival order, which the tests read by index. The Set-Cookie value it hands out is
 * built from requests.size(), so the first request of a test is given W1. The two helpers differ
 * in what they store: WsHelper keeps only the cookie value, while SoapClientHelper keeps the whole
 * header value.
 */
package com.dorvivia.ws.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.serialization.SoapObject;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * WsHelper, SoapClientHelper and User through the ksoap2 stand-in, against a tiny SOAP 1.1
 * endpoint: it greets the user named in the request envelope, gives a request without a cookie a
 * new JSESSIONID, and answers a user called "nobody" with a fault (status 500).
 */
@RunWith(RobolectricTestRunner.class)
public class WsHelperTest {

    /**
     * Passed to both helpers and echoed as the response namespace; WsHelper's SOAPAction is this
     * value followed by the method name, "urn:credit/login".
     */
    private static final String NS = "urn:credit/";

    private ServerSocket socket;
    /** Each request's header block and envelope. */
    private final List<String[]> requests = new CopyOnWriteArrayList<>();
    private SharedPreferences prefs;

    @Before
    public void startEndpoint() throws Exception {
        socket = new ServerSocket(0, 10, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(this::serve);
        // A daemon thread cannot keep the JVM alive while it is blocked in accept.
        thread.setDaemon(true);
        thread.start();
        // Robolectric gives each test a fresh application, so these preferences start without a
        // cookie and the first request carries no Cookie header.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("soap", Context.MODE_PRIVATE);
    }

    @After
    public void stopEndpoint() throws IOException {
        // Closing the socket makes the blocked accept throw, which ends the serve loop.
        socket.close();
    }

    /**
     * Handles one connection per request; every reply says Connection: close.
     */
    private void serve() {
        while (true) {
            try (Socket s = socket.accept()) {
                InputStream in = s.getInputStream();
                ByteArrayOutputStream head = new ByteArrayOutputStream();
                int c, last = 0;
                // last keeps the most recent four bytes, because shifting an int left by 8 drops
                // the oldest one; when they read CR LF CR LF the header is over. The final LF is
                // never written, so headers ends in "\r\n\r" and every header line, the last one
                // included, is followed by "\r\n".
                while ((c = in.read()) != -1 && !((last = last << 8 | c) == 0x0d0a0d0a)) {
                    head.write(c);
                }
                String headers = head.toString("ISO-8859-1");
                // Reads exactly Content-Length body bytes, because a keep-alive style read to end
                // of stream would block until the client closed.
                String envelope = new String(in.readNBytes(Integer.parseInt(
                        find("(?i)content-length: *(\\d+)", headers))), StandardCharsets.UTF_8);
                // Recorded before the reply is built, so the first request sees requests.size() ==
                // 1 and is given JSESSIONID=W1.
                requests.add(new String[] {headers, envelope});
                String user = find("<username[^>]*>([^<]*)</username>", envelope);
                // The user "nobody" gets a SOAP Fault body and status 500; any other user gets a
                // greeting and its uid echoed back.
                String body = "nobody".equals(user)
                        ? "<soapenv:Fault><faultcode>soapenv:Client</faultcode><faultstring>unknown user</faultstring></soapenv:Fault>"
                        : "<n:loginResponse xmlns:n=\"" + NS + "\"><greeting>hello " + user + "</greeting>"
                                + "<uid>" + find("<uid[^>]*>([^<]*)</uid>", envelope) + "</uid></n:loginResponse>";
                byte[] reply = ("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                        + "<soapenv:Body>" + body + "</soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8);
                String status = "nobody".equals(user) ? "500 Internal Server Error" : "200 OK";
                // Only a request that sends no Cookie header receives Set-Cookie, so a stored
                // cookie is never replaced once it is sent back. The match is case-sensitive.
                String cookie = headers.contains("\r\nCookie: ") ? ""
                        : "Set-Cookie: JSESSIONID=W" + requests.size() + "; Path=/\r\n";
                OutputStream out = s.getOutputStream();
                // Content-Length is the UTF-8 byte length of the reply, not its character count.
                out.write(("HTTP/1.1 " + status + "\r\nContent-Type: text/xml;charset=utf-8\r\n" + cookie
                        + "Content-Length: " + reply.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.write(reply);
                out.flush();
            } catch (IOException e) {
                // Any I/O failure ends the thread, including the one caused by stopEndpoint;
                // connections after that are never answered.
                return;
            }
        }
    }

    /**
     * Returns the first capture group of the first match, or null when nothing matches.
     */
    private static String find(String regex, String text) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : null;
    }

    private String url() {
        // serve ignores the path; any path reaches the same endpoint.
        return "http://127.0.0.1:" + socket.getLocalPort() + "/ws/CreditService";
    }

    /**
     * LinkedHashMap keeps insertion order, so user comes before branch in the envelope, and the
     * regex at 125 depends on that order. User properties 0, 1 and 2 are serialised as uid,
     * username and password.
     */
    private static Map<String, Object> login(String name) {
        User user = new User();
        user.setProperty(0, "7");
        user.setProperty(1, name);
        user.setProperty(2, "pw");
        Map<String, Object> attr = new LinkedHashMap<>();
        attr.put("user", user);
        attr.put("branch", "1100");
        return attr;
    }

    @Test
    public void wsHelperSendsTheUserAndKeepsTheSessionId() throws Exception {
        SoapObject reply = WsHelper.getSoapObjectByCallingWS(NS, "login", login("zhang"), url(), 5000, prefs);
        assertEquals("hello zhang", reply.getProperty("greeting"));
        assertEquals("7", reply.getProperty("uid"));
        String[] first = requests.get(0);
        // WsHelper builds the action from NS and the method name.
        assertTrue(first[0].contains("SOAPAction: \"urn:credit/login\""));
        // matches() must cover the whole envelope, which is why .* is at both ends; the space
        // before [^>]* requires every element to carry attributes.
        assertTrue(first[1].matches(".*<user><uid [^>]*>7</uid><username [^>]*>zhang</username>"
                + "<password [^>]*>pw</password></user><branch [^>]*>1100</branch>.*"));
        // WsHelper stores only the cookie value, without the Path attribute.
        assertEquals("W1", prefs.getString("Cookie", ""));

        WsHelper.getSoapObjectByCallingWS(NS, "login", login("zhang"), url(), 5000, prefs);
        // The second call sends the stored value back as JSESSIONID=W1.
        assertTrue(requests.get(1)[0].contains("\r\nCookie: JSESSIONID=W1\r\n"));
    }

    @Test
    public void soapClientHelperReportsToItsListenerAndKeepsTheCookieHeader() throws Exception {
        Listener listener = new Listener();
        SoapClientHelper.getSoapObjectByCallingWS(NS, "login", login("lisi"), listener, url(), 5000, prefs);
        assertEquals("hello lisi", ((SoapObject) listener.result).getProperty("greeting"));
        // SoapClientHelper sends an empty SOAPAction, unlike WsHelper.
        assertTrue(requests.get(0)[0].contains("SOAPAction: \"\""));
        // SoapClientHelper keeps the whole Set-Cookie value, Path attribute included.
        assertEquals("JSESSIONID=W1; Path=/", prefs.getString("Cookie", ""));

        // The next call sends the kept header back; a fault from the service reaches onError.
        listener = new Listener();
        SoapClientHelper.getSoapObjectByCallingWS(NS, "login", login("nobody"), listener, url(), 5000, prefs);
        assertTrue(requests.get(1)[0].contains("\r\nCookie: JSESSIONID=W1; Path=/\r\n"));
        assertNull(listener.result);
        // The HTTP 500 fault comes back as HTTPRESPONSEEXCEPTION, and onSuccess is never called,
        // so the fresh listener's result stays null.
        assertEquals(SoapClientHelper.TypeValue.HTTPRESPONSEEXCEPTION, listener.type);
        assertNotNull(listener.debug);
    }

    /**
     * Records the last value from each callback; the throwable passed to onError is dropped.
     */
    static class Listener implements SoapClientHelper.SoapRequestListener {
        Object result;
        SoapClientHelper.TypeValue type;
        String debug;

        @Override
        public void onSuccess(Object pObj) {
            result = pObj;
        }

        @Override
        public void onDebug(String pMsg) {
            debug = pMsg;
        }

        @Override
        public void onError(SoapClientHelper.TypeValue pTyp, String pMsg, Throwable throwable) {
            type = pTyp;
        }
    }
}
