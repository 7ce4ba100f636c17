/*
 * Keeps the logged-in user's identity, session and account figures in one plain holder. parse
 * builds an instance from JSON text and toString writes every field back under the same keys, so a
 * user survives a round trip through text; only coin and balance can change after parsing.
 */
package com.brivivia.sdk.common.user;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The logged-in user as the server sends it. toString writes the same JSON form that parse reads
 * back, which is what the account files keep and what the box app receives.
 */
public class UserInfo {
    private String userId;
    private String userName;
    private String accountName;
    private String nickname;
    private String phone;
    private String email;
    private String avatarUrl;
    private String accountKey;
    private String sessionId;
    private String token;
    private String channelId;
    private String userChannelId;
    private String adChannelId;
    private String toutiaoUid;
    /**
     * The int fields read as 0 when the key is missing or not a number, so 0 also stands for
     * absent.
     */
    private int authLevel;
    private int unreadCount;
    private int vipFlag;
    private int userLevel;
    private int userPoints;
    private int userStatus;
    private int couponCount;
    private int teenModeState;
    private int newUserFlag;
    /**
     * coin and balance arrive as JSON numbers and are narrowed to float, so very large or very
     * precise values lose digits.
     */
    private float coin;
    private float balance;

    /** The user of the JSON text, or null when it is not a user's JSON. */
    public static UserInfo parse(String text) {
        try {
            JSONObject json = new JSONObject(text);
            // Text that is valid JSON but has no userId key is not treated as a user and gives
            // null.
            if (!json.has("userId")) {
                return null;
            }
            UserInfo user = new UserInfo();
            user.userId = json.optString("userId");
            user.userName = json.optString("userName");
            user.accountName = json.optString("accountName");
            user.nickname = json.optString("nickname");
            user.phone = json.optString("phone");
            user.email = json.optString("email");
            user.avatarUrl = json.optString("avatarUrl");
            user.accountKey = json.optString("accountKey");
            user.sessionId = json.optString("sessionId");
            user.token = json.optString("token");
            user.channelId = json.optString("channelId");
            user.userChannelId = json.optString("userChannelId");
            user.adChannelId = json.optString("adChannelId");
            user.toutiaoUid = json.optString("toutiaoUid");
            user.authLevel = json.optInt("authLevel");
            user.unreadCount = json.optInt("unreadCount");
            user.vipFlag = json.optInt("vipFlag");
            user.userLevel = json.optInt("userLevel");
            user.userPoints = json.optInt("userPoints");
            user.userStatus = json.optInt("userStatus");
            user.couponCount = json.optInt("couponCount");
            user.teenModeState = json.optInt("teenModeState");
            user.newUserFlag = json.optInt("newUserFlag");
            // optDouble with a default of 0 makes a missing or non-numeric coin read as 0.
            user.coin = (float) json.optDouble("coin", 0);
            user.balance = (float) json.optDouble("balance", 0);
            return user;
        } catch (JSONException | RuntimeException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        try {
            // org.json's put drops a key whose value is null, so a null field is left out here and
            // parse later reads it back through optString: a user with no email comes back with an
            // empty email rather than null.
            return new JSONObject()
                    .put("userId", userId).put("userName", userName).put("accountName", accountName)
                    .put("nickname", nickname).put("phone", phone).put("email", email)
                    .put("avatarUrl", avatarUrl).put("accountKey", accountKey).put("sessionId", sessionId)
                    .put("token", token).put("channelId", channelId).put("userChannelId", userChannelId)
                    .put("adChannelId", adChannelId).put("toutiaoUid", toutiaoUid)
                    .put("authLevel", authLevel).put("unreadCount", unreadCount).put("vipFlag", vipFlag)
                    .put("userLevel", userLevel).put("userPoints", userPoints).put("userStatus", userStatus)
                    .put("couponCount", couponCount).put("teenModeState", teenModeState)
                    .put("newUserFlag", newUserFlag).put("coin", coin).put("balance", balance).toString();
        } catch (JSONException e) {
            // put throws for a coin or balance that is NaN or infinite, and then the whole user is
            // written as an empty string, which parse turns into null.
            return "";
        }
    }

    /** The user without the secrets, for logs. */
    public String toLogString() {
        // Leaves out token, sessionId, accountKey, phone and email along with every other field
        // except the three shown.
        return "userId=" + userId + ", nickname=" + nickname + ", channelId=" + channelId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getAccountKey() {
        return accountKey;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getToken() {
        return token;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getUserChannelId() {
        return userChannelId;
    }

    public String getAdChannelId() {
        return adChannelId;
    }

    public String getToutiaoUid() {
        return toutiaoUid;
    }

    public int getAuthLevel() {
        return authLevel;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public int getVipFlag() {
        return vipFlag;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public int getUserPoints() {
        return userPoints;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public int getTeenModeState() {
        return teenModeState;
    }

    public int getNewUserFlag() {
        return newUserFlag;
    }

    public float getCoin() {
        return coin;
    }

    /**
     * Only coin and balance have setters, so they are the only fields that can differ from the
     * parsed JSON when toString runs.
     */
    public void setCoinAmount(float coin) {
        this.coin = coin;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }
}
