/*
 * Base fragment for paged lists. After its view is created, it finds the recycler and
 * swipe-refresh views, builds the subclass's adapter and creates a ListController, with this
 * fragment as host and the presenter as loader. Presenter callbacks that arrive through
 * PagedListView are passed on to the controller, and each is skipped while the controller is still
 * null. The host hooks return defaults that subclasses can override: paged, auto-load, spacing 20,
 * a footer, and no header, item decoration or custom loading view.
 */
package app.list.paged;

import app.data.PageResult;
import app.device.ResourceIds;
import app.navigation.ListController;
import app.navigation.state.StateViewBuilder;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;

// Fragment showing a paged list; forwards presenter callbacks to its ListController.
public abstract class PagedListFragment<P extends PagedListPresenter, M extends Object> extends BaseMvpFragment<P> implements PagedListPresenter.PagedListView<M>, ListController.Host {
    public BaseRecyclerAdapter adapter;
    /**
     * Null until initViews runs, which is why each forwarding method checks it first.
     */
    public ListController<M> listController;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    public abstract BaseRecyclerAdapter createAdapter();

    public String getEmptyText() {
        return null;
    }

    public String getErrorText() {
        return null;
    }

    public String getLoadingText() {
        return null;
    }

    @Override
    public void refresh() {
        ListController<M> listController = this.listController;
        if (listController != null) {
            listController.refresh();
        }
    }

    @Override
    public boolean isPaged() {
        return true;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return ListController.createLayoutManager(true);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public boolean isAutoLoad() {
        return true;
    }

    @Override
    public int getSpacing() {
        return 20;
    }

    @Override
    public int getLayoutResId() {
        return ListController.getListLayoutId();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    public void initViews(View view) {
        this.recyclerView = view.findViewById(ResourceIds.Id.recycler_view);
        this.refreshLayout = view.findViewById(ResourceIds.Id.swipe_refresh_layout);
        this.adapter = createAdapter();
        // The field keeps the object returned by autoLoadIfNeeded. mPresenter is cast because the
        // controller takes a PagedListPresenter.
        this.listController = new ListController<M>(getActivity(), this, this, (PagedListPresenter) mPresenter, this.recyclerView, this.adapter, this.refreshLayout).autoLoadIfNeeded();
    }

    @Override
    public View getEmptyView() {
        return StateViewBuilder.create(1).setTarget(this.recyclerView).setText(getEmptyText()).build();
    }

    @Override
    public View getErrorView() {
        return StateViewBuilder.create(0).setText(getLoadingText()).build();
    }

    @Override
    public boolean hasFooter() {
        return true;
    }

    @Override
    public View getFooterView() {
        // The footer's click handler reads listController when the click happens and asks it to
        // load the next page.
        return StateViewBuilder.create(2).setText(getErrorText()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PagedListFragment.this.listController.loadNextPageIfEmpty();
            }
        }).build();
    }

    @Override
    public View getLoadingView() {
        return null;
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public void showFirstPage(PageResult<M> pageResult, boolean lastPage) {
        // Reads the field once into a local, so the null check and the call use the same
        // controller.
        ListController<M> listController = this.listController;
        if (listController != null) {
            listController.onRefreshData(pageResult, lastPage);
        }
    }

    @Override
    public void appendPage(PageResult<M> pageResult, boolean lastPage) {
        ListController<M> listController = this.listController;
        if (listController != null) {
            listController.appendData(pageResult, lastPage);
        }
    }

    /**
     * The presenter calls this with the page number after that page failed to load.
     */
    @Override
    public void loadPage(int page) {
        ListController<M> listController = this.listController;
        if (listController != null) {
            listController.onPageLoaded(page);
        }
    }

    /**
     * The presenter calls this after a refresh failed.
     */
    @Override
    public void showLoadError() {
        ListController<M> listController = this.listController;
        if (listController != null) {
            listController.onRefreshFailed();
        }
    }

    /**
     * Does nothing by default; subclasses override it to react to item clicks.
     */
    @Override
    public void onItemClicked(int position, M object) {
    }
}
