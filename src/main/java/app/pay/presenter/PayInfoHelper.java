package app.pay.presenter;

import sdk.net.request.PayOrder;

/** What the current order's pay route needs: its pay info, pay URL and trade number. */
public class PayInfoHelper {
    /**
     * Shared by every pay presenter, and the last order set wins. The getters throw
     * NullPointerException until an order is set.
     */
    private static PayOrder currentOrder;

    static void setCurrentOrder(PayOrder order) {
        currentOrder = order;
    }

    public static String getPayInfo() {
        return currentOrder.getPayInfo();
    }

    public static String getPayUrl() {
        return currentOrder.getPayUrl();
    }

    public static String getTradeNo() {
        return currentOrder.getTradeNo();
    }
}
