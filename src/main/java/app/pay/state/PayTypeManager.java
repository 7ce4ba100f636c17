/*
 * Holds the list of pay-type switches and a pay mode in static fields set from outside. The query
 * methods report whether a type is listed with status 1, or whether the mode equals 1.
 */
package app.pay.state;

import com.brivivia.sdk.common.pay.entity.PayTypeInfo;

import java.util.Iterator;
import java.util.List;

/**
 * 充值方式开关管理类
 */
public final class PayTypeManager {

    public static List<PayTypeInfo> payTypes;
    public static int payMode;

    public static void setPayTypes(List<PayTypeInfo> payTypes) {
        PayTypeManager.payTypes = payTypes;
    }

    public static void setPayMode(int payMode) {
        PayTypeManager.payMode = payMode;
    }

    /**
     * 充值类型3或13是否启用
     */
    public static boolean isExtPayEnabled() {
        return isPayTypeEnabled(3) || isPayTypeEnabled(13);
    }

    /**
     * 是否启用某个充值
     *
     * @param type 充值类型
     */
    public static boolean isPayTypeEnabled(int type) {
        // The first entry with a matching type decides: status 1 gives true, anything else false,
        // and later duplicates are ignored. A null or empty list, or a type not in the list, gives
        // false. Example: entries (3, status 0) then (3, status 1) give false.
        if (payTypes != null && payTypes.size() > 0) {
            for (PayTypeInfo item : payTypes) {
                if (item.getPayType() == type) {
                    return item.getStatus() == 1;
                }
            }
        }
        return false;
    }

    /**
     * 支付模式是否为1
     */
    public static boolean isPayModeSingle() {
        // payMode is 0 until setPayMode is called, so this is false before then.
        return payMode == 1;
    }

    /**
     * 充值类型2或12是否启用
     */
    public static boolean isOtherPayEnabled() {
        return isPayTypeEnabled(2) || isPayTypeEnabled(12);
    }
}
