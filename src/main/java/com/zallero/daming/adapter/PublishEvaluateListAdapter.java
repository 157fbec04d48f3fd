/*
 * Builds the per-product rows of an order evaluation form. Each row shows the product image, name
 * and SKU, a star rating, a text box and a nested grid of picked pictures. Besides each row's
 * picture list, the adapter keeps no answers of its own; it reports every change through listeners
 * keyed by row position. The host stores ratings and text and, after picking pictures, hands them
 * back through setPictureList. The host is expected to set the picture, delete, stars and text
 * listeners before rows are bound, since bound rows call them directly.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zallero.daming.R;
import com.zallero.daming.bean.OrderDetailsBean;
import com.zallero.daming.util.FullyGridLayoutManager;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PublishEvaluateListAdapter extends RecyclerView.Adapter<PublishEvaluateListAdapter.ViewHolder> {
    private List<OrderDetailsBean.ItemsBean.DataBeanX> list;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnStarsClickListener onStarsClickListener;
    private OnTextClickListener onTextClickListener;
    private OnPictureClickListener onPictureClickListener;
    private OnPictureDeleteListener onPictureDeleteListener;
    private String leaseTyep;
    /**
     * Cap passed to each row's picture grid: three pictures per product.
     */
    private int maxSelectNum = 3;
    /**
     * Label for the latest rating change; shared by all rows and overwritten on each change.
     */
    private String levelType;
    public PublishEvaluateListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void addAll(List<OrderDetailsBean.ItemsBean.DataBeanX> list) {
        this.list.addAll(list);
    }

    public void clearList() {
        list.clear();
    }

    /**
     * Stores the picked media on the bean at position and rebinds every row, which rebuilds that
     * row's grid from the new list. position must be a valid index.
     */
    public void setPictureList(List<LocalMedia> selectList, int position) {
        list.get(position).setSelectList(selectList);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_publish_evaluate_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        OrderDetailsBean.ItemsBean.DataBeanX dataBeanX = list.get(position);
        // The product and its data must be present; the SKU data may be null, in which case a
        // default spec label is shown.
        OrderDetailsBean.ItemsBean.DataBeanX.ProductBean.DataBean product = dataBeanX.getProduct().getData();
        OrderDetailsBean.ItemsBean.DataBeanX.ProductSkuBean.DataBeanXX product_sku = dataBeanX.getProduct_sku().getData();
        Glide.with(context).asBitmap().load(product.getLogo_image()).into(holder.iv_item_publish_evaluate_image);
        holder.tv_item_publish_evaluate_name.setText(product.getName());
        if (product_sku!=null){
            holder.tv_item_publish_evaluate_explain.setText(product_sku.getName());
        }else {
            holder.tv_item_publish_evaluate_explain.setText("默认规格");
        }
        // Each bind creates a new three-column layout manager and grid adapter, so a recycled
        // holder never keeps the previous row's pictures; the row's own list is restored below
        // from the bean.
        holder.rv_publish_evaluate_picture.setLayoutManager(new FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        GridImageAdapter gridImageAdapter = new GridImageAdapter(context, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
              // Reports the row, not the picture, so the picker result can be matched to this
              // product and returned through setPictureList.
              onPictureClickListener.OnPictureClick(position);
            }
        });
        holder.rv_publish_evaluate_picture.setAdapter(gridImageAdapter);
        // The delete callback carries both the row position and the picture's index within that
        // row's grid.
        gridImageAdapter.setOnPicDeleteListener(index -> onPictureDeleteListener.OnPictureDelete(position, index));
        gridImageAdapter.setSelectMax(maxSelectNum);
        if (dataBeanX.getSelectList() != null) {
            gridImageAdapter.setList(dataBeanX.getSelectList());
        }
        holder.item_ratingbar_evaluate.getRating();
        holder.item_ratingbar_evaluate.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Only whole stars 1 to 5 map to their own label; any other value, such as 0 or a
                // half step like 2.5, falls to the last branch.
                if (rating == 1.0){
                    levelType = "差";
                }else if (rating == 2.0){
                    levelType = "一般";
                }else if (rating == 3.0){
                    levelType = "好";
                }else if (rating == 4.0){
                    levelType = "很好";
                }else if (rating == 5.0){
                    levelType = "非常好";
                }else {
                    levelType = "很差";
                }
                holder.tv_publish_evaluate_level.setText(levelType);
                // Called for every change, whether it comes from the user or from code.
                onStarsClickListener.OnStarsClick(rating,position);
            }
        });

        // A TextWatcher added to an EditText stays until it is removed, so the previous bind's
        // watcher is taken off first. Without this, a recycled box would report typed text to
        // every row it had shown.
        if (holder.contentWatcher != null) {
            holder.et_item_publish_evaluate_content.removeTextChangedListener(holder.contentWatcher);
        }
        holder.contentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reports trimmed text on each edit: typing " good " reports "good" for this row's
                // position.
                onTextClickListener.OnTextClick(s.toString().trim(),position);
            }
        };
        holder.et_item_publish_evaluate_content.addTextChangedListener(holder.contentWatcher);

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_publish_evaluate_name, tv_item_publish_evaluate_explain,tv_publish_evaluate_level;
        private RatingBar item_ratingbar_evaluate;
        private EditText et_item_publish_evaluate_content;
        private RecyclerView rv_publish_evaluate_picture;
        private ImageView iv_item_publish_evaluate_image;
        private LinearLayout ll_item_publish_evaluate_layout;
        /**
         * Watcher currently attached to the text box, kept so the next bind can remove it.
         */
        private TextWatcher contentWatcher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_item_publish_evaluate_name = itemView.findViewById(R.id.tv_item_publish_evaluate_name);
            tv_item_publish_evaluate_explain = itemView.findViewById(R.id.tv_item_publish_evaluate_explain);
            tv_publish_evaluate_level = itemView.findViewById(R.id.tv_publish_evaluate_level);
            item_ratingbar_evaluate = itemView.findViewById(R.id.item_ratingbar_evaluate);
            et_item_publish_evaluate_content = itemView.findViewById(R.id.et_item_publish_evaluate_content);
            rv_publish_evaluate_picture = itemView.findViewById(R.id.rv_publish_evaluate_picture);
            iv_item_publish_evaluate_image = itemView.findViewById(R.id.iv_item_publish_evaluate_image);
            ll_item_publish_evaluate_layout = itemView.findViewById(R.id.ll_item_publish_evaluate_layout);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnPictureClickListener(OnPictureClickListener onPictureClickListener) {
        this.onPictureClickListener = onPictureClickListener;
    }

    public void setOnPictureDeleteListener(OnPictureDeleteListener onPictureDeleteListener) {
        this.onPictureDeleteListener = onPictureDeleteListener;
    }

    public void setOnStarsClickListener(OnStarsClickListener onStarsClickListener) {
        this.onStarsClickListener = onStarsClickListener;
    }

    public void setOnTextClickListener(OnTextClickListener onTextClickListener) {
        this.onTextClickListener = onTextClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(String tyepId);
    }
    public interface OnPictureClickListener {
        void OnPictureClick(int position);
    }
    public interface OnPictureDeleteListener {
        void OnPictureDelete(int position, int index);
    }
    public interface OnStarsClickListener {
        void OnStarsClick(float starPingNumber,int position);
    }
    public interface OnTextClickListener {
        void OnTextClick(String content,int position);
    }
}
