/*
 * One process-wide instance keeps a flag per optional pay channel, which callers read and set
 * through getInstance.
 */
package app.core.pay.state.model;

/** Which optional pay channels can be used; each starts available. */
public class PaymentState {
    private static final PaymentState instance = new PaymentState();
    /**
     * Volatile, so a flag set on one thread is seen by readers on any other without a lock; each
     * flag is written on its own.
     */
    private volatile boolean baiduPayAvailable = true;
    private volatile boolean qqPayAvailable = true;
    private volatile boolean unionPayAvailable = true;

    public static PaymentState getInstance() {
        return instance;
    }

    public boolean isBaiduPayAvailable() {
        return baiduPayAvailable;
    }

    public void setBaiduPayAvailable(boolean available) {
        baiduPayAvailable = available;
    }

    public boolean isQqPayAvailable() {
        return qqPayAvailable;
    }

    public void setQqPayAvailable(boolean available) {
        qqPayAvailable = available;
    }

    public boolean isUnionPayAvailable() {
        return unionPayAvailable;
    }

    public void setUnionPayAvailable(boolean available) {
        unionPayAvailable = available;
    }
}
