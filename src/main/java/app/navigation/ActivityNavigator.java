/*
 * Starts the app's screens and actions through static calls. Most openers look up the foreground
 * activity through ActivityHolder at call time and silently do nothing when there is none; a few
 * take the activity as a parameter instead. handleJump reads a JumpInfo's numeric type and passes
 * it to one of these openers or to a SdkHelper action, checking FeatureFlags login state for some
 * types. Data travels as intent extras under string keys, so each receiving activity must read the
 * same key. openDownloadTip is the only opener that falls back to the application context when no
 * activity is in front.
 */
package app.navigation;

import app.config.AppConfig;
import app.account.FeatureFlags;
import app.device.SdkHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.brivivia.framework.helper.ActivityHolder;
import com.brivivia.framework.utils.ToastUtil;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.sdk.common.entity.RedPointInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.activity.ApplyDetailActivity;
import com.brivivia.sdk.ui.activity.ApplyRebateActivity;
import com.brivivia.sdk.ui.activity.BindPhoneActivity;
import com.brivivia.sdk.ui.activity.ChargeActivity;
import com.brivivia.sdk.ui.activity.ChargeHistoryActivity;
import com.brivivia.sdk.ui.activity.ChooseSubAccountActivity;
import com.brivivia.sdk.ui.activity.CouponActivity;
import com.brivivia.sdk.ui.activity.DownloadAppTipActivity;
import com.brivivia.sdk.ui.activity.GameWebActivity;
import com.brivivia.sdk.ui.activity.IdentityCollectNewActivity;
import com.brivivia.sdk.ui.activity.MyGiftListActivity;
import com.brivivia.sdk.ui.activity.PersonalMsgActivity;
import com.brivivia.sdk.ui.activity.ReBindPhoneActivity;
import com.brivivia.sdk.ui.activity.RebateHistoryActivity;
import com.brivivia.sdk.ui.activity.RebateListActivity;
import com.brivivia.sdk.ui.activity.SdkBagDetailActivity;
import com.brivivia.sdk.ui.activity.SdkMainActivity;
import com.brivivia.sdk.ui.activity.ServiceCenterActivity;
import com.brivivia.sdk.ui.activity.ServiceMsgActivity;
import com.brivivia.sdk.ui.activity.ServiceqFaqActivity;
import com.brivivia.sdk.ui.activity.VipActivity;

/**
 * 页面跳转工具类
 */

public class ActivityNavigator {

    // 跳转
    public static void handleJump(JumpInfo jump) {
        // A null jump shows a toast and returns before the switch reads its type.
        if (jump == null) {
            ToastUtil.show("无跳转数据");
            return;
        }
        // Types with no case here fall through without any action or message, for example a jump
        // type of 5.
        switch (jump.getJumpType()) {
            case 1: {
                // Type 1 hands the URL straight to SdkHelper.openUrl with no empty check, unlike
                // type 2 below.
                String url = jump.getUrl();
                SdkHelper.openUrl(url);
                break;
            }
            case 2: {
                String url = jump.getUrl();
                // A null or empty URL opens nothing and shows no message.
                if (!TextUtils.isEmpty(url)) {
                    ActivityNavigator.openWebPageWithTitle(url, jump.getTitle());
                }
                break;
            }
            case 3:
                ActivityNavigator.openCharge();
                break;
            case 4:
                ActivityNavigator.openCoupon();
                break;
            case 15:
                // The login check lives here; openRebateListCurrent itself opens the list without
                // checking login.
                if (FeatureFlags.isLoggedIn()) {
                    ActivityNavigator.openRebateListCurrent();
                } else {
                    ToastUtil.show("请先登录");
                }
                break;
            case 18: {
                // The same login gate as type 15, applied here before the member centre opens.
                if (FeatureFlags.isLoggedIn()) {
                    ActivityNavigator.openVip();
                } else {
                    ToastUtil.show("请先登录");
                }
                break;
            }
            case 22: {
                String content = jump.getContent();
                // The confirmation toast follows the copy whatever the content is, including empty
                // content.
                SdkHelper.copyToClipboard(content);
                ToastUtil.show("已复制");
                break;
            }
            case 51: {
                // Goes through openServiceCenterCurrent, which resolves the foreground activity
                // and then null-checks it inside openServiceCenter.
                ActivityNavigator.openServiceCenterCurrent();
                break;
            }
            case 57: {
                ActivityNavigator.openIdentityCollect();
                break;
            }
            case 60: {
                // Types 60, 61 and 62 all read the same contact field; only the jump type decides
                // whether it is opened as a chat, copied, or dialled.
                String qq = jump.getContact();
                if (!TextUtils.isEmpty(qq)) {
                    // The same contact string is passed as both arguments.
                    SdkHelper.openQqChat(qq, qq);
                }
                break;
            }
            case 61: {
                String wxStr = jump.getContact();
                if (!TextUtils.isEmpty(wxStr)) {
                    // The contact is copied and a toast tells the user to reach support through
                    // the messaging app, instead of that app being opened directly.
                    SdkHelper.copyToClipboard(wxStr);
                    ToastUtil.show("已复制微信号，请进入微信联系客服");
                }
                break;
            }
            case 62: {
                String phone = jump.getContact();
                if (!TextUtils.isEmpty(phone)) {
                    // The dial action runs only for a non-empty number; an empty contact does
                    // nothing.
                    SdkHelper.dialPhone(phone);
                }
                break;
            }
        }
    }

    // 客服中心
    public static void openServiceCenter(Activity activity) {
        // Null-safe, so callers can pass the result of an activity lookup without checking it
        // first.
        if (activity != null) {
            activity.startActivity(new Intent(activity, ServiceCenterActivity.class));
        }
    }

    // 充值记录
    public static void openChargeHistory() {
        // A null result means no activity is in the foreground; the call is dropped without any
        // message.
        Activity activity = ActivityHolder.getInstance().getCurrentActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, ChargeHistoryActivity.class));
        }
    }

    // 小号
    public static void openSubAccount() {
        Activity activity = ActivityHolder.getInstance().getCurrentActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, ChooseSubAccountActivity.class));
        }
    }

    // 优惠券
    public static void openCoupon() {
        Activity activity = ActivityHolder.getInstance().getCurrentActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, CouponActivity.class));
        }
    }

    // 我的礼包
    public static void openGiftList() {
        Activity activity = ActivityHolder.getInstance().getCurrentActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, MyGiftListActivity.class));
        }
    }

    // 实名认证
    public static void openIdentityCollect() {
        Activity activity = ActivityHolder.getInstance().getCurrentActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, IdentityCollectNewActivity.class));
        }
    }

    // 个人信息
    public static void openPersonalMsg() {
        Activity activity = ActivityHolder.getInstance().getCurrentActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, PersonalMsgActivity.class));
        }
    }

    // 绑定新手机
    public static void openReBindPhone() {
        Activity activity = ActivityHolder.getInstance().getCurrentActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, ReBindPhoneActivity.class));
        }
    }

    // 返利记录
    public static void openRebateHistory() {
        Activity activity = ActivityHolder.getInstance().getCurrentActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, RebateHistoryActivity.class));
        }
    }

    // 返利列表
    public static void openRebateListCurrent() {
        Activity currentActivity = ActivityHolder.getInstance().getCurrentActivity();
        // openRebateList does the null check, so a missing foreground activity is dropped there.
        openRebateList(currentActivity);
    }

    // 跳转客服中心
    public static void openServiceCenterCurrent() {
        Activity currentActivity = ActivityHolder.getInstance().getCurrentActivity();
        openServiceCenter(currentActivity);
    }

    // 常见问题
    public static void openServiceFaq() {
        Activity activity = ActivityHolder.getInstance().getCurrentActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, ServiceqFaqActivity.class));
        }
    }

    // 我的留言
    public static void openServiceMsg() {
        Activity activity = ActivityHolder.getInstance().getCurrentActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, ServiceMsgActivity.class));
        }
    }

    // 会员中心
    public static void openVip() {
        Activity activity = ActivityHolder.getInstance().getCurrentActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, VipActivity.class));
        }
    }

    // 充值
    public static void openCharge() {
        UserInfo userInfo = FeatureFlags.getCurrentUser();
        // Charging is blocked only when all three hold: a user exists, SdkHelper.inApp is true,
        // and the teen mode state equals 1. With no current user, or with inApp false, the charge
        // screen opens even if teen mode would otherwise apply.
        if (userInfo != null && SdkHelper.inApp && userInfo.getTeenModeState() == 1) {
            ToastUtil.show("青少年模式下禁止充值金币");
        } else {
            Activity activity = ActivityHolder.getInstance().getCurrentActivity();
            if (activity != null) {
                activity.startActivity(new Intent(activity, ChargeActivity.class));
            }
        }
    }

    // 打开网页
    public static void openWebPage(String url) {
        // Delegates with an empty title, so the web activity always receives a non-null title
        // string.
        ActivityNavigator.openWebPageWithTitle(url, "");
    }

    // 打开网页
    public static void openWebPageWithTitle(String url, String title) {
        Activity activity = ActivityHolder.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, GameWebActivity.class);
            Bundle bundle = new Bundle();
            // The web activity must read the URL and title under these exact keys, "web_url" and
            // "title".
            bundle.putString("web_url", url);
            // A null title is stored as an empty string.
            bundle.putString("title", title == null ? "" : title);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    // 打开首页
    public static void openMainWithRedPoint(Activity activity, RedPointInfo redPointInfo) {
        if (activity != null) {
            Intent intent = new Intent(activity, SdkMainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing SdkMainActivity in
            // the task, so the existing instance comes back to the front instead of a second copy
            // being stacked on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The red point data is stored under "KEY_DATA"; SdkMainActivity is expected to read
            // it under that key.
            intent.putExtra("KEY_DATA", redPointInfo);
            activity.startActivity(intent);
        }
    }

    // 设置: the personal centre holds the user's settings
    public static void openSettings(Activity activity) {
        if (activity != null) {
            // Starts the same main activity as openMainWithRedPoint, but with no flags and no
            // extra data.
            activity.startActivity(new Intent(activity, SdkMainActivity.class));
        }
    }

    // 打开返利列表
    public static void openRebateList(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, RebateListActivity.class));
        }
    }

    // 打开申请返利
    public static void openApplyRebate(RebateInfo rebateInfo, int optType) {
        // Missing data shows a toast and returns before any activity lookup.
        if (rebateInfo == null) {
            ToastUtil.show("数据为空");
            return;
        }
        Activity activity = ActivityHolder.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ApplyRebateActivity.class);
            intent.putExtra("KEY_DATA", rebateInfo);
            // optType is passed through unchanged; the apply screen reads it under "KEY_OPT_TYPE"
            // next to the rebate data.
            intent.putExtra("KEY_OPT_TYPE", optType);
            activity.startActivity(intent);
        }
    }

    // 打开返利申请详情
    public static void openApplyDetail(RebateRecordInfo rebateRecordInfo) {
        // Same guard as openApplyRebate: a null record shows a toast and starts nothing.
        if (rebateRecordInfo == null) {
            ToastUtil.show("数据为空");
            return;
        }
        Activity activity = ActivityHolder.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ApplyDetailActivity.class);
            intent.putExtra("KEY_DATA", rebateRecordInfo);
            activity.startActivity(intent);
        }
    }

    // 绑定手机
    public static void openBindPhone() {
        Activity activity = ActivityHolder.getInstance().getCurrentActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, BindPhoneActivity.class));
        }
    }

    // 下载提示dialog
    public static void openDownloadTip(DownloadAppTipInfo downloadAppTipInfo) {
        // The foreground activity is preferred, so the tip opens in the current task when one
        // exists.
        Context context = ActivityHolder.getInstance().getCurrentActivity();
        if (context == null) {
            context = AppConfig.getContext();
        }
        Intent intent = new Intent(context, DownloadAppTipActivity.class);
        intent.putExtra("INTENT_KEY_DATA_INFO", downloadAppTipInfo);
        // Android only lets a non-activity context start an activity when FLAG_ACTIVITY_NEW_TASK
        // is set, so the flag is added only in the fallback case.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 礼包详情
     */
    public static void openGiftDetail(GiftInfo giftInfo) {
        Activity activity = ActivityHolder.getInstance().getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkBagDetailActivity.class);
            // giftInfo is not null-checked here, unlike in the rebate openers, and the extra key
            // "intent_key_gift" uses a different naming style from "KEY_DATA".
            intent.putExtra("intent_key_gift", giftInfo);
            activity.startActivity(intent);
        }
    }

}
