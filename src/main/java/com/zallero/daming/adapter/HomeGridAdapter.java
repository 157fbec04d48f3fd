/*
 * Lays out home-page grid rows, where each row shows one to four images side by side and each
 * image follows its own link when tapped. getItemViewType picks a view type from the size of the
 * row's inner list, and onCreateViewHolder inflates the matching layout and holder.
 * onBindViewHolder then works out which kind of holder it has, loads each image with Glide and
 * wires each click to grideJump. Rows whose inner list is null, empty or longer than four get an
 * empty layout that binds nothing. Every click passes the entry's link type and link id on to
 * JumpUtils.grideJump.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zallero.daming.R;
import com.zallero.daming.bean.GridComBean;
import com.zallero.daming.util.JumpUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each view type value equals the number of images in its row. TYPE_EMPTY (0) also covers rows
     * that fit no grid layout.
     */
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;
    private static final int TYPE_TREE = 3;
    private static final int TYPE_FOUR = 4;

    /**
     * The context inflates the row layouts, gives Glide its lifecycle owner and is passed on to
     * JumpUtils for navigation.
     */
    private Context context;
    /**
     * Starts empty so the adapter reports zero rows until setDataList is called. After that it
     * holds the caller's list by reference.
     */
    private List<GridComBean> dataList;

    public HomeGridAdapter(Context context) {
        this.context = context;

        dataList = new ArrayList<>();
    }

    /**
     * Swaps the whole list and rebinds every row. View types are recomputed from the new inner
     * list sizes, so a row whose count changed gets a different layout.
     */
    public void setDataList(List<GridComBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Maps each view type from getItemViewType to its layout and holder class. Any other
        // value, including TYPE_EMPTY, falls through to the empty layout.
        switch (viewType) {
            case TYPE_ONE:
                View view = LayoutInflater.from(context).inflate(R.layout.item_grid_one, viewGroup, false);
                return new OneViewHolder(view);
            case TYPE_TWO:
                View view1 = LayoutInflater.from(context).inflate(R.layout.item_grid_two, viewGroup, false);
                return new TwoViewHolder(view1);
            case TYPE_TREE:
                View view2 = LayoutInflater.from(context).inflate(R.layout.item_grid_tree, viewGroup, false);
                return new TreeViewHolder(view2);
            case TYPE_FOUR:
                View view3 = LayoutInflater.from(context).inflate(R.layout.item_grid_four, viewGroup, false);
                return new FourViewHolder(view3);
            default:
                View view4 = LayoutInflater.from(context).inflate(R.layout.item_com_empty, viewGroup, false);
                return new EmptyHolder(view4);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The row is fetched once and captured by every click listener below, so a tap uses the
        // entry that was bound at that moment.
        GridComBean data = dataList.get(i);
        // The branch is chosen by the holder's class, and each class is created for exactly one
        // image count. As a result, the fixed indexes used in each branch exist in the inner list
        // when the row is bound. For example, a TreeViewHolder comes only from a row of 3 entries,
        // so indexes 0 to 2 are present. An EmptyHolder matches no branch and is left untouched.
        if (viewHolder instanceof OneViewHolder) {
            Glide.with(context).load(data.getList().get(0).getImage()).into(((OneViewHolder) viewHolder).ivOne);
            ((OneViewHolder) viewHolder).ivOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    grideJump(data.getList().get(0));
                }
            });
        } else if (viewHolder instanceof TwoViewHolder) {
            // In a two-image row, index 0 fills the first view and index 1 the second, and each
            // view has its own click target.
            Glide.with(context).load(data.getList().get(0).getImage()).into(((TwoViewHolder) viewHolder).ivTwoFirst);
            ((TwoViewHolder) viewHolder).ivTwoFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    grideJump(data.getList().get(0));
                }
            });
            Glide.with(context).load(data.getList().get(1).getImage()).into(((TwoViewHolder) viewHolder).ivTwoSecond);
            ((TwoViewHolder) viewHolder).ivTwoSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    grideJump(data.getList().get(1));
                }
            });
        } else if (viewHolder instanceof TreeViewHolder) {
            // In a three-image row, indexes 0, 1 and 2 go in order to the first, second and third
            // views.
            Glide.with(context).load(data.getList().get(0).getImage()).into(((TreeViewHolder) viewHolder).ivThreeFirst);
            ((TreeViewHolder) viewHolder).ivThreeFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    grideJump(data.getList().get(0));
                }
            });
            Glide.with(context).load(data.getList().get(1).getImage()).into(((TreeViewHolder) viewHolder).ivThreeSecond);
            ((TreeViewHolder) viewHolder).ivThreeSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    grideJump(data.getList().get(1));
                }
            });
            Glide.with(context).load(data.getList().get(2).getImage()).into(((TreeViewHolder) viewHolder).ivThreeThird);
            ((TreeViewHolder) viewHolder).ivThreeThird.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    grideJump(data.getList().get(2));
                }
            });
        } else if (viewHolder instanceof FourViewHolder) {
            // In a four-image row, indexes 0 to 3 go to the four views in order, so index 3 fills
            // the fourth view.
            Glide.with(context).load(data.getList().get(0).getImage()).into(((FourViewHolder) viewHolder).ivFourFirst);
            ((FourViewHolder) viewHolder).ivFourFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    grideJump(data.getList().get(0));
                }
            });
            Glide.with(context).load(data.getList().get(1).getImage()).into(((FourViewHolder) viewHolder).ivFourSecond);
            ((FourViewHolder) viewHolder).ivFourSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    grideJump(data.getList().get(1));
                }
            });
            Glide.with(context).load(data.getList().get(2).getImage()).into(((FourViewHolder) viewHolder).ivFourThird);
            ((FourViewHolder) viewHolder).ivFourThird.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    grideJump(data.getList().get(2));
                }
            });
            Glide.with(context).load(data.getList().get(3).getImage()).into(((FourViewHolder) viewHolder).ivFourFourth);
            ((FourViewHolder) viewHolder).ivFourFourth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    grideJump(data.getList().get(3));
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The null and empty checks come first, so size() is only called on a list with at least
        // one entry.
        if (dataList.get(position).getList() == null || dataList.get(position).getList().isEmpty()) {
            return TYPE_EMPTY;
        }
        int size = dataList.get(position).getList().size();
        // For example, a row with 3 entries returns TYPE_TREE (3). A row with 5 entries hits the
        // default and returns TYPE_EMPTY, so none of its images are shown.
        switch (size) {
            case 1:
                return TYPE_ONE;
            case 2:
                return TYPE_TWO;
            case 3:
                return TYPE_TREE;
            case 4:
                return TYPE_FOUR;
            default:
                return TYPE_EMPTY;
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Each holder finds its ImageViews once at creation. The field names give each view's slot in
     * the row, and binding relies on them to place entries in order.
     */
    class OneViewHolder extends RecyclerView.ViewHolder{

        private ImageView ivOne;

        OneViewHolder(View itemView) {
            super(itemView);
            ivOne = itemView.findViewById(R.id.iv_one);
        }
    }

    class TwoViewHolder extends RecyclerView.ViewHolder{

        private ImageView ivTwoFirst;
        private ImageView ivTwoSecond;

        TwoViewHolder(View view) {
            super(view);
            ivTwoFirst = view.findViewById(R.id.iv_two_first);
            ivTwoSecond = view.findViewById(R.id.iv_two_second);
        }
    }

    class TreeViewHolder extends RecyclerView.ViewHolder{

        private ImageView ivThreeFirst;
        private ImageView ivThreeSecond;
        private ImageView ivThreeThird;

        TreeViewHolder(View view) {
            super(view);
            ivThreeFirst = view.findViewById(R.id.iv_three_first);
            ivThreeSecond = view.findViewById(R.id.iv_three_second);
            ivThreeThird = view.findViewById(R.id.iv_three_third);
        }
    }

    class FourViewHolder extends RecyclerView.ViewHolder{

        private ImageView ivFourFirst;
        private ImageView ivFourSecond;
        private ImageView ivFourThird;
        private ImageView ivFourFourth;

        /**
         * Each view is looked up by its own id, so the order of these lookups does not affect
         * which slot each field refers to.
         */
        FourViewHolder(View view) {
            super(view);
            ivFourFirst = view.findViewById(R.id.iv_four_first);
            ivFourThird = view.findViewById(R.id.iv_four_third);
            ivFourSecond = view.findViewById(R.id.iv_four_second);
            ivFourFourth = view.findViewById(R.id.iv_four_fourth);
        }
    }

    /**
     * Wraps a layout with nothing bound to it, used for every row that getItemViewType marks
     * TYPE_EMPTY.
     */
    class EmptyHolder extends RecyclerView.ViewHolder{

        EmptyHolder(View view) {
            super(view);
        }
    }

    /**
     * Passes on only the link type and link id. The image URL plays no part in navigation.
     */
    private void grideJump(GridComBean.ListBean bean) {
        JumpUtils.grideJump(context, bean.getLinkType(), bean.getLinkId());
    }

}
