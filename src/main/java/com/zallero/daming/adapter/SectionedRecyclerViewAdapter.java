/*
 * Lays out grouped data as one flat list. Each section is a header, then its items, then a footer
 * when hasFooterInSection says so. Subclasses supply the counts and the create and bind steps for
 * each kind. locate walks the sections to turn a flat position into a section number and a slot;
 * the view type and binding both come from that result. Because of this, the counts must not
 * change between getCount and the later calls.
 */
package com.zallero.daming.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 分组列表: 每组依次为组头 H, 组内条目 VH, 可选的组尾 F (hasFooterInSection 为 true 时)
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder,
        VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values are negative so they never clash with in-section item positions, which start at
     * 0, in the second slot of locate's result.
     */
    protected static final int TYPE_SECTION_HEADER = -1;
    protected static final int TYPE_SECTION_FOOTER = -2;
    protected static final int TYPE_ITEM = -3;

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    /**
     * 默认没有组尾
     */
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);

    /**
     * 全部行数: 每组一个组头, 加条目数, 有组尾再加一
     */
    public int getCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            // Item counts 2 and 0, with a footer only on the first section, give (1+2+1) + (1+0) =
            // 5 rows.
            count += 1 + getItemCountForSection(section) + (hasFooterInSection(section) ? 1 : 0);
        }
        return count;
    }

    /**
     * 列表位置换成 {组号, 组内位置}, 组内位置为 TYPE_SECTION_HEADER / TYPE_SECTION_FOOTER 时是组头 / 组尾
     */
    private int[] locate(int position) {
        // Using those counts, position 3 skips the header and both items, landing on the first
        // section's footer. Position 4 is the second section's header.
        for (int section = 0; section < getSectionCount(); section++) {
            if (position == 0) return new int[]{section, TYPE_SECTION_HEADER};
            position--;
            int items = getItemCountForSection(section);
            if (position < items) return new int[]{section, position};
            position -= items;
            if (hasFooterInSection(section)) {
                if (position == 0) return new int[]{section, TYPE_SECTION_FOOTER};
                position--;
            }
        }
        // A position at or past getCount throws here, naming the position left over after the
        // walk.
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    @Override
    public int getItemViewType(int position) {
        int at = locate(position)[1];
        // Headers and footers keep their negative marker as the view type; every item position
        // maps to TYPE_ITEM.
        return at < 0 ? at : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION_HEADER) return onCreateSectionHeaderViewHolder(parent, viewType);
        if (viewType == TYPE_SECTION_FOOTER) return onCreateSectionFooterViewHolder(parent, viewType);
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts below hold only because onCreateViewHolder builds the holder kind that matches
        // the same view type.
        int[] at = locate(position);
        if (at[1] == TYPE_SECTION_HEADER) {
            onBindSectionHeaderViewHolder((H) holder, at[0]);
        } else if (at[1] == TYPE_SECTION_FOOTER) {
            onBindSectionFooterViewHolder((F) holder, at[0]);
        } else {
            onBindItemViewHolder((VH) holder, at[0], at[1]);
        }
    }
}
