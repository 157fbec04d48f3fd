/*
 * Lets the user review each item of an order. It loads the order's items, shows one editable row
 * per item, and collects a star rating, text and chosen pictures for each row into a parallel list
 * of request bodies, which it then posts in one request. Chosen pictures are uploaded one at a
 * time, each success starting the next. The returned ids are stored on the row whose picture
 * button was last tapped. Leaving by the back button, or after a successful post, unbinds the
 * presenters, clears the picture cache and finishes.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.PublishEvaluateListAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.EvaluateBodyBean;
import com.zallero.daming.bean.OrderDetailsBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.UploadPictureBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.PostOrderEvaluatePresenter;
import com.zallero.daming.presenter.QueryOrderDetailsPresenter;
import com.zallero.daming.presenter.UploadPicturePresenter;
import com.zallero.daming.util.GlideEngine;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishEvaluateActivity extends BaseActivity {
    @BindView(R.id.tb_publish_evaluate)
    TitleBar tbPublishEvaluate;
    private QueryOrderDetailsPresenter queryOrderDetailsPresenter;
    private PublishEvaluateListAdapter publishEvaluateListAdapter;
    @BindView(R.id.rv_publish_evaluate)
    RecyclerView rvPublishEvaluate;
    /**
     * Read from the intent extra "orderId". It is 0 when the extra is absent and is still sent
     * as-is to both the details and the post request.
     */
    private int orderId;//订单主键id
    private PostOrderEvaluatePresenter postOrderEvaluatePresenter;
    private UploadPicturePresenter uploadPicturePresenter;
    /**
     * Media from the most recent pick. Each picker result replaces it entirely, and the upload
     * chain walks it by index.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Server ids of the pictures uploaded so far in the current batch, in upload order. It is
     * cleared when a new pick arrives.
     */
    private List<Integer> mImageUrl = new ArrayList<>();
    /**
     * Advanced after each successful upload and used as the index into selectList of the next
     * picture to send. It is decremented together with any removal from mImageUrl.
     */
    private int imagePosition;
    /**
     * Holds one body per order item, in the same order as the adapter rows, so a row position
     * indexes it directly. It is filled when the order details load and sent whole as "reviews".
     */
    private List<EvaluateBodyBean> evaluateBody = new ArrayList<>();
    private int maxSelectNum = 3;// 相册最大可选图片数
    /**
     * Row whose picture button was last tapped. Picker results and uploaded ids are attached to
     * this row.
     */
    private int pictureItemIndex;
    private int dynamicClass = 0;
    /**
     * Number of bodies whose content is non-null. It is recomputed on each right-button click.
     */
    private int mEvaluateNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_evaluate;
    }

    @Override
    protected void initData() {
        super.initData();
        // Closed again in the order-details callback, on success and on error alike.
        showLoading();
        orderId = getIntent().getIntExtra("orderId", 0);
        queryOrderDetailsPresenter = new QueryOrderDetailsPresenter(new orderDetailsPresent());
        uploadPicturePresenter = new UploadPicturePresenter(new uploadPicturePresent());
        postOrderEvaluatePresenter = new PostOrderEvaluatePresenter(new postEvaluatePresent());
        rvPublishEvaluate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        publishEvaluateListAdapter = new PublishEvaluateListAdapter(PublishEvaluateActivity.this);
        rvPublishEvaluate.setAdapter(publishEvaluateListAdapter);
        // Issued after the adapter is attached because the reply adds its items to that adapter.
        queryOrderDetailsPresenter.reqeust(orderId);
    }

    @Override
    protected void initListener() {
        super.initListener();
        tbPublishEvaluate.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {//返回按钮
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {//右侧按钮
                // Only null is checked, so a row whose text was never set blocks posting, while an
                // empty string still counts. Example: with 3 items of which 2 have text, the count
                // is 2, not 3, and the toast below is shown instead.
                mEvaluateNum = 0;
                for (int i = 0; i < evaluateBody.size(); i++) {//这里定义是一个是否评论内容的数量
                    if (evaluateBody.get(i).getContent() != null) {
                        mEvaluateNum++;
                    }
                }
                // With zero items both counts are 0, so the confirm dialog still appears.
                if (mEvaluateNum==evaluateBody.size()) {//如果评论数量与数组数量相等，正确操作
                    NiceDialog.init()
                            .setLayoutId(R.layout.dialog_judge_layout)     // 设置dialog布局文件
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                    holder.setText(R.id.tv_dialog_count, "您是否确认发表评论");
                                    holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Sends the whole body list with the stored op code.
                                            // The dialog closes at once, but the activity closes
                                            // only when postEvaluatePresent sees status 200.
                                            Map<String, Object> params = new HashMap<>();
                                            params.put("reviews", evaluateBody);
                                            params.put("op_code", App.sharePreferenceUtil.getStringValue("opCode"));
                                            postOrderEvaluatePresenter.reqeust(orderId, params);
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            })
                            .setDimAmount(0.4f)  //黑暗度
                            .setWidth(280)     // 宽度
                            .setGravity(Gravity.CENTER)
                            .show(getSupportFragmentManager());     // 显示dialog
                } else {//如果不相等，弹框提示还有商品未评论
                    ToastUtils.show("还有商品未评论");
                }
            }
        });
        publishEvaluateListAdapter.setOnPictureClickListener(new PublishEvaluateListAdapter.OnPictureClickListener() {
            @Override
            public void OnPictureClick(int position) {
                // The row is remembered before the source dialog opens so that picker results and
                // upload ids land on this row.
                pictureItemIndex = position;
                initPicture();
            }
        });
        publishEvaluateListAdapter.setOnPictureDeleteListener(new PublishEvaluateListAdapter.OnPictureDeleteListener() {
            @Override
            public void OnPictureDelete(int position, int index) {
                // 删掉的图片不再随评论发送: 从上传中的结果和这一行记下的图片里去掉它
                if (position == pictureItemIndex && index < mImageUrl.size()) {
                    mImageUrl.remove(index);
                    imagePosition--;
                }
                int[] images = evaluateBody.get(position).getImages();
                if (images != null && index < images.length) {
                    // Copies around the removed slot. For images {7,8,9} and index 1, the first
                    // copy takes {7} and the second takes {9}, giving {7,9}.
                    int[] left = new int[images.length - 1];
                    System.arraycopy(images, 0, left, 0, index);
                    System.arraycopy(images, index + 1, left, index, left.length - index);
                    evaluateBody.get(position).setImages(left);
                }
            }
        });
        publishEvaluateListAdapter.setOnStarsClickListener(new PublishEvaluateListAdapter.OnStarsClickListener() {
            @Override
            public void OnStarsClick(float rating, int position) {
                // Rating and text are written straight into the body at the row position. This
                // relies on rows and bodies sharing one order.
                evaluateBody.get(position).setRating(rating);
            }
        });
        publishEvaluateListAdapter.setOnTextClickListener(new PublishEvaluateListAdapter.OnTextClickListener() {
            @Override
            public void OnTextClick(String content, int position) {
                evaluateBody.get(position).setContent(content);
            }
        });
    }

    /**
     * Shows a bottom dialog offering the camera or the album. Both return to onActivityResult with
     * CHOOSE_REQUEST. The album allows 1 to maxSelectNum images in multiple-selection mode, and
     * both routes compress the result.
     */
    private void initPicture() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_camera_album)     // 设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_camera, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PictureSelector.create(PublishEvaluateActivity.this)
                                        .openCamera(PictureMimeType.ofImage())
                                        .compress(true)// 是否压缩true or false
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_album, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PictureSelector.create(PublishEvaluateActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .loadImageEngine(GlideEngine.createGlideEngine())
                                        .maxSelectNum(maxSelectNum)
                                        .minSelectNum(1)
                                        .imageSpanCount(4)
                                        .compress(true)// 是否压缩true or false
                                        .selectionMode(PictureConfig.MULTIPLE)
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.2f)  //黑暗度
                .setWidth(350)     // 宽度
                .setGravity(Gravity.BOTTOM)
                .show(getSupportFragmentManager());     // 显示dialog
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves every field untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // A new batch replaces the previous selection and starts uploading its first
                // compressed file. It also resets the counter and the id list, and
                // uploadPicturePresent chains the rest. The adapter is given the new pictures for
                // the tapped row at once, before any upload finishes.
                selectList = PictureSelector.obtainMultipleResult(data);// 图片选择结果回调
                uploadPicturePresenter.reqeust(selectList.get(0).getCompressPath(), "topic");
                imagePosition = 0;
                mImageUrl.clear();
                publishEvaluateListAdapter.setPictureList(selectList, pictureItemIndex);
                ToastUtils.show("图片准备中...");
            }
        }
    }

    @Override
    protected void destoryData() {
        // Each presenter is unbound only if it was created, then the picker's image cache is
        // cleared and the activity finishes. This path runs both from the back button and after a
        // successful post.
        if (null != queryOrderDetailsPresenter) {
            queryOrderDetailsPresenter.unBind();
        }
        if (postOrderEvaluatePresenter != null) {
            postOrderEvaluatePresenter.unBind();
        }
        if (uploadPicturePresenter != null) {
            uploadPicturePresenter.unBind();
        }
        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
        finish();
    }

    /**
     * 获取订单数据回调
     */
    private class orderDetailsPresent implements DataCall<Result<OrderDetailsBean>> {
        @Override
        public void onSuccess(Result<OrderDetailsBean> data) {
            // Only a 200 reply with at least one item fills the list. Loading is closed whatever
            // the outcome.
            if (data.getStatus_code() == 200&&data.getData().getItems().getData().size() > 0) {
                    List<OrderDetailsBean.ItemsBean.DataBeanX> dataBeans = data.getData().getItems().getData();
                    publishEvaluateListAdapter.addAll(dataBeans);
                    publishEvaluateListAdapter.notifyDataSetChanged();
                // Each item gets a body that carries just its id, appended in the same order as
                // the adapter rows so that positions match.
                for (int i = 0; i < dataBeans.size(); i++) {
                OrderDetailsBean.ItemsBean.DataBeanX dataBeanX = dataBeans.get(i);
                EvaluateBodyBean evaluateBodyBean = new EvaluateBodyBean();
                evaluateBodyBean.setId(dataBeanX.getId());
                evaluateBody.add(evaluateBodyBean);
            }
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            Log.d("TAG", "onError==" + e.getMessage());
            ToastUtils.show(e.getMessage());
            closeLoading();
        }
    }

    /**
     * 发送评论请求回调
     */
    private class postEvaluatePresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
            // On status 200 the screen closes through destoryData. Otherwise the server message is
            // logged and shown, and the screen stays open for another try.
            if (data.getStatus_code() == 200) {
                ToastUtils.show("评论完成");
                destoryData();
            } else {
                Log.d("TAG", "onError==" + data.getMessage());
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            // A failed request only shows the message, and the screen stays open.
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Uploads the selection strictly one at a time. Each successful reply records the id, then
     * either requests the next picture or, after the last one, copies all ids into an int array on
     * the pictureItemIndex row. With three pictures, replies raise imagePosition to 1, 2 and 3,
     * and at 3 the three ids are set.
     */
    private class uploadPicturePresent implements DataCall<Result<UploadPictureBean>> {
        @Override
        public void onSuccess(Result<UploadPictureBean> data) {
            // A non-200 reply ends the chain, and no ids are written to the row.
            if (data.getStatus_code() == 200) {
                mImageUrl.add(Integer.valueOf(data.getData().getId()));
                imagePosition = imagePosition + 1;
                if (selectList.size() > imagePosition) {
                    ToastUtils.show("第" + imagePosition + "图片准备中..");
                    uploadPicturePresenter.reqeust(selectList.get(imagePosition).getCompressPath(), "topic");
                } else {
                    int[] array = new int[mImageUrl.size()];
                    for (int i = 0; i < mImageUrl.size(); i++) {
                        array[i] = mImageUrl.get(i);
                    }
                    evaluateBody.get(pictureItemIndex).setImages(array);
                    ToastUtils.show("图片准备完毕");
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // An error also ends the chain, and ids collected so far are not written to the row.
            ToastUtils.show(e.getMessage());
        }
    }
}
