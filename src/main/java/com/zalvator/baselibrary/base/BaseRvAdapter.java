package com.zalvator.baselibrary.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list adapter over one item layout; subclasses fill each item in {@link #convert}. */
public abstract class BaseRvAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /** Set from the parent when the first holder is made. */
    protected Context context;
    private final int layoutRes;
    private List<T> data;
    private OnItemClickListener itemClickListener;

    public BaseRvAdapter(int layoutRes) {
        this(null, layoutRes);
    }

    public BaseRvAdapter(List<T> data, int layoutRes) {
        this.data = data != null ? data : new ArrayList<>();
        this.layoutRes = layoutRes;
    }

    protected abstract void convert(List<T> data, BaseViewHolder holder, int position);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        // set when the holder is made, so a list that wraps this adapter (SwipeRecyclerView) can put
        // its own item click listener in its place
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(pos);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        convert(data, holder, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data != null ? new ArrayList<>(data) : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void addData(List<T> more) {
        if (more != null && !more.isEmpty()) {
            data.addAll(more);
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setBaseOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** The adapter's own name for an item click listener. */
    public interface BaseOnItemClickListener extends OnItemClickListener {
    }
}
