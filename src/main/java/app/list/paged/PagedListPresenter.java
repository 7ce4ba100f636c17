/*
 * Loads list pages off the UI thread. loadPage and refresh post a message to the worker handler,
 * and handleBackgroundMessage fetches the page through PageFetcher. The result comes back as a UI
 * message, which handleUiMessage turns into view callbacks. The loading flag is set when a request
 * is posted and cleared when its result is handled, so requests made while one is in flight are
 * dropped. lastResult is kept between calls and supplies the cursor for the next page.
 */
package app.list.paged;

import app.data.PageResult;
import app.request.paging.PageFetcher;

import android.os.Message;
import android.text.TextUtils;

import com.brivivia.framework.base.BaseWorkerPresenter;

// Loads pages on the worker thread and reports them to the view on the UI thread.
public abstract class PagedListPresenter<V extends PagedListPresenter.PagedListView, M> extends BaseWorkerPresenter<V> {
    /**
     * Written by resolvePage on the worker thread, including null after a failed fetch.
     */
    public PageResult<M> lastResult;
    public boolean loading;

    public PagedListPresenter() {
        this(null);
    }

    public PagedListPresenter(V view) {
        super(view);
    }

    public int getStartPage() {
        return 0;
    }

    public int getPageSize() {
        return 10;
    }

    public Class getResponseClass() {
        return null;
    }

    /**
     * Ignored while another load is in flight. The page number travels in arg1.
     */
    public void loadPage(int page) {
        if (!this.loading) {
            this.loading = true;
            Message msg = obtainBackgroundMessage();
            msg.what = 8193;
            msg.arg1 = page;
            sendBackgroundMessage(msg);
        }
    }

    public void refresh() {
        if (!this.loading) {
            this.loading = true;
            sendEmptyBackgroundMessage(8194);
        }
    }

    @Override
    public void handleBackgroundMessage(Message msg) {
        int what = msg.what;
        if (what != 8193) {
            if (what == 8194) {
                PageResult<M> result = resolvePage(true, 1);
                if (result != null) {
                    Message uiMsg = obtainUiMessage();
                    uiMsg.what = 65537;
                    uiMsg.obj = convertResult(result);
                    uiMsg.sendToTarget();
                } else {
                    sendEmptyUiMessage(65538);
                }
            }
        } else {
            int page = msg.arg1;
            // Page 1 first posts a UI message that calls the view's refresh. That message does not
            // clear loading, so this load keeps going.
            if (page == 1) {
                sendEmptyUiMessage(4101);
            }
            PageResult<M> result = resolvePage(false, page);
            if (result != null) {
                Message uiMsg = obtainUiMessage();
                uiMsg.what = 4099;
                uiMsg.obj = convertResult(result);
                uiMsg.sendToTarget();
            } else {
                Message uiMsg = obtainUiMessage();
                uiMsg.what = 4100;
                uiMsg.arg1 = page;
                sendUiMessage(uiMsg);
            }
        }
    }

    // Refreshes and the first page start from cursor "0"; later pages continue from the last result.
    public final PageResult<M> resolvePage(boolean refresh, int page) {
        // Example: if lastResult holds cursor "c7", loadPage(3) sends "c7", while loadPage(1) and
        // refresh send "0". A failed fetch sets lastResult to null, so the next page after a
        // failure also starts from "0".
        String cursor = "0";
        if (!refresh && page != 1) {
            if (this.lastResult != null && !TextUtils.isEmpty(this.lastResult.getCursor())) {
                cursor = this.lastResult.getCursor();
            }
        }
        this.lastResult = requestNetwork(page, cursor);
        return this.lastResult;
    }

    public PageResult<M> requestNetwork(int page, String cursor) {
        // The fetcher is built with a raw type, so the unchecked result is returned as
        // PageResult<M>.
        PageFetcher fetcher = new PageFetcher<>().load(getStartPage(), page, cursor, getPageSize(), getResponseClass());
        if (fetcher.isSuccess()) {
            return fetcher.getResult();
        }
        return null;
    }

    /**
     * A hook for subclasses to change a page before it reaches the UI; it runs on the worker
     * thread.
     */
    public PageResult<M> convertResult(PageResult<M> result) {
        return result;
    }

    @Override
    public void handleUiMessage(Message msg) {
        boolean last;
        int what = msg.what;
        if (what == 4099) {
            if (this.mView != null && (msg.obj instanceof PageResult)) {
                PageResult<M> result = (PageResult) msg.obj;
                // A hasMore of 0 marks the last page; any other value means more pages follow.
                last = result.getHasMore() == 0;
                this.mView.appendPage(result, last);
            }
            // loading is cleared even when the view is gone or obj is not a PageResult, so later
            // requests are not blocked.
            this.loading = false;
        } else if (what == 4100) {
            if (this.mView != null) {
                this.mView.loadPage(msg.arg1);
            }
            this.loading = false;
        } else if (what == 4101) {
            if (this.mView != null) {
                this.mView.refresh();
            }
        } else if (what == 65537) {
            if (this.mView != null && (msg.obj instanceof PageResult)) {
                PageResult<M> result = (PageResult) msg.obj;
                last = result.getHasMore() == 0;
                this.mView.showFirstPage(result, last);
            }
            this.loading = false;
        } else if (what == 65538) {
            if (this.mView != null) {
                this.mView.showLoadError();
            }
            this.loading = false;
        }
    }

    public interface PagedListView<M> {
        void appendPage(PageResult<M> pageResult, boolean lastPage);

        void loadPage(int page);

        void onItemClicked(int position, M item);

        void refresh();

        void showFirstPage(PageResult<M> pageResult, boolean lastPage);

        void showLoadError();
    }
}
