package pay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;

import app.check.EnvChecker;
import app.config.PayConfig;
import app.config.result.HandleStatus;
import app.core.pay.config.channel.PayChannel;
import app.core.pay.state.model.PaymentState;
import app.net.HandlerConfig;
import app.net.handler.SignedRequestHandler;
import app.net.response.PayResponse;
import app.util.codec.MessageCodec;

@RunWith(RobolectricTestRunner.class)
public class PayNetworkTest {
    final HandlerConfig config = new HandlerConfig();

    @Test
    public void envChecker() {
        EnvChecker checker = EnvChecker.getInstance();
        // Channels the check treats as unsupported, here BAIDU_PAY and UPMP, come back
        // unavailable, and PaymentState agrees.
        assertFalse(checker.checkChannelAvailable(PayChannel.BAIDU_PAY.getCode()));
        assertFalse(PaymentState.getInstance().isBaiduPayAvailable());
        assertFalse(checker.checkChannelAvailable(PayChannel.UPMP.getCode()));
        // Any other code passes, even a blank one.
        assertTrue("a present channel is available", checker.checkChannelAvailable("13"));
        assertTrue("a blank channel is available", checker.checkChannelAvailable(" "));
        assertTrue(checker.hasRequiredPermissions(RuntimeEnvironment.getApplication()));
        // requiredPermissions is shared mutable state, so each name added is removed again right
        // after its check to keep later checks unaffected.
        checker.requiredPermissions.add("android.permission.camera");
        assertFalse(checker.hasRequiredPermissions(RuntimeEnvironment.getApplication()));
        checker.requiredPermissions.remove("android.permission.camera");
        // The upper-case name still matches the granted internet permission because names are
        // compared with case ignored.
        checker.requiredPermissions.add("ANDROID.PERMISSION.INTERNET");
        assertTrue("names match with case ignored", checker.hasRequiredPermissions(RuntimeEnvironment.getApplication()));
        checker.requiredPermissions.remove("ANDROID.PERMISSION.INTERNET");

        assertFalse(checker.isWeChatInstalled(RuntimeEnvironment.getApplication()));
        assertFalse(checker.isQqInstalled(RuntimeEnvironment.getApplication()));
        // Installing both package names into the shadow package manager turns both install checks
        // from false to true.
        for (String name : new String[]{"com.tencent.mm", "com.tencent.mobileqq"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        assertTrue(checker.isWeChatInstalled(RuntimeEnvironment.getApplication()));
        assertTrue(checker.isQqInstalled(RuntimeEnvironment.getApplication()));
        assertTrue(checker.isMainThread());
    }

    @Test
    public void payConfigByRunMode() {
        try {
            // mode is static, so the finally block puts it back to 0 for later tests.
            PayConfig.RunMode.mode = 0;
            // In mode 0 the address and key come back empty because the native library is not
            // loaded in the test.
            assertEquals("the native library is absent", "", PayConfig.ServerUrls.getServerAddressForMode());
            assertEquals("", PayConfig.RsaKeys.getPublicKey());
            assertTrue(PayConfig.ServerUrls.getSyncExceptionUrl().endsWith("/sdk/syncException"));
            // Modes 1 to 3 each give a public key with the same prefix and no backup address.
            for (int mode = 1; mode <= 3; mode++) {
                PayConfig.RunMode.mode = mode;
                assertTrue(PayConfig.RsaKeys.getPublicKey().startsWith("MIIBIjAN"));
                assertEquals("", PayConfig.ServerUrls.getBackupAddressForMode());
            }
            assertTrue(PayConfig.ServerUrls.getSyncExceptionUrl().contains("/api/payment/"));
        } finally {
            PayConfig.RunMode.mode = 0;
        }
    }

    @Test
    public void processWithoutAddressesTimesOut() {
        // With a fresh HandlerConfig that holds no addresses, the call gives up as a timeout with
        // code PE002.
        PayResponse response = new SignedRequestHandler(config).process("mhtOrderNo=1&amount=600");
        assertEquals(HandleStatus.HANDLE_NET_TIME_OUT, response.status);
        assertEquals("PE002", response.errorCode);
        assertEquals("网络通讯超时", response.respMsg);
    }

    @Test
    public void postWithRetry() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A one-element array lets the handler lambda count calls, since a captured local must be
        // effectively final.
        final int[] calls = {0};
        server.createContext("/", exchange -> {
            calls[0]++;
            // Only the /ok path answers 200; any other path answers 503 with the same body.
            boolean ok = exchange.getRequestURI().getPath().equals("/ok");
            byte[] body = "responseCode=A001".getBytes();
            exchange.sendResponseHeaders(ok ? 200 : 503, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            SignedRequestHandler handler = new SignedRequestHandler(config);
            // A 200 answer returns its body on the first try, so one call is counted.
            assertEquals("responseCode=A001", handler.postWithRetry(3, base + "/ok", "a=1"));
            assertEquals(1, calls[0]);
            // Against the failing path, two attempts are made and null is returned, taking the
            // count from 1 to 3.
            assertNull(handler.postWithRetry(2, base + "/down", "a=1"));
            assertEquals(3, calls[0]);
            // With a count of 0 the result is null even for the path that would succeed.
            assertNull(handler.postWithRetry(0, base + "/ok", "a=1"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void replies() {
        SignedRequestHandler handler = new SignedRequestHandler(config);
        // responseCode A001 marks success, and handleSuccess keeps the decoded pairs in params.
        HashMap<String, String> ok = MessageCodec.decode("responseCode=A001&mhtOrderNo=9");
        assertFalse(handler.isNotSuccess(ok));
        PayResponse success = handler.handleSuccess(ok);
        assertEquals(HandleStatus.HANDLE_SUCCESS, success.status);
        assertEquals("9", success.params.get("mhtOrderNo"));

        HashMap<String, String> bad = MessageCodec.decode("responseCode=A002&responseMsg=bad%20sign");
        assertTrue(handler.isNotSuccess(bad));
        PayResponse error = new SignedRequestHandler(config).handleErrorResponse(bad);
        assertEquals(HandleStatus.HANDLE_ERROR, error.status);
        assertEquals("A002", error.errorCode);
        // responseMsg is URL-decoded, so %20 becomes a space.
        assertEquals("bad sign", error.respMsg);
        // A message of the form code#text is split into its two parts; one with more than one # is
        // left whole and falls back to PE011.
        assertArrayEquals(new String[]{"PE005", "失败"}, handler.splitServiceCode("A003", "PE005#失败"));
        assertArrayEquals(new String[]{"PE011", "a#b#c"}, handler.splitServiceCode("A003", "a#b#c"));
        // With no responseMsg at all, extractError gives PE011 and a default text.
        assertArrayEquals(new String[]{"PE011", "未知错误"}, handler.extractError("A003", MessageCodec.decode("responseCode=A003")));
        HashMap<String, String> noCode = MessageCodec.decode("mhtOrderNo=9");
        assertTrue("a reply without a code is no success", handler.isNotSuccess(noCode));
        assertEquals("PE011", new SignedRequestHandler(config).handleErrorResponse(noCode).errorCode);
    }

    @Test
    public void messageCodec() {
        String encoded = MessageCodec.encode("b=2&a=x y&c=中");
        // encode sorts the pairs by key and form-encodes the values: the space becomes + and the
        // Chinese character becomes its UTF-8 bytes in percent form.
        assertEquals("a=x+y&b=2&c=%E4%B8%AD", encoded);
        HashMap<String, String> pairs = MessageCodec.getInstance().parse(encoded + "&signature=abc");
        assertEquals("2", pairs.get("b"));
        // buildSignContent leaves the signature pair out, so its output equals the encoded string
        // that was parsed before signature was appended.
        assertEquals("a=x+y&b=2&c=%E4%B8%AD", MessageCodec.buildSignContent(pairs));
    }
}
