/*
 * Shows one poll question at a time, collects the answers and submits them all together. initData
 * requests the poll's detail by the id from the intent. Its callback sizes per-question arrays for
 * question ids, chosen option ids, typed answers and a choice-or-text flag, then shows the first
 * question. Option taps write into contentArr at the current index, and the right button saves
 * typed text into questionArr, checks that an option was picked and moves on. On the last question
 * the right button opens a confirm dialog, and confirming sends one PollLog row per question
 * through the submit presenter; a successful reply closes the screen.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.InvestigationTopicAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.InvestigationBean;
import com.zallero.daming.bean.InvestigationSerializableBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.ComitVolumePresenter;
import com.zallero.daming.presenter.PollVoteDetaikPresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 投票
 */
public class InvestigationVolumeActivity extends BaseActivity {
    @BindView(R.id.investigation_volume_titleBar)
    TitleBar investigationVolumeTitleBar;
    @BindView(R.id.rv_volume_topic)
    RecyclerView rvVolumeTopic;
    @BindView(R.id.tv_topic_left)
    TextView tvTopicLeft;
    @BindView(R.id.tv_topic_right)
    TextView tvTopicRight;
    @BindView(R.id.tv_volume_title)
    TextView tvVolumeTitle;
    @BindView(R.id.tv_topic_title)
    TextView tvTopicTitle;
    @BindView(R.id.et_question)
    EditText etQuertion;
    private InvestigationTopicAdapter investigationTopicAdapter;
    /**
     * Options of the choice question on screen. These are the same objects held in votesListBean,
     * so select flags set on them stay when the user moves away and comes back.
     */
    private List<InvestigationSerializableBean.DataBean.ContentBean> columsDataList;
    private ComitVolumePresenter comitVolumePresenter;
    private PollVoteDetaikPresenter pollVoteDetaikPresenter;
    private List<InvestigationSerializableBean.DataBean> votesListBean;
    private List<Integer> topicIdList = new ArrayList<>();
    /**
     * The four arrays are indexed by question position and allocated in the detail callback; they
     * stay null until the detail has loaded.
     */
    private String[] voteArr;
    /**
     * Comma-joined ids of the chosen options for each choice question, null where nothing is
     * chosen.
     */
    private String[] contentArr;
    /**
     * Trimmed typed answer for each "question"-type item.
     */
    private String[] questionArr;
    /**
     * True for every item whose type is not "question"; it decides whether a row is sent with
     * "content" or with "answer".
     */
    private boolean[] selectArr;
    /**
     * Position of the question on screen, starting at 0; the buttons keep it between 0 and the
     * last index.
     */
    private int indexs = 0;
    private SharedPreferences share;
    /**
     * Set by any option tap. It is cleared when moving forward from a choice question or when a
     * multi-select tap leaves nothing selected, and it gates "next" and submit for those questions.
     */
    private boolean itemIsSelect = false;
    private String token;//token
    private String mVotesId;//votesId

    @Override
    protected int getLayoutId() {
        return R.layout.activity_investigation_volume;
    }

    @Override
    protected void initView() {
        super.initView();
        share = App.getShare();
        Intent intent = getIntent();
        token = share.getString("wgToken", "");
        String votesTitle = intent.getStringExtra("votesTitle");
        mVotesId = intent.getStringExtra("votesId");
        tvVolumeTitle.setText(votesTitle + ":");
        rvVolumeTopic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        investigationTopicAdapter = new InvestigationTopicAdapter(this);
        rvVolumeTopic.setAdapter(investigationTopicAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        comitVolumePresenter = new ComitVolumePresenter(new getInvestigationPresent());
        good();

    }

    /**
     * Sends the poll id and stored token to the detail presenter; pollVoteDetaikPresente receives
     * the reply. The presenter is created here, and destoryData unbinds it.
     */
    private void good() {
        Map<String, String> requestDataMap = new HashMap<>();
        requestDataMap.put("pollId", mVotesId);
        requestDataMap.put("token", token);
        pollVoteDetaikPresenter = new PollVoteDetaikPresenter(new pollVoteDetaikPresente());
        pollVoteDetaikPresenter.reqeust(requestDataMap);
    }

    @Override
    protected void initListener() {
        super.initListener();
        investigationVolumeTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        investigationTopicAdapter.setOnItemClickListener(new InvestigationTopicAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String id, int pos, boolean isMultiPle) {
                itemIsSelect = true;
                long itemId = Long.parseLong(id);
                if (isMultiPle) {
                    // A multi-select tap toggles the option, then the whole answer is rebuilt from
                    // every selected option in list order. Example: with options 3, 5 and 8,
                    // tapping 5 and then 3 stores "3,5", not "5,3".
                    columsDataList.get(pos).setSelect(!columsDataList.get(pos).isSelect());
                    StringBuilder sb = new StringBuilder();
                    for (InvestigationSerializableBean.DataBean.ContentBean contentBean : columsDataList) {
                        if (contentBean.isSelect()) {
                            sb.append(contentBean.getId());
                            sb.append(",");
                        }
                    }
                    // If nothing is left selected, sb is empty, the slot is cleared and the
                    // selection flag is reset.
                    if (sb.length() > 0) {
                        String s = sb.toString();

                        // Every id is followed by a comma, so a non-empty builder always ends in
                        // one; stripping it turns "3,5," into "3,5".
                        if (s.endsWith(",")) {
                            s = s.substring(0, s.length() - 1);
                            contentArr[indexs] = s;
                        }
                    } else {
                        contentArr[indexs] = null;
                        itemIsSelect = false;
                    }

                } else {
                    // A single-choice tap marks the row in the adapter and replaces any earlier
                    // answer with this id.
                    investigationTopicAdapter.setmPosition(pos);
                    contentArr[indexs] = id;
                }
                investigationTopicAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tv_topic_left, R.id.tv_topic_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_topic_left:
                if (votesListBean == null) {
                    return;
                }
                if (indexs > 0) {
                    // Moving back resets the right button to its plain "next" style, because on
                    // the last question it may have been restyled as the submit button.
                    --indexs;
                    tvTopicLeft.setTextColor(getResources().getColor(R.color.tv_black));
                    tvTopicRight.setText("下一题");
                    tvTopicRight.setBackgroundColor(Color.parseColor("#ffffffff"));
                    tvTopicRight.setTextColor(getResources().getColor(R.color.tv_black));
                    initTopicData();

                } else {
                    // At the first question the left text turns gray and only a toast is shown.
                    tvTopicLeft.setTextColor(getResources().getColor(R.color.tv_gray));
                    ToastUtils.show("没有上一题了");
                }
                break;
            case R.id.tv_topic_right:
                if (votesListBean == null) {
                    return;
                }
                // On the last question the right button submits instead of advancing, after the
                // same checks that advancing uses.
                if (indexs == votesListBean.size() - 1) {
                    if ("question".equals(votesListBean.get(indexs).getVoteType())) {
                        if (TextUtils.isEmpty(etQuertion.getText().toString())) {
                            ToastUtils.show("请填写内容");
                        } else {
                            questionArr[indexs] = etQuertion.getText().toString().trim();
                            //调提交接口
                            commit();
                        }
                    } else {
                        if (!itemIsSelect) {
                            ToastUtils.show("请选择");
                        } else {
                            //调提交接口
                            commit();
                        }
                    }

                } else {
                    // Before advancing, a text question must not be empty and its trimmed text is
                    // saved. A choice question needs itemIsSelect.
                    if ("question".equals(votesListBean.get(indexs).getVoteType())) {
                        if (TextUtils.isEmpty(etQuertion.getText())) {

                            ToastUtils.show("请填写内容");
                        } else {
                            questionArr[indexs] = etQuertion.getText().toString().trim();
                            tvTopicRight.setBackgroundColor(Color.parseColor("#ffffffff"));
                            tvTopicRight.setTextColor(getResources().getColor(R.color.tv_black));
                            ++indexs;
                            initTopicData();
                        }
                    } else {
                        if (itemIsSelect) {
                            // The flag is cleared so the next question needs its own tap. Going
                            // back to a choice question already answered also needs a new tap
                            // before moving forward, though contentArr still holds the earlier
                            // answer.
                            itemIsSelect = false;
                            tvTopicRight.setText("下一题");
                            tvTopicRight.setBackgroundColor(Color.parseColor("#ffffffff"));
                            tvTopicRight.setTextColor(getResources().getColor(R.color.tv_black));
                            ++indexs;
                            initTopicData();
                        } else {
                            ToastUtils.show("请选择");
                        }
                    }
                }
                break;
        }
    }

    /**
     * Restyles the right button as a red "submit questionnaire" button and asks for confirmation.
     * Only the confirm button sends the answers; cancel just closes the dialog, keeps every answer
     * and lets the user tap again.
     */
    private void commit() {
        tvTopicRight.setTextColor(getResources().getColor(R.color.white));
        tvTopicRight.setText("提交问卷");
        tvTopicRight.setBackgroundColor(Color.parseColor("#ffe9103a"));
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_judge_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_dialog_count, "您是否确认提交");
                        holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                initApi();
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.4f) //黑暗度
                .setWidth(280) //宽度
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    /**
     * Shows the question at indexs, numbered from 1: index 0 titled "Age" appears as "1、Age". A
     * "question" item hides the options and shows the text field. Any other type shows the
     * options, single-choice for "radio" and multi-select otherwise. If an item has no content,
     * the option list is left empty.
     */
    private void initTopicData() {
        InvestigationSerializableBean.DataBean dataBean = votesListBean.get(indexs);
        tvTopicTitle.setText(indexs + 1 + "、" + dataBean.getTitle());
        if ("question".equals(dataBean.getVoteType())) {
            rvVolumeTopic.setVisibility(View.GONE);
            etQuertion.setVisibility(View.VISIBLE);
            // A saved answer is restored; otherwise the field is cleared.
            if (!TextUtils.isEmpty(questionArr[indexs])) {
                etQuertion.setText(questionArr[indexs]);
            } else {
                etQuertion.setText("");
            }
        } else {
            rvVolumeTopic.setVisibility(View.VISIBLE);
            etQuertion.setVisibility(View.GONE);
            // -1 clears the single-choice highlight carried over from the previous question before
            // the new options are loaded.
            investigationTopicAdapter.setmPosition(-1);
            investigationTopicAdapter.clearList();
            if (dataBean.getContent() != null) {
                boolean isMultiple = true;
                if ("radio".equals(dataBean.getVoteType())) {
                    isMultiple = false;
                }
                columsDataList = dataBean.getContent();
                investigationTopicAdapter.addAll(columsDataList, isMultiple);
                investigationTopicAdapter.notifyDataSetChanged();
            }
        }

    }


    /**
     * Builds the submit request: table "PollLog", the stored token, and one row per question in
     * order. Each row carries the question id, the poll id, regionId and customerId from stored
     * values, and either "content" for a choice question or "answer" for a text one. Example: a
     * radio question with option "7" and a text question answered "ok" give {vote:q1, content:"7",
     * …} and {vote:q2, answer:"ok", …}. The filter (regionId equal to the stored region) and
     * columns ["vote"] are put on the outer map on each pass with the same values, so the request
     * ends up with one copy of each.
     */
    private void initApi() {
        String regionId = share.getString("regionId", "");
        String memberId = share.getString("memberId", "");
        HashMap<String, Object> requestDataMap = new HashMap<>();
        requestDataMap.put("table", "PollLog");
        requestDataMap.put("token", share.getString("wgToken", ""));
        List<Map<String, Object>> datas = new ArrayList<>();
        for (int i = 0; i < voteArr.length; i++) {
            Map<String, Object> uploadVotes = new HashMap<>();
            uploadVotes.put("vote", voteArr[i]);
            if (selectArr[i]) {
                uploadVotes.put("content", contentArr[i]);
            } else {
                uploadVotes.put("answer", questionArr[i]);
            }
            uploadVotes.put("regionId",regionId);
            uploadVotes.put("poll", mVotesId);
            Map<String, Map<String, String>> filterMap = new HashMap<>();
            Map<String, String> regionIdMap = new HashMap<>();
            regionIdMap.put("eq", regionId);
            filterMap.put("regionId", regionIdMap);
            requestDataMap.put("filter", filterMap);
            requestDataMap.put("columns", new String[]{"vote"});
            uploadVotes.put("customerId", memberId);
            datas.add(uploadVotes);
        }
        requestDataMap.put("data", datas);
        comitVolumePresenter.reqeust(requestDataMap);
    }

    /**
     * Called by the back button and after a successful submit. Both presenters are unbound before
     * the activity finishes.
     */
    @Override
    protected void destoryData() {
        comitVolumePresenter.unBind();
        pollVoteDetaikPresenter.unBind();
        finish();
    }

    private class getInvestigationPresent implements DataCall<Result<List<InvestigationBean>>> {
        @Override
        public void onSuccess(Result<List<InvestigationBean>> data) {
            // Only the type "success" closes the screen; any other reply shows a failure toast and
            // keeps the answers so the user can submit again.
            if (data.getType().equals("success")) {
                ToastUtils.show("提交成功");
                destoryData();
            } else {
                ToastUtils.show("失败!");
            }
        }

        @Override
        public void onError(Throwable throwable) {
            ToastUtils.show(throwable.getMessage());
        }


    }

    private class pollVoteDetaikPresente implements DataCall<Result<InvestigationSerializableBean>> {
        @Override
        public void onSuccess(Result<InvestigationSerializableBean> data) {
            // Setup happens only when code is "0" and the list is non-null and non-empty. Otherwise
            // the server message is toasted.
            if ("0".equals(data.getCode()) && data.getData() != null && data.getData().getList() != null
                    && !data.getData().getList().isEmpty()) {
                votesListBean = data.getData().getList();
                // Arrays are sized to the question count, so every value indexs can take is a
                // valid index into each of them.
                contentArr = new String[votesListBean.size()];
                questionArr = new String[votesListBean.size()];
                voteArr = new String[votesListBean.size()];
                selectArr=new boolean[votesListBean.size()];
                for (int i = 0; i < data.getData().getList().size(); i++) {
                    voteArr[i] = data.getData().getList().get(i).getId();
                    // Choice items are flagged true; "question" items keep the default false, so
                    // they are sent with "answer".
                    if (!"question".equals(data.getData().getList().get(i).getVoteType())) {
                        selectArr[i] = true;
                    }
                }
                // indexs is still 0 here, so the first question is shown.
                initTopicData();
            } else {
                ToastUtils.show(data.getMessage());
            }

        }

        @Override
        public void onError(Throwable throwable) {
            ToastUtils.show(throwable.getMessage());
        }
    }
}
