/*
 * Holds the logged-in user and an optional sub-account in two static fields, and every read goes
 * through them. Most getters call isLoggedIn, which only tests currentUser for null, and fall back
 * to 0, 0.0f or "" when nobody is logged in. setCurrentUser replaces the user, drops the
 * sub-account when the nickname changes, and persists the new user through
 * UserManager.saveAccount. setCurrentSubAccount is ignored until a user is set, and logout clears
 * both fields before broadcasting the logout action. The state is plain static fields with no
 * locking.
 */
package app.account;

import app.config.AppConfig;
import app.device.DeviceUtil;
import app.device.prefs.ChannelPrefs;

import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.framework.utils.BroadcastUtil;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.SubAccountInfo;
import com.brivivia.sdk.common.user.UserInfo;

import java.text.DecimalFormat;

/**
 当前登录用户及子账号信息
 */
public class FeatureFlags
{

    /**
     * Null means logged out; isLoggedIn and all the guarded getters key off this field alone.
     */
    public static UserInfo currentUser;
    /**
     * Only meaningful alongside currentUser: setCurrentUser and logout reset it, and readers such
     * as getSubAccountName and getAltId check both fields.
     */
    public static SubAccountInfo currentSubAccount;

    public static int getAuthLevel()
    {
        if (FeatureFlags.isLoggedIn())
        {
            return currentUser.getAuthLevel();
        } else
        {
            return 0;
        }
    }

    public static int getUnreadCount()
    {
        if (FeatureFlags.isLoggedIn())
        {
            return currentUser.getUnreadCount();
        } else
        {
            return 0;
        }
    }

    public static float getCoin()
    {
        return (!FeatureFlags.isLoggedIn()) ? 0.0f : currentUser.getCoin();
    }

    public static UserInfo getCurrentUser()
    {
        return currentUser;
    }

    public static String getCoinText()
    {
        // The "0.00" pattern gives two decimals and at least one integer digit, e.g. 3.5f becomes
        // "3.50" and the logged-out 0.0f becomes "0.00".
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(getCoin());
    }

    public static String getEmail()
    {
        return FeatureFlags.isLoggedIn() ? FeatureFlags.currentUser.getEmail() : "";
    }

    public static String getSubAccountName()
    {
        if (isLoggedIn() && currentSubAccount != null)
        {
            return currentSubAccount.getName();
        } else
        {
            return "";
        }
    }

    public static boolean isVip()
    {
        boolean bResult = false;
        UserInfo pInfo = getCurrentUser();
        if (pInfo != null)
        {
            // Only a flag value of exactly 1 counts as VIP; any other value, or no user, gives
            // false.
            bResult = (pInfo.getVipFlag() == 1);
        }

        return bResult;
    }

    public static String getUserIdOrEmpty()
    {
        // Three outcomes: a logged-in user's id, "" when that id is null, or the device channel id
        // as text when nobody is logged in.
        String userId;
        UserInfo user = getCurrentUser();
        if (user != null)
        {
            userId = user.getUserId();
            if (userId == null)
            {
                userId = "";
            }
        } else
        {
            userId = String.valueOf(DeviceUtil.getChannelId());
        }
        return userId;
    }

    public static String getAccountName()
    {
        return isLoggedIn() ? currentUser.getAccountName() : "";
    }

    public static float getBalance()
    {
        return (!FeatureFlags.isLoggedIn()) ? 0.0f : currentUser.getBalance();
    }

    public static String getBalanceText()
    {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(getBalance());
    }

    public static int getUserLevel()
    {
        return isLoggedIn() ? currentUser.getUserLevel() : 0;
    }

    public static int getUserPoints()
    {
        return isLoggedIn() ? currentUser.getUserPoints() : 0;
    }

    public static int getUserStatus()
    {
        return isLoggedIn() ? currentUser.getUserStatus() : 0;
    }

    public static String getAvatarUrl()
    {
        return isLoggedIn() ? currentUser.getAvatarUrl() : "";
    }

    public static int getCouponCount()
    {
        return isLoggedIn() ? currentUser.getCouponCount() : 0;
    }

    public static String getPhone()
    {
        return isLoggedIn() ? currentUser.getPhone() : "";
    }

    public static String getAccountKey()
    {
        return isLoggedIn() ? currentUser.getAccountKey() : "";
    }

    public static String getNickname()
    {
        return isLoggedIn() ? currentUser.getNickname() : "";
    }

    public static boolean isLoggedIn()
    {
        return currentUser != null;
    }

    public static String getSessionId()
    {
        return isLoggedIn() ? currentUser.getSessionId() : "";
    }

    public static void setCurrentUser(UserInfo user)
    {
        // 切换到其他账号或退出时，清除子账号
        if ((null == user) || (null == currentUser) || (!TextUtils.equals(user.getNickname(), currentUser.getNickname())))
        {
            // Nicknames are compared with TextUtils.equals, so two null nicknames count as equal
            // and keep the sub-account, while a null new or old user clears it.
            currentSubAccount = null;
        }
        currentUser = user;
        // Runs on every call, including a null user, for which saveAccount writes nothing and
        // returns false; the nickname becomes the saved file's name.
        UserManager.saveAccount(user);
    }

    public static void setCurrentSubAccount(SubAccountInfo user)
    {
        // Without a user the call is dropped, so a sub-account can never be set while logged out.
        if (isLoggedIn())
        {
            currentSubAccount = user;
        }
    }

    public static void logout()
    {
        currentUser = null;
        currentSubAccount = null;
        // Listeners receive the action only after both fields are null, so a receiver calling
        // isLoggedIn sees false.
        BroadcastUtil.sendBroadcast(new Intent(SDKActions.LOGOUT_SUCCESS));
    }

    public static String getUserIdOrDeviceId()
    {
        UserInfo userInfo = getCurrentUser();
        // Unlike getUserIdOrEmpty, a logged-in user with a null id yields null here rather than
        // "".
        return userInfo != null ? userInfo.getUserId() : String.valueOf(DeviceUtil.getChannelId());
    }

    /** The user's own id, "" with no user. */
    public static String getUserId()
    {
        return isLoggedIn() && currentUser.getUserId() != null ? currentUser.getUserId() : "";
    }

    public static String getUserName()
    {
        return isLoggedIn() ? currentUser.getUserName() : "";
    }

    /** The login token, sent RSA-encrypted with each request. */
    public static String getToken()
    {
        return isLoggedIn() ? currentUser.getToken() : "";
    }

    public static String getSecretKey()
    {
        // Returns the login token itself, so both methods give the same string, and "" when logged
        // out.
        return getToken();
    }

    public static String getUserChannelId()
    {
        return isLoggedIn() ? currentUser.getUserChannelId() : "";
    }

    /** The agent the user came through: the user's channel. */
    public static String getProxyId()
    {
        return getUserChannelId();
    }

    public static String getChannelId()
    {
        // Read from DeviceUtil whatever the login state, unlike getUserChannelId, which comes from
        // the user.
        return String.valueOf(DeviceUtil.getChannelId());
    }

    /** Inside the app, the channel is the app's own channel setting. */
    public static String getAppChannel()
    {
        return ChannelPrefs.getChannel(AppConfig.getContext());
    }

    public static String getAltId()
    {
        // Needs both a user and a sub-account; otherwise "".
        return isLoggedIn() && currentSubAccount != null ? currentSubAccount.getAltId() : "";
    }

    /** The user's wallet: what is written there reads back through getBalance and getCoin. */
    public static UserInfo getWallet()
    {
        // The same UserInfo object getCurrentUser returns, null when logged out.
        return currentUser;
    }

}
