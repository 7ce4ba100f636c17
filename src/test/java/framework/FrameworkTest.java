/*
 * Tests the shared framework pieces: the HTTP executor and its downloads, the disk cache's expiry
 * and limits, the key-value cache and XOR hex codec, the async loader's thread hop, a presenter
 * dialog's lifecycle, ButterKnifeHelper forwarding, RSA block encryption and signatures, and the
 * device identifier binder stub. One local HttpServer starts for the whole class and answers by
 * path. Every HTTP test reaches it through pkg and the shared base URL.
 */
package framework;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.IBinder;
import android.os.Looper;
import android.util.Base64;



import com.brivivia.framework.base.BasePresenter;
import com.brivivia.framework.helper.ButterKnifeHelper;
import com.brivivia.framework.http.HttpClientExecutor;
import com.brivivia.framework.http.RequestPackage;
import com.qq.gdt.action.acj.OpenDeviceIdentifierService;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;

import app.config.AppConfig;
import app.crypto.RsaEncryptor;
import app.crypto.RsaVerifier;
import app.device.DiskCache;
import app.device.KeyValueCache;
import app.device.XorCodec;
import app.list.paged.PresenterDialog;
import app.navigation.AsyncLoader;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {
    static HttpServer server;
    static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; base is built from the chosen port once the
        // server has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // /file answers 8192 zero bytes; any other path answers "got " plus the method, so a
            // POST to /ok reads "got POST".
            byte[] body = path.equals("/file") ? new byte[8192] : ("got " + exchange.getRequestMethod()).getBytes();
            // /fail answers status 500. /cut declares 9000 bytes but writes only its short text
            // body, so the client sees the stream end early.
            exchange.sendResponseHeaders(path.equals("/fail") ? 500 : 200, path.equals("/cut") ? 9000 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /**
     * Both base and request URL are base plus path, with null settings and headers, empty GET
     * params, a POST body of "x" and timeouts of 5.
     */
    static RequestPackage pkg(final String path, final int type) {
        return new RequestPackage() {
            public int getRequestType() { return type; }
            public String getBaseUrl() { return base + path; }
            public HashMap<String, String> getSettings() { return null; }
            public String getRequestUrl() { return base + path; }
            public int getConnTimeOut() { return 5; }
            public int getDataTimeOut() { return 5; }
            public String getGetRequestParams() { return ""; }
            public RequestBody getPostRequestBody() { return RequestBody.create(null, "x"); }
            public HashMap<String, String> getRequestHeaders() { return null; }
        };
    }

    @Test
    public void httpRequestAndDownload() throws Exception {
        final AtomicReference<String> got = new AtomicReference<>();
        // The assertion right after the call expects got to be filled already, so request is
        // expected to call back before it returns.
        HttpClientExecutor.request(pkg("/ok", RequestPackage.TYPE_POST), data -> got.set(new String(data)));
        assertEquals("got POST", got.get());
        got.set(null);
        HttpClientExecutor.request(pkg("/fail", RequestPackage.TYPE_GET), data -> got.set(new String(data)));
        assertNull("a failed status leaves the response untouched", got.get());

        final ByteArrayOutputStream file = new ByteArrayOutputStream();
        // last[0] holds the most recent progress value and last[1] counts onFinished calls.
        final int[] last = {-1, 0};
        HttpClientExecutor.downloadInCurrThread(pkg("/file", RequestPackage.TYPE_GET), new HttpClientExecutor.IDownloadListener() {
            public void onProgressChanged(byte[] data, int offset, int length, int progress) {
                file.write(data, offset, length);
                last[0] = progress;
            }
            public void onError(Exception e) { fail(e.toString()); }
            public void onFinished() { last[1]++; }
        });
        // All 8192 bytes arrive, progress ends at 100, and onFinished runs exactly once.
        assertEquals(8192, file.size());
        assertEquals(100, last[0]);
        assertEquals(1, last[1]);

        final boolean[] error = {false};
        // onProgressChanged fails the test if called at all, so a 500 response must never be
        // handed on as file data.
        HttpClientExecutor.downloadInCurrThread(pkg("/fail", RequestPackage.TYPE_GET), new HttpClientExecutor.IDownloadListener() {
            public void onProgressChanged(byte[] data, int offset, int length, int progress) { fail(); }
            public void onError(Exception e) { error[0] = true; }
            public void onFinished() { }
        });
        assertTrue(error[0]);

        // Each array is bytes, errors, finishes. /fail expects one finish as well as one error, so
        // onFinished runs after an error too.
        assertArrayEquals(new int[]{8192, 0, 1}, downloadAsync("/file"));
        assertArrayEquals("an error status is an error, not file data", new int[]{0, 1, 1}, downloadAsync("/fail"));
        // Only the error count is checked for /cut.
        assertEquals("a cut body is an error", 1, downloadAsync("/cut")[1]);
    }

    /** Bytes received, errors and finishes of one async download. */
    static int[] downloadAsync(String path) throws Exception {
        // Indexes as in the Javadoc above: bytes, errors, finishes.
        final int[] got = {0, 0, 0};
        HttpClientExecutor.download(pkg(path, RequestPackage.TYPE_GET), new HttpClientExecutor.IDownloadListener() {
            public void onProgressChanged(byte[] data, int offset, int length, int progress) { got[0] += length; }
            public void onError(Exception e) { got[1]++; }
            // Updates the finish count under the lock and wakes the waiting test thread.
            public void onFinished() { synchronized (got) { got[2]++; got.notifyAll(); } }
        });
        synchronized (got) {
            // Checking under the same lock catches a finish that came before the wait. The single
            // timed wait of up to 5000 ms returns the counts as they stand rather than hanging.
            if (got[2] == 0) got.wait(5000);
        }
        return got;
    }

    @Test
    public void diskCacheExpiryAndLimits() throws Exception {
        File dir = Files.createTempDirectory("cache").toFile();
        // In these tests the second argument bounds the entry count, since with 2 the third put
        // evicts one. The first bounds total size, since with 10 two 6-character values evict one.
        DiskCache cache = new DiskCache(dir, 1000, 2);
        Thread.sleep(200); // let the existing-file scan finish
        // The value starts with a header of a millisecond timestamp, a dash and a lifetime, then a
        // space. A header stamped now with 60 is fresh, and get returns only the text after the
        // space.
        cache.put("fresh", System.currentTimeMillis() + "-60 value");
        assertEquals("value", cache.get("fresh"));
        // A stamp 120000 ms old with lifetime 60 is already past its lifetime.
        cache.put("old", (System.currentTimeMillis() - 120000) + "-60 value");
        assertNull("an expired entry reads as null", cache.get("old"));
        // Expiry also deletes the file, which is named by the key's hashCode in decimal.
        assertFalse(new File(dir, "" + "old".hashCode()).exists());
        // A value with no header is stored and read back whole, with no expiry applied.
        cache.put("plain", "no header");
        assertEquals("no header", cache.get("plain"));
        // Line breaks, including \r\n, survive the round trip unchanged.
        cache.put("lines", "a\nb\r\n");
        assertEquals("a\nb\r\n", cache.get("lines"));

        File dir2 = Files.createTempDirectory("cache").toFile();
        DiskCache counted = new DiskCache(dir2, 1000, 2);
        Thread.sleep(200);
        counted.put("a", "1");
        // The 20 ms gaps give the entries distinct times, so eviction order follows insertion: a,
        // then b, then c.
        Thread.sleep(20);
        counted.put("b", "2");
        Thread.sleep(20);
        counted.put("c", "3");
        assertNull("the oldest entry is evicted past the count", counted.get("a"));
        assertEquals("3", counted.get("c"));
        // Rewriting c replaces its entry rather than adding one, so the count stays at 2 and b
        // survives.
        counted.put("c", "4");
        assertEquals("a rewritten key counts once", "2", counted.get("b"));
        counted.remove("b");
        // After removing b only c remains, so adding d makes 2 entries and c is kept.
        counted.put("d", "5");
        assertEquals("a removed key counts no more", "4", counted.get("c"));

        File dir3 = Files.createTempDirectory("cache").toFile();
        DiskCache sized = new DiskCache(dir3, 10, 100);
        Thread.sleep(200);
        // A get on a missing key comes first. The put on another thread must then finish within
        // the 5000 ms join instead of blocking.
        assertNull(sized.get("missing"));
        sized.put("a", "123456");
        Thread.sleep(20);
        Thread put = new Thread(() -> sized.put("b", "123456"));
        put.start();
        put.join(5000);
        assertFalse("a put past a key read while missing ends", put.isAlive());
        // Two 6-character values make 12, over the size limit of 10, so the older a is evicted and
        // b stays.
        assertNull("the oldest entry is evicted past the size", sized.get("a"));
        assertEquals("123456", sized.get("b"));
    }

    @Test
    public void keyValueCacheAndXor() {
        // KeyValueCache is used here only after AppConfig.init with the test application.
        AppConfig.init(RuntimeEnvironment.getApplication(), 1, "k", 1);
        KeyValueCache.getInstance().setUuid("u-1");
        assertEquals("u-1", KeyValueCache.getInstance().getUuid());
        String hex = XorCodec.encodeXorHex("{\"a\":\"账户\"}");
        // The codec writes lowercase hex, and the next line shows it decodes uppercase hex to the
        // same text, non-ASCII characters included.
        assertTrue(hex.matches("[0-9a-f]+"));
        assertEquals("{\"a\":\"账户\"}", XorCodec.decodeXorHex(hex.toUpperCase()));
    }

    @Test
    public void asyncLoaderCallsBackOnMainThread() throws Exception {
        final AtomicReference<String> loadedOn = new AtomicReference<>();
        final AtomicReference<Thread> resultOn = new AtomicReference<>();
        AsyncLoader.execute(new AsyncLoader.Loader<String>() {
            public String load() {
                loadedOn.set(Thread.currentThread().getName());
                return "data";
            }
        }, new AsyncLoader.Callback<String>() {
            public void onResult(String data) {
                assertEquals("data", data);
                resultOn.set(Thread.currentThread());
            }
        });
        // Up to 100 rounds of 20 ms. Each sleep gives the loader thread time, and each idle runs
        // what it posted, since Robolectric runs main-looper work only when the test idles it.
        for (int i = 0; i < 100 && resultOn.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Looper.getMainLooper().getThread(), resultOn.get());
        // The load itself ran off the main thread, compared by thread name.
        assertNotEquals(Looper.getMainLooper().getThread().getName(), loadedOn.get());
    }

    /**
     * The counters are static and shared by every instance in the run, so the expected 1 and 0
     * hold only while no other test makes this presenter.
     */
    static class CountingPresenter extends BasePresenter {
        static int created, destroyed;
        public void onCreate() { created++; }
        public void onDestroy() { destroyed++; }
    }

    @Test
    public void presenterDialogLifecycle() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // show is expected to call createPresenter's presenter onCreate once, and dismiss to call
        // its onDestroy once.
        PresenterDialog<CountingPresenter> dialog = new PresenterDialog<CountingPresenter>(activity, 0) {
            public CountingPresenter createPresenter() { return new CountingPresenter(); }
        };
        dialog.show();
        assertEquals(1, CountingPresenter.created);
        assertEquals(0, CountingPresenter.destroyed);
        dialog.dismiss();
        assertEquals(1, CountingPresenter.destroyed);
    }

    @Test
    public void butterKnifeHelperForwards() {
        // Before this test sets an interface, bind answers null.
        assertNull(ButterKnifeHelper.bind(null));
        final Object[] unbound = {null};
        ButterKnifeHelper.setInterface(new ButterKnifeHelper.Interface() {
            public Object bind(android.app.Activity target) { return "bound"; }
            public Object bind(Object target, android.view.View source) { return "view"; }
            public void unbind(Object unbinder) { unbound[0] = unbinder; }
        });
        assertEquals("bound", ButterKnifeHelper.bind(null));
        assertEquals("view", ButterKnifeHelper.bind(this, null));
        ButterKnifeHelper.unbind("bound");
        assertEquals("bound", unbound[0]);
        // Setting null makes bind answer null again.
        ButterKnifeHelper.setInterface(null);
        assertNull(ButterKnifeHelper.bind(this, null));
    }

    @Test
    public void rsaBlocksAndSignature() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        // A 2048-bit key gives 256-byte blocks. Three output blocks mean the 500 bytes went in as
        // 3 chunks, each within the 245-byte PKCS#1 limit, for example 245 + 245 + 10.
        gen.initialize(2048);
        KeyPair pair = gen.generateKeyPair();
        // Flag 0 is Base64.DEFAULT, which wraps lines; encryptBlocks and verifySignature are given
        // keys in that form.
        String publicKey = Base64.encodeToString(pair.getPublic().getEncoded(), 0);
        byte[] data = new byte[500];
        Arrays.fill(data, (byte) 7);
        byte[] out = Base64.decode(RsaEncryptor.encryptBlocks(publicKey, data), 0);
        assertEquals(3 * 256, out.length);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        // Decrypts each 256-byte block on its own and joins the results, so the chunks must have
        // been encrypted separately and in order.
        for (int i = 0; i < out.length; i += 256) {
            plain.write(cipher.doFinal(out, i, 256));
        }
        assertArrayEquals(data, plain.toByteArray());
        // Two bytes are no X.509 public key, so key parsing fails and encryptBlocks answers null
        // instead of throwing.
        assertNull("a bad key gives null", RsaEncryptor.encryptBlocks(Base64.encodeToString(new byte[]{1, 2}, 0), data));

        // The signature is SHA1WithRSA over the UTF-8 bytes of "text", and verifySignature is
        // given the text, the Base64 signature and the Base64 public key.
        Signature signer = Signature.getInstance("SHA1WithRSA");
        signer.initSign(pair.getPrivate());
        signer.update("text".getBytes("UTF-8"));
        String sig = Base64.encodeToString(signer.sign(), 0);
        assertTrue(RsaVerifier.verifySignature("text", sig, publicKey));
        assertFalse(RsaVerifier.verifySignature("other", sig, publicKey));
    }

    @Test
    public void openDeviceIdentifierServiceRoundTrip() throws Exception {
        OpenDeviceIdentifierService.Stub stub = new OpenDeviceIdentifierService.Stub() {
            public String getOaid() { return "oaid-1"; }
            public boolean isTrackLimited() { return true; }
            // asBinder returns the stub itself, so asInterface receives a local binder.
            public IBinder asBinder() { return this; }
        };
        OpenDeviceIdentifierService remote = OpenDeviceIdentifierService.Stub.asInterface(stub);
        // Even for this local stub a Proxy is expected, so getOaid and isTrackLimited go through
        // the proxy's transaction path back into the stub.
        assertTrue(remote instanceof OpenDeviceIdentifierService.Stub.Proxy);
        assertEquals("oaid-1", remote.getOaid());
        assertTrue(remote.isTrackLimited());
        // A null binder gives a null interface.
        assertNull(OpenDeviceIdentifierService.Stub.asInterface(null));
    }
}
