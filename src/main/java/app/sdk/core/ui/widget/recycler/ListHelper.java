/*
 * The RecyclerView sees the inner Wrapper, not the adapter. Wrapper places header rows first, then
 * the adapter's rows, then at most one extra row. That row is the empty view when there are no
 * items, or the loading view while more pages can load. canLoadMore starts false, so nothing loads
 * until setLoadMoreState(true). The scroll listener clears canLoadMore each time it asks for a
 * page.
 */
package app.sdk.core.ui.widget.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows an adapter in a RecyclerView with header views above its items, the empty view while it has
 * none, and the loading view below them while more can load. Scrolling to the end asks the
 * load-more listener for the next page, once until setLoadMoreState allows the next.
 */
public class ListHelper {
    /**
     * Each header gets its own type, TYPE_HEADER minus its index: header 0 is -1000 and header 2
     * is -1002. The wrapped adapter's types must stay outside -1000 to -1999 and away from -2000
     * and -3000.
     */
    private static final int TYPE_HEADER = -1000;
    private static final int TYPE_EMPTY = -2000;
    private static final int TYPE_LOADING = -3000;

    private final BaseRecyclerAdapter adapter;
    private final List<View> headers = new ArrayList<>();
    private final View loadingView;
    private final boolean paged;
    private final OnLoadMoreListener loadMoreListener;
    private final Wrapper wrapper = new Wrapper();
    private View emptyView;
    private boolean canLoadMore;

    ListHelper(RecyclerView recyclerView, BaseRecyclerAdapter adapter, OnLoadMoreListener loadMoreListener, View loadingView, boolean paged) {
        this.adapter = adapter;
        this.loadMoreListener = loadMoreListener;
        this.loadingView = loadingView;
        this.paged = paged;
        // Only full changes are forwarded, because the range callbacks keep AdapterDataObserver's
        // empty defaults. The adapter must use notifyDataSetChanged for the list to update.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                wrapper.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(wrapper);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Fires only at the bottom of a non-empty paged list. canScrollVertically(1) is
                // false once the view cannot scroll further down.
                if (ListHelper.this.paged && canLoadMore && ListHelper.this.adapter.getItemCount() > 0 && !view.canScrollVertically(1)) {
                    // Cleared before the listener runs, so the scroll events that follow cannot
                    // request the same page again.
                    canLoadMore = false;
                    if (ListHelper.this.loadMoreListener != null) {
                        ListHelper.this.loadMoreListener.onLoadMore(new LoadMoreEvent());
                    }
                }
            }
        });
    }

    public void setLoadMoreState(boolean canLoadMore) {
        // Refreshes the list because the loading row appears or disappears with this flag.
        this.canLoadMore = canLoadMore;
        wrapper.notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        // Passing null removes the empty row.
        wrapper.notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        headers.add(header);
        wrapper.notifyDataSetChanged();
    }

    public BaseRecyclerAdapter getAdapter() {
        return adapter;
    }

    private class Wrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private boolean showsEmpty() {
            // Needs zero items, while showsLoading needs at least one, so the two extra rows never
            // show together.
            return emptyView != null && adapter.getItemCount() == 0;
        }

        private boolean showsLoading() {
            return paged && canLoadMore && loadingView != null && adapter.getItemCount() > 0;
        }

        @Override
        public int getItemCount() {
            // For example, 2 headers, 5 items and a loadable next page with a loading view give 2
            // + 5 + 0 + 1 = 8 rows.
            return headers.size() + adapter.getItemCount() + (showsEmpty() ? 1 : 0) + (showsLoading() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                return TYPE_HEADER - position;
            }
            int index = position - headers.size();
            if (index < adapter.getItemCount()) {
                return adapter.getItemViewType(index);
            }
            // Any position past the adapter's rows is the single extra row.
            return showsEmpty() ? TYPE_EMPTY : TYPE_LOADING;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            // Header types run from -1000 down to -1999, and the header index is recovered as
            // -1000 minus the type.
            if (viewType <= TYPE_HEADER && viewType > TYPE_EMPTY) {
                view = headers.get(TYPE_HEADER - viewType);
            } else if (viewType == TYPE_EMPTY) {
                view = emptyView;
            } else if (viewType == TYPE_LOADING) {
                view = loadingView;
            } else {
                return adapter.onCreateViewHolder(parent, viewType);
            }
            // The same View instance serves every holder of its type, and a view can have only one
            // parent, so it is first removed from its previous parent.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return new BaseRecyclerAdapter.Holder(view);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int index = position - headers.size();
            // Only adapter rows are bound. Header, empty and loading views are shown as they are.
            if (position >= headers.size() && index < adapter.getItemCount()) {
                adapter.onBindViewHolder((BaseRecyclerAdapter.Holder) holder, index);
            }
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore(LoadMoreEvent event);
    }

    /** A request for the next page. */
    public static class LoadMoreEvent {
    }
}
