/*
 * Collects list display options through chained setters, then builds a ListHelper. attachTo is the
 * last call. It applies the footer spacing to the RecyclerView directly and passes the rest to
 * ListHelper, which installs the adapter. Options left unset reach ListHelper as null or false.
 */
package app.sdk.core.ui.widget.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;

/** Sets up how an adapter shows in a list, then attaches it and hands back its ListHelper. */
public class ListAdapterBinder {
    private final BaseRecyclerAdapter adapter;
    private boolean hasFooter;
    private int spacing;
    private ListHelper.OnLoadMoreListener loadMoreListener;
    private View loadingView;
    private boolean paged;

    private ListAdapterBinder(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    public static ListAdapterBinder with(BaseRecyclerAdapter adapter) {
        return new ListAdapterBinder(adapter);
    }

    /** With a footer, the list leaves spacing pixels below its last row. */
    public ListAdapterBinder setFooter(boolean hasFooter, int spacing) {
        // Both values are applied only in attachTo, so calling this later has no effect on a list
        // already attached.
        this.hasFooter = hasFooter;
        this.spacing = spacing;
        return this;
    }

    public ListAdapterBinder setOnLoadMoreListener(ListHelper.OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public ListAdapterBinder setLoadingView(View view) {
        loadingView = view;
        return this;
    }

    public ListAdapterBinder setPaged(boolean paged) {
        this.paged = paged;
        return this;
    }

    public ListHelper attachTo(RecyclerView recyclerView) {
        if (hasFooter) {
            // Without this, rows would be clipped at the bottom padding instead of scrolling into
            // it.
            recyclerView.setClipToPadding(false);
            // Left, top and right padding are kept, and only the bottom is replaced. With spacing
            // 16, the bottom padding becomes 16 px.
            recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), spacing);
        }
        // With paged false or no listener, scrolling never requests a page. With no loading view,
        // no loading row appears.
        return new ListHelper(recyclerView, adapter, loadMoreListener, loadingView, paged);
    }
}
