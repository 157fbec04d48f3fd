/*
 * Adapter whose item count is always zero, so a RecyclerView using it shows nothing and never
 * calls onCreateViewHolder or onBindViewHolder.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class IntegralAdapter extends RecyclerView.Adapter<IntegralAdapter.IntegralViewHolder> {

    private Context context;

    @Override
    public IntegralViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(IntegralViewHolder holder, int position) {

    }

    /**
     * With zero items, the create and bind methods are not reached.
     */
    @Override
    public int getItemCount() {

        return 0;
    }

    static class IntegralViewHolder extends RecyclerView.ViewHolder {

        public IntegralViewHolder(View itemView) {
            super(itemView);
        }
    }
}
