package com.zallero.daming.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.zallero.daming.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 已选图片九宫格: 每张图带删除角标, 未选满 selectMax 张时末尾多一个"添加图片"格
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * TYPE_ADD marks the trailing "add picture" cell; every other position shows a picture.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private Context context;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to nine pictures. Once the list reaches this size, the add cell disappears.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private onPicDeleteListener mOnPicDeleteListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /** 删除角标移除了第 index 张图: 页面据此去掉它已上传的地址, 发送的图片与显示的一致 */
    public interface onPicDeleteListener {
        void onPicDelete(int index);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setOnPicDeleteListener(onPicDeleteListener listener) {
        this.mOnPicDeleteListener = listener;
    }

    /**
     * 已上传地址按选择顺序以逗号连接在 urls 里 (uploaded 张): 删除第 index 张后去掉它那一项, 返回剩下的已上传张数
     */
    public static int removeUploaded(StringBuilder urls, int index, int uploaded) {
        // An index at or beyond uploaded refers to a picture not uploaded yet, so urls stays as it
        // is. Example: urls "a,b,c" with uploaded 3 and index 1 becomes "a,c" and returns 2.
        if (index >= uploaded) return uploaded;
        // The -1 limit keeps empty trailing parts, so the part count still lines up with the
        // picture indexes.
        List<String> parts = new ArrayList<>(Arrays.asList(urls.toString().split(",", -1)));
        parts.remove(index);
        urls.setLength(0);
        urls.append(TextUtils.join(",", parts));
        return uploaded - 1;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * 列表按引用保存, 删除角标会直接从调用方的列表里移除图片
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Three pictures with a maximum of nine give 4 rows, the extra one being the add cell;
        // nine pictures give 9 rows and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just past the last picture is the add cell. It exists only while the
        // list is below selectMax.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.iv_grid_image.setVisibility(View.GONE);
            holder.tv_grid_delete.setVisibility(View.GONE);
            holder.tv_grid_add.setVisibility(View.VISIBLE);
            // The add cell only notifies the listener; the caller is responsible for picking
            // pictures and adding them to the list.
            holder.tv_grid_add.setOnClickListener(v -> {
                if (mOnAddPicClickListener != null) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        holder.tv_grid_add.setVisibility(View.GONE);
        holder.iv_grid_image.setVisibility(View.VISIBLE);
        holder.tv_grid_delete.setVisibility(View.VISIBLE);
        Glide.with(context).load(list.get(position).getPath()).into(holder.iv_grid_image);
        holder.tv_grid_delete.setOnClickListener(v -> {
            // The holder's current position is read at click time, because earlier deletions can
            // shift rows after binding. NO_POSITION means the row is not laid out.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                // A full refresh is used because removing a picture can bring the add cell back,
                // which changes the item count.
                notifyDataSetChanged();
                // The listener receives the index the picture had before removal, which matches
                // what removeUploaded expects.
                if (mOnPicDeleteListener != null) mOnPicDeleteListener.onPicDelete(index);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_grid_image;
        TextView tv_grid_add;
        TextView tv_grid_delete;

        ViewHolder(View view) {
            super(view);
            // All three views sit in every cell; onBindViewHolder toggles their visibility to show
            // either a picture or the add cell.
            iv_grid_image = view.findViewById(R.id.iv_grid_image);
            tv_grid_add = view.findViewById(R.id.tv_grid_add);
            tv_grid_delete = view.findViewById(R.id.tv_grid_delete);
        }
    }
}
