/*
 * Robolectric tests that save UserInfo records through UserManager, read them back through several
 * lookups, and remove them, then drive FeatureFlags through login, sub-account, wallet and logout.
 * setUp empties both cache folders and clears the current user before each test. As the tests
 * show, each account is written as a file named after its nickname with a .uc suffix. The file
 * goes into both the internal and the files cache folder and holds XOR-hex text that
 * XorCodec.decodeXorHex turns back into the user's JSON.
 */
package sdk;

import static org.junit.Assert.*;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.brivivia.framework.utils.BroadcastUtil;
import com.brivivia.framework.utils.FileUtil;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.SubAccountInfo;
import com.brivivia.sdk.common.user.UserInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.account.FeatureFlags;
import app.account.UserManager;
import app.config.AppConfig;
import app.device.PathConfig;
import app.device.XorCodec;
import support.Device;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Both cache folders are cleared and then recreated by ensureDirectories, so files left by
     * another test cannot change which account is newest or how many accounts are listed.
     * currentUser is reset for the same reason.
     */
    @Before
    public void setUp() {
        AppConfig.init(RuntimeEnvironment.getApplication(), 10086, "k3y-10086", 1);
        Device.prepare();
        FileUtil.deleteFile(PathConfig.internalUcacheDir);
        FileUtil.deleteFile(PathConfig.filesUcacheDir);
        PathConfig.ensureDirectories();
        FeatureFlags.currentUser = null;
    }

    /**
     * Builds a user with token "t" plus the id, coin 3, balance 1.5 and vip flag 1. The three
     * arguments are spliced into the JSON unescaped, so they must not contain quotes.
     */
    static UserInfo user(String id, String nickname, String accountName) {
        return UserInfo.parse("{\"userId\":\"" + id + "\",\"nickname\":\"" + nickname + "\",\"accountName\":\"" + accountName
                + "\",\"token\":\"t" + id + "\",\"coin\":3,\"balance\":1.5,\"vipFlag\":1}");
    }

    @Test
    public void accountsAreSavedLoadedAndRemovedInBothFolders() throws Exception {
        UserInfo first = user("1", "first", "");
        UserInfo second = user("2", "second", "acc2");
        assertTrue(UserManager.saveAccount(first));
        // Waits over one second so the second file gets a later modification time. Without it both
        // files could share a timestamp, and the loadBestAccount assertion below, which expects
        // the newest file, could pick either.
        Thread.sleep(1100);
        assertTrue(UserManager.saveAccount(second));
        String saved = new String(FileUtil.getFileData(PathConfig.filesUcacheDir + "second.uc"));
        assertEquals("the file holds the XOR-hex of the user", "2", UserInfo.parse(XorCodec.decodeXorHex(saved)).getUserId());

        assertEquals("2", UserManager.loadAccount().getUserId());
        assertEquals("2", UserManager.loadFromPreferences().getUserId());
        assertEquals("2", UserManager.loadByPackageName().getUserId());
        assertEquals("the newest file is best", "2", UserManager.loadBestAccount().getUserId());
        // Both saved users are listed here, but the next line shows only one counts as valid. Of
        // the two users, only the first has an empty account name.
        assertEquals(2, UserManager.loadAllAccounts().size());
        assertEquals(1, UserManager.loadValidAccounts().size());

        new File(PathConfig.internalUcacheDir + "first.uc").delete();
        assertEquals("read from the app folder when the SD copy is gone", "1", UserManager.loadAccountByKey("first").getUserId());

        // removeAccount deletes the copy in the internal folder as well, and loadAccount then
        // falls back to the only remaining user, id 1.
        assertTrue(UserManager.removeAccount(second));
        assertNull(UserManager.loadAccountByKey("second"));
        assertFalse(new File(PathConfig.internalUcacheDir + "second.uc").exists());
        assertEquals("1", UserManager.loadAccount().getUserId());
    }

    @Test
    public void currentUserAndLogout() throws Exception {
        assertFalse(FeatureFlags.isLoggedIn());
        assertEquals("", FeatureFlags.getUserId());
        // With no current user, getUserIdOrDeviceId returns the channel id as a string.
        assertEquals(String.valueOf(app.device.DeviceUtil.getChannelId()), FeatureFlags.getUserIdOrDeviceId());
        FeatureFlags.setCurrentUser(user("5", "five", "acc5"));
        assertEquals("5", UserManager.loadAccount().getUserId());
        assertEquals("5", FeatureFlags.getUserId());
        assertEquals("t5", FeatureFlags.getToken());
        // Coin 3 and balance 1.5 from the parsed JSON are formatted with two decimals, giving
        // "3.00" and "1.50".
        assertEquals("3.00", FeatureFlags.getCoinText());
        assertEquals("1.50", FeatureFlags.getBalanceText());
        assertTrue(FeatureFlags.isVip());

        // The sub-account is bound to the current user id: setting user 5 again keeps it, and
        // switching to user 6 clears it.
        FeatureFlags.setCurrentSubAccount(SubAccountInfo.fromJson(new JSONObject("{\"altId\":\"a9\",\"name\":\"alt\"}")));
        assertEquals("alt", FeatureFlags.getSubAccountName());
        assertEquals("a9", FeatureFlags.getAltId());
        FeatureFlags.setCurrentUser(user("5", "five", "acc5"));
        assertEquals("the same user keeps the sub-account", "alt", FeatureFlags.getSubAccountName());
        FeatureFlags.setCurrentUser(user("6", "six", "acc6"));
        assertEquals("another user drops it", "", FeatureFlags.getSubAccountName());

        // getBalance and getCoin read the same wallet that getWallet returns, so changes made
        // through the wallet are seen at once.
        FeatureFlags.getWallet().setBalance(8f);
        FeatureFlags.getWallet().setCoinAmount(4f);
        assertEquals(8f, FeatureFlags.getBalance(), 0);
        assertEquals(4f, FeatureFlags.getCoin(), 0);

        // The one-element array lets the anonymous receiver count broadcasts. Device.waitFor polls
        // until logout has sent exactly one LOGOUT_SUCCESS, rather than checking right after the
        // call.
        final int[] heard = {0};
        BroadcastUtil.registerMultiReceiver(new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                heard[0]++;
            }
        }, new IntentFilter(SDKActions.LOGOUT_SUCCESS));
        FeatureFlags.logout();
        assertTrue(Device.waitFor(() -> heard[0] == 1));
        assertFalse(FeatureFlags.isLoggedIn());
        assertEquals("", FeatureFlags.getSubAccountName());
    }
}
