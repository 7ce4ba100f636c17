/*
 * Tests how SdkRequest builds a signed GET query from the current user and command parameters, and
 * how ApiResponse reads code and message from array and object bodies. A final test sends requests
 * to the Host server, which checks the signature and refuses a request signed with the wrong key.
 */
package sdk;

import static org.junit.Assert.*;

import com.brivivia.framework.utils.MD5Util;
import com.brivivia.sdk.common.user.UserInfo;

import core.net.request.SdkRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import app.account.FeatureFlags;
import app.device.DeviceUtil;
import app.list.paged.ApiResponse;
import support.Host;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    /**
     * Returns the still URL-encoded value of key, or null if absent. substring(1) skips the
     * query's leading character, and matching on key plus "=" keeps "token" from matching a longer
     * key that starts with it.
     */
    static String param(String query, String key) {
        for (String pair : query.substring(1).split("&")) {
            if (pair.startsWith(key + "=")) return pair.substring(key.length() + 1);
        }
        return null;
    }

    @Test
    public void queryAndSign() throws Exception {
        Host.init();
        FeatureFlags.currentUser = null;
        SdkRequest request = new SdkRequest();
        // Command 5 carries its own nettype. The common top-level nettype is then left out, and
        // the value travels only inside the params JSON.
        request.setParamList(SdkRequest.command(5, "nettype", "2G"));
        String query = request.getGetRequestParams();
        assertNull("a per-command key drops the common one", param(query, "nettype"));
        assertNull("empty account fields are left out", param(query, "userid"));
        assertNull(param(query, "token"));
        String params = URLDecoder.decode(param(query, "params"), StandardCharsets.UTF_8);
        assertTrue(params.contains("\"nettype\":\"2G\""));
        // The sign is the MD5 of the key, app id, channel id and decoded params JSON joined in
        // that order, for example "k3y-10086" + "10086" + channel + params.
        assertEquals(MD5Util.getMd5("k3y-10086" + 10086 + DeviceUtil.getChannelId() + params), param(query, "sign"));

        // With a logged-in user, userid is sent as is, while the token is sent non-empty but never
        // in its raw form.
        FeatureFlags.currentUser = UserInfo.parse("{\"userId\":\"42\",\"token\":\"secret-token\"}");
        try {
            query = request.getGetRequestParams();
            assertEquals("42", param(query, "userid"));
            String token = URLDecoder.decode(param(query, "token"), StandardCharsets.UTF_8);
            assertFalse(token.isEmpty());
            assertFalse(token.contains("secret-token"));
        } finally {
            FeatureFlags.currentUser = null;
        }
        SdkRequest bare = new SdkRequest();
        assertNull("no param list, no params", param(bare.getGetRequestParams(), "params"));
    }

    @Test
    public void responseCodes() {
        ApiResponse ok = new ApiResponse();
        ok.setResponseData("[{\"cmd\":1,\"code\":1,\"message\":\"好\",\"data\":{}}]".getBytes(StandardCharsets.UTF_8));
        assertTrue(ok.isSuccess());
        assertEquals("好", ok.getMessage());

        ApiResponse stopped = new ApiResponse();
        // Code 200011 stops reading at the first entry: the response fails with that entry's
        // message even though a later entry has code 1.
        stopped.setResponseData("[{\"cmd\":1,\"code\":200011,\"message\":\"请重新登录\"},{\"cmd\":2,\"code\":1}]".getBytes(StandardCharsets.UTF_8));
        assertFalse(stopped.isSuccess());
        assertEquals("请重新登录", stopped.getMessage());

        ApiResponse other = new ApiResponse();
        // Code 7 does not stop reading, so a later success still counts, while getCode keeps
        // reporting the first entry's 7.
        other.setResponseData("[{\"cmd\":1,\"code\":7,\"message\":\"余额不足\"},{\"cmd\":2,\"code\":1,\"message\":\"ok\"}]".getBytes(StandardCharsets.UTF_8));
        assertTrue("other codes let the next entry be read", other.isSuccess());
        assertEquals(7, other.getCode());

        ApiResponse object = new ApiResponse();
        // A plain object body is read too, and code 403 there is a failure.
        object.setResponseData("{\"code\":403,\"message\":\"签名错误\"}".getBytes(StandardCharsets.UTF_8));
        assertFalse(object.isSuccess());
        assertEquals("签名错误", object.getMessage());

        ApiResponse none = new ApiResponse();
        // A null body, as after a failed connection, gives the connection-failure message.
        none.setResponseData(null);
        assertEquals("连接失败", none.getMessage());
    }

    @Test
    public void requestsReachTheServerAndItsSignCheck() throws Exception {
        Host.init();
        ApiResponse answer = new ApiResponse();
        answer.requestData(new SdkRequest(), SdkRequest.command(101));
        assertTrue(answer.isSuccess());
        // Re-initialising with the wrong key makes the client sign with it. The server's own check
        // rejects the request, and its message is surfaced by getMessage.
        app.config.AppConfig.init(org.robolectric.RuntimeEnvironment.getApplication(), 10086, "wrong-key", 1);
        ApiResponse refused = new ApiResponse();
        refused.requestData(new SdkRequest(), SdkRequest.command(101));
        assertFalse(refused.isSuccess());
        assertEquals("签名错误", refused.getMessage());
    }
}
