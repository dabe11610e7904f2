/*
 * Adapts a list held by the subclass to a RecyclerView. The subclass supplies the list, the layout
 * table and each row's type, and binds the rows. This class inflates views by type, counts rows
 * from the list and wires row clicks. The list is fetched anew on every count and every bind, so
 * the subclass changes its list and then calls the usual notify methods.
 */
package com.bg.baseutillib.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a list the subclass holds: one layout per view type, rows bound by
 * the subclass, and an optional row click listener.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseListAdapter.BgViewHolder> {

    private OnItemClickListener onItemClickListener;

    protected abstract List<T> setDataList();

    /** One layout per view type; {@link #setItemViewType(int)} is the index into it. */
    protected abstract int[] setItemLayouts();

    public abstract int setItemViewType(int position);

    protected abstract void bindData(int viewType, int position, BgViewHolder holder, List<T> dataList);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public BgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is used directly as an array index, so setItemViewType must return 0 up to
        // setItemLayouts().length - 1; type 2 with two layouts throws.
        View view = LayoutInflater.from(parent.getContext()).inflate(setItemLayouts()[viewType], parent, false);
        return new BgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BgViewHolder holder, int position) {
        bindData(getItemViewType(position), position, holder, setDataList());
        // The click handler is attached at bind time, so rows bound before a listener is set get
        // none until they are rebound.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not captured at bind, so a row shifted
                    // by inserts reports its current place; NO_POSITION during removal is ignored.
                    int p = holder.getAdapterPosition();
                    if (p != RecyclerView.NO_POSITION && onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, p);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return setItemViewType(position);
    }

    @Override
    public int getItemCount() {
        List<T> list = setDataList();
        return list == null ? 0 : list.size();
    }

    public static class BgViewHolder extends RecyclerView.ViewHolder {
        public BgViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
