// Stand-in for RongCloud IM: a list's adapter, with header views over rows that the list's providers make and draw.
package io.rong.imkit.widget.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    /** View types of headers count up from here; rows take their provider's index (-1: the default one). */
    private static final int HEADER = Integer.MIN_VALUE;
    private final List<View> headers = new ArrayList<>();
    private final List<T> data = new ArrayList<>();
    private final ProviderManager<T> providerManager;
    private OnItemClickListener<T> onItemClickListener;

    public BaseAdapter(ProviderManager<T> providerManager) {
        this.providerManager = providerManager;
    }

    public void addHeaderView(View header) {
        if (header == null || headers.contains(header)) return;
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headers.add(header);
        notifyDataSetChanged();
    }

    public void setDataCollection(List<T> items) {
        data.clear();
        if (items != null) data.addAll(items);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public IViewProvider<T> getProvider(T item) {
        return providerManager.getProvider(providerManager.getProviderIndex(item));
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return headers.size() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) return HEADER + position;
        return providerManager.getProviderIndex(data.get(position - headers.size()));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType < -1) {
            View header = headers.get(viewType - HEADER);
            if (header.getParent() instanceof ViewGroup) ((ViewGroup) header.getParent()).removeView(header);
            return new ViewHolder(parent.getContext(), header);
        }
        return providerManager.getProvider(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position < headers.size()) return;
        int index = position - headers.size();
        T item = data.get(index);
        providerManager.getProvider(getItemViewType(position)).bindViewHolder(holder, item, index, data, null);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(holder, item, index);
        });
        holder.itemView.setOnLongClickListener(v -> onItemClickListener != null && onItemClickListener.onItemLongClick(holder, item, index));
    }

    public interface OnItemClickListener<T> {
        void onItemClick(ViewHolder holder, T item, int position);

        boolean onItemLongClick(ViewHolder holder, T item, int position);
    }
}
