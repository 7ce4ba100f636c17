/*
 * Generic RecyclerView adapter that owns its item list, inflates one layout for every row and
 * leaves binding and the id of an item to subclasses. Whole-list replacement and appends both
 * redraw every row; the page counter lives beside the data so callers ask it which page to load
 * next.
 */
package com.brivivia.framework.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items, each shown in getItemLayoutId() and bound by bindItem. Pages are counted from 1:
 * after refreshAllData the next page is 2, and each showMoreData moves it on by one. A header count
 * shifts positions given to the click listener back to data positions.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.Holder> {
    protected final List<T> mData = new ArrayList<>();
    /**
     * Starts at 1 so the first load asks for page 1 before any data has arrived.
     */
    private int nextPageIndex = 1;
    private int headerNum;
    private OnItemClickListener<T> itemClickListener;

    public abstract int getItemLayoutId();

    public abstract void bindItem(View itemView, T item, int position);

    /** The id that getDataById and getIndexById look items up by. */
    public abstract String getId(T item);

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        // The bound position indexes mData directly; headerNum is only applied in the click
        // handler.
        final T item = mData.get(position);
        bindItem(holder.itemView, item, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Read at click time rather than using the bound position, because rows can
                    // move after binding; with setHeaderNum(1), a click on adapter position 3
                    // gives data index 2.
                    int index = holder.getAdapterPosition() - headerNum;
                    itemClickListener.onItemClicked(index, mData.get(index));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public int getNextPageIndex() {
        return nextPageIndex;
    }

    public void refreshAllData(List<T> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        nextPageIndex = 2;
        notifyDataSetChanged();
    }

    public void showMoreData(List<T> list) {
        if (list != null) {
            mData.addAll(list);
        }
        // The page moves on even when list is null or empty, so a caller that keeps scrolling asks
        // for later pages.
        nextPageIndex++;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    public void setHeaderNum(int headerNum) {
        this.headerNum = headerNum;
    }

    public T getDataById(String id) {
        int index = getIndexById(id);
        // A -1 from getIndexById becomes null here.
        return index < 0 ? null : mData.get(index);
    }

    public int getIndexById(String id) {
        for (int i = 0; i < mData.size(); i++) {
            // A null id never matches; with duplicate ids the first index wins.
            if (id != null && id.equals(getId(mData.get(i)))) {
                return i;
            }
        }
        return -1;
    }

    public void updateData(int index, T item) {
        // Out-of-range indexes are ignored, and no notify is sent, so the caller must refresh the
        // row for the change to show.
        if (index >= 0 && index < mData.size()) {
            mData.set(index, item);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener<M> {
        void onItemClicked(int position, M data);
    }
}
