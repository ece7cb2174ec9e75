// Stand-in for BRVAH 2.x BaseViewHolder (not served here).
package com.chad.library.adapter.base;

import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final BaseQuickAdapter<?, ?> adapter;

    public BaseViewHolder(View view, BaseQuickAdapter<?, ?> adapter) {
        super(view);
        this.adapter = adapter;
    }

    public <T extends View> T getView(int viewId) {
        return itemView.findViewById(viewId);
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /** true shows the view, false makes it GONE. */
    public BaseViewHolder setGone(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Unlike BRVAH, which skips views that are not Checkable, this stub casts and throws on them.
     */
    public BaseViewHolder setChecked(int viewId, boolean checked) {
        Checkable view = getView(viewId);
        view.setChecked(checked);
        return this;
    }

    public BaseViewHolder addOnClickListener(int... viewIds) {
        for (int viewId : viewIds) {
            getView(viewId).setOnClickListener(v -> {
                if (adapter.onItemChildClickListener != null) {
                    adapter.onItemChildClickListener.onItemChildClick(adapter, v, getLayoutPosition());
                }
            });
        }
        return this;
    }
}
