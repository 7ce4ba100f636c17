package app.navigation;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.framework.utils.ToastUtil;

import app.device.ResourceIds;
import app.list.paged.PagedListPresenter;
import app.config.AppConfig;
import app.data.PageResult;
import app.sdk.core.ui.widget.recycler.ListAdapterBinder;
import app.sdk.core.ui.widget.recycler.ListHelper;

/**
 * 分页列表控制器 — 管理 RecyclerView 的设置、数据加载与状态展示。
 * <p>
 * 职责：
 * <ul>
 *   <li>配置 RecyclerView LayoutManager 与 ItemDecoration</li>
 *   <li>绑定 Adapter 并配置分页行为（上拉加载更多）</li>
 *   <li>管理 SwipeRefreshLayout 的启用/禁用状态</li>
 *   <li>切换加载中 / 空列表 / 错误状态视图</li>
 *   <li>委托用户交互和数据流回调给外部 Host / DataSource 对象</li>
 * </ul>
 *
 * @param <M> 列表数据项的类型
 */
public class ListController<M> {
    public Activity activity;

    // 外部 DataSource 回调接口（项点击）
    public PagedListPresenter.PagedListView dataSource;

    // 外部 Host 配置接口（LayoutManager、HeaderView 等）
    public Host host;

    public PagedListPresenter loader;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ListHelper pageHelper;
    public ResourceLookup statusHelper;
    public BaseRecyclerAdapter adapter;

    /**
     * 创建 ListController 实例，配置 RecyclerView 和所有状态管理。
     *
     * @param activity    上下文
     * @param dataSource  外部数据源接口（项点击回调）
     * @param host        外部宿主配置（LayoutManager、ItemDecoration 等）
     * @param loader      分页加载器
     * @param recyclerView 列表视图
     * @param adapter     列表数据适配器
     * @param refreshLayout 下拉刷新布局（可为 null，表示禁用下拉刷新）
     */
    public ListController(Activity activity,
                          PagedListPresenter.PagedListView dataSource,
                          Host host,
                          PagedListPresenter loader,
                          RecyclerView recyclerView,
                          BaseRecyclerAdapter adapter,
                          SwipeRefreshLayout refreshLayout) {
        this.activity = activity;
        this.dataSource = dataSource;
        this.host = host;
        this.loader = loader;
        this.recyclerView = recyclerView;
        // A null activity, dataSource or host leaves the controller only partly set up:
        // statusHelper stays null and every later status call is skipped.
        if (activity == null || dataSource == null | host == null) {
            return;
        }
        if (loader == null || recyclerView == null) {
            return;
        }
        // Order matters: bindAdapter creates pageHelper, and setHeaderView and setEmptyView do
        // nothing while it is null.
        recyclerView.setHasFixedSize(true);
        applyLayout(host.getLayoutManager(), host.getItemDecoration());
        bindAdapter(adapter);
        bindRefreshLayout(refreshLayout);
        setHeaderView(host.getHeaderView());
        setEmptyView(host.getEmptyView());
        // statusHelper exists only when construction got this far, so the loading state shows only
        // for a fully set-up controller.
        statusHelper = new ResourceLookup(recyclerView);
        statusHelper.showLoading();
    }

    public static PagedListPresenter getLoader(ListController controller) {
        return controller.loader;
    }

    public static PagedListPresenter.PagedListView getDataSource(ListController controller) {
        return controller.dataSource;
    }

    /**
     * 完成列表加载处理：隐藏加载状态、启用下拉刷新、更新分页辅助状态。
     *
     * @param isFirstPage 加载完成状态标志
     */
    public final void finishLoading(boolean isFirstPage) {
        if (statusHelper != null) {
            statusHelper.hide();
        }
        if (refreshLayout != null) {
            refreshLayout.setEnabled(true);
        }
        if (pageHelper != null) {
            pageHelper.setLoadMoreState(!isFirstPage);
        }
    }

    /**
     * 加载失败时的错误处理：停止刷新动画并显示错误提示。
     */
    public void onRefreshFailed() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Shows a fixed message; no status view changes, so whatever view was last shown stays.
        ToastUtil.show("\u5237\u65b0\u5931\u8d25");
    }

    /**
     * Shows the Host error view rather than reloading; it does nothing until statusHelper exists.
     */
    public void refresh() {
        if (statusHelper != null) {
            statusHelper.showErrorView(host.getErrorView());
        }
    }

    /**
     * 条件加载下一页：仅当列表为空时触发加载。
     *
     * @return this（链式调用）
     */
    public ListController loadNextPageIfEmpty() {
        // Asks only for the adapter's next page index, so a non-empty list is never reloaded from
        // here.
        if (loader != null && adapter != null && adapter.getItemCount() == 0) {
            loader.loadPage(adapter.getNextPageIndex());
        }
        return this;
    }

    /**
     * 根据 Host 配置决定是否自动加载第一页。
     *
     * @return this（链式调用）
     */
    public ListController<M> autoLoadIfNeeded() {
        // host must be non-null here, unlike the guarded fields.
        if (host.isAutoLoad()) {
            loadNextPageIfEmpty();
        }
        return this;
    }

    /**
     * 设置空列表占位视图。
     *
     * @param emptyView 占位视图（可为 null）
     */
    public void setEmptyView(View emptyView) {
        // Skipped until bindAdapter has created pageHelper.
        if (pageHelper != null && emptyView != null) {
            pageHelper.setEmptyView(emptyView);
        }
    }

    /**
     * 设置列表头视图。
     *
     * @param headerView 头视图（可为 null，不设置）
     */
    public final void setHeaderView(View headerView) {
        // The header count is fixed at 1 after each add, so calling this twice adds a second
        // header view but still reports one.
        if (pageHelper != null && headerView != null) {
            pageHelper.addHeaderView(headerView);
            pageHelper.getAdapter().setHeaderNum(1);
        }
    }

    /**
     * 应用布局配置：设置 LayoutManager 和 ItemDecoration。
     *
     * @param layoutManager RecyclerView 布局管理器（可为 null，跳过不设置）
     * @param decoration    ItemDecoration（可为 null，跳过不设置）
     */
    public final void applyLayout(RecyclerView.LayoutManager layoutManager, RecyclerView.ItemDecoration decoration) {
        // Both nulls are skipped silently, and each call adds a further decoration rather than
        // replacing one.
        if (recyclerView != null && activity != null) {
            if (layoutManager != null) {
                recyclerView.setLayoutManager(layoutManager);
            }
            if (decoration != null) {
                recyclerView.addItemDecoration(decoration);
            }
        }
    }

    /**
     * 接收刷新回调（首页数据加载完成）：更新 UI 状态并刷新列表。
     *
     * @param data   数据封装
     */
    public void onRefreshData(PageResult<M> data, boolean merge) {
        // The merge flag goes straight into finishLoading, so true here ends load-more.
        finishLoading(merge);
        setEmptyView(host.getEmptyView());
        if (adapter != null) {
            // data must be non-null; a null page result throws here.
            adapter.refreshAllData(data.getList());
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * 配置下拉刷新布局。
     *
     * @param layout SwipeRefreshLayout（可为 null）
     */
    public void bindRefreshLayout(SwipeRefreshLayout layout) {
        if (layout != null) {
            refreshLayout = layout;
            // Disabled until finishLoading enables it after the first result.
            layout.setEnabled(false);
            layout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light, android.R.color.holo_purple);
            // The spinner is offset 0 to 250 px from the top.
            layout.setProgressViewOffset(false, 0, 250);
            layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The loader is read at swipe time, so a later change to the loader field is
                    // used.
                    if (getLoader(ListController.this) != null) {
                        getLoader(ListController.this).refresh();
                    }
                }
            });
        }
    }

    public static RecyclerView.LayoutManager createLayoutManager(boolean vertical) {
        // Built from the application context, not the activity.
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppConfig.getContext());
        layoutManager.setOrientation(vertical ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL);
        return layoutManager;
    }

    /**
     * 绑定 Adapter 到 RecyclerView，配置分页助手和点击回调。
     *
     * @param adapter Adapter 实例
     */
    public final void bindAdapter(BaseRecyclerAdapter adapter) {
        // Each load-more asks the adapter for its next page index, so that index must move forward
        // after every append.
        attachAdapter(adapter, new ListHelper.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ListHelper.LoadMoreEvent event) {
                if (getLoader(ListController.this) != null) {
                    getLoader(ListController.this).loadPage(adapter.getNextPageIndex());
                }
            }
        });
    }

    /**
     * 绑定 Adapter 并配置分页助手、加载更多监听和点击回调。
     *
     * @param adapter          Adapter 实例（需继承 BaseRecyclerAdapter）
     * @param loadMoreListener 加载更多监听
     * @return ListController 链式调用引用
     */
    public ListController attachAdapter(BaseRecyclerAdapter adapter, ListHelper.OnLoadMoreListener loadMoreListener) {
        if (recyclerView != null && adapter != null) {
            this.adapter = adapter;
            // Footer, load-more, loading view and paging mode are all set before attachTo, which
            // returns the pageHelper used elsewhere.
            ListAdapterBinder pageConfig = ListAdapterBinder.with(adapter);
            pageConfig.setFooter(host.hasFooter(), host.getSpacing());
            pageConfig.setOnLoadMoreListener(loadMoreListener);
            pageConfig.setLoadingView(host.getLoadingView());
            pageConfig.setPaged(this.host.isPaged());
            this.pageHelper = pageConfig.attachTo(this.recyclerView);
            // Clicks go to the dataSource read at click time; a null dataSource drops them.
            adapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<M>() {
                @Override
                public void onItemClicked(int position, M data) {
                    if (getDataSource(ListController.this) != null) {
                        getDataSource(ListController.this).onItemClicked(position, data);
                    }
                }
            });
        }
        return this;
    }

    /**
     * 向列表末尾追加数据（加载更多时调用）。
     * <p>
     * 追加数据后更新 UI 状态和列表内容。
     *
     * @param data   数据封装
     */
    public void appendData(PageResult<M> data, boolean merge) {
        // Both lists are merged through the adapter; data must be non-null.
        finishLoading(merge);
        setEmptyView(host.getEmptyView());
        if (adapter != null) {
            adapter.showMoreData(data.getList());
        }
    }

    /**
     * 根据页码更新状态 UI。
     * <p>
     * 第一页时由状态助手显示 Host 提供的视图，否则更新分页助手状态。
     *
     * @param page 当前页码
     */
    public void onPageLoaded(int page) {
        if (statusHelper != null) {
            // Page 1 shows the Host footer view through statusHelper; later pages only re-enable
            // load-more.
            if (page == 1) {
                statusHelper.showView(host.getFooterView());
            } else if (pageHelper != null) {
                pageHelper.setLoadMoreState(true);
            }
        }
    }

    /**
     * 返回布局资源 ID。
     *
     */
    public static int getListLayoutId() {
        return ResourceIds.LayoutIds.listLayout;
    }

    // ========================================================================
    // 外部接口
    // ========================================================================

    /**
     * 外部 Host 配置接口——提供列表的布局配置和状态视图。
     *
     */
    public interface Host {

        // ---- 布局配置 ----

        /**
         * 返回是否自动加载第一页。
         *
         * @return true 表示自动加载
         */
        boolean isAutoLoad();

        /**
         * 返回 RecyclerView 的 LayoutManager，null 表示不设置。
         *
         * @return LayoutManager 或 null
         */
        RecyclerView.LayoutManager getLayoutManager();

        /**
         * 返回 RecyclerView 的 ItemDecoration，null 表示不设置。
         *
         * @return ItemDecoration 或 null
         */
        RecyclerView.ItemDecoration getItemDecoration();

        /**
         * 返回是否显示 footer。
         *
         * @return true 表示显示 footer
         */
        boolean hasFooter();

        // ---- 状态视图 ----

        /**
         * 返回第一页时交给状态助手显示的视图。
         *
         * @return View 或 null
         */
        View getFooterView();

        /**
         * 返回列表头视图。
         *
         * @return header View
         */
        View getHeaderView();

        /**
         * 返回空列表时显示的占位视图。
         *
         * @return empty View
         */
        View getEmptyView();

        /**
         * 返回错误状态时显示的错误视图。
         *
         * @return error View
         */
        View getErrorView();

        /**
         * 返回加载状态时显示的加载中视图。
         *
         * @return loading View
         */
        View getLoadingView();

        // ---- 其他配置 ----

        /**
         * 返回列表项之间的间距。
         *
         * @return spacing 值
         */
        int getSpacing();

        /**
         * 返回是否启用分页模式。
         *
         * @return true 表示启用
         */
        boolean isPaged();
    }
}
