/*
 * Lists the sections of one practical course and launches the practical itself. LoadData reads
 * "title", "zt" and "id" from the intent and sets the button text from zt. It then registers the
 * list observer, fires the first request, and sets up pull-to-refresh and the RecyclerView. The
 * observer refills sxlist in place, and that list is the one the adapter holds; its null check
 * covers a result that arrives before initrecyle has created the adapter. onActivityResult moves
 * zt forward from the detail screen's result and sets the shared DanLiBean refresh flags.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonSxLbBean;
import com.garlazo.trainingbase.scjzzyjsxy.utils.DanLiBean;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SwipeBackActivity;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.ShiXunViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Overview of a practical course: loads the course's items by "id" (LX 1 a heading and its text,
 * LX 2 the group members) under the title "title"; the bottom button follows the course state "zt"
 * and opens StudentCourseDetailActivity to do the practical. When that returns result 1 (steps done)
 * or 2 (submitted), the overview reloads and the course list and the student home refresh.
 */
public class StudentCourseActivity extends SwipeBackActivity {

    /**
     * 分项类型（GsonSxLbBean.DATABean 的 LX）。
     */
    private static final int LX_NR = 1;
    /**
     * These values are the view types registered in SxLbAdapter; both use the same layout, so only
     * convert tells them apart.
     */
    private static final int LX_CY = 2;

    @BindView(R.id.toolback)
    ImageView toolback;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    @BindView(R.id.home_smart)
    SmartRefreshLayout homeSmart;
    @BindView(R.id.studentcourserecyle)
    RecyclerView studentcourserecyle;
    @BindView(R.id.studentcoursebtn)
    Button studentcoursebtn;

    private ShiXunViewModel shiXunViewModel;
    /**
     * Shared with the adapter. It is cleared and refilled but never replaced, so the adapter keeps
     * seeing the current rows.
     */
    private List<GsonSxLbBean.DATABean> sxlist = new ArrayList<>();
    private SxLbAdapter adapter;
    private String ID;
    private String title;
    /**
     * 课程状态：0、1 未开始，2 进行中，3 已完成。
     */
    private int zt;
    /**
     * Set to 1 once a pull-to-refresh starts so the observer ends the refresh animation. It is not
     * reset, so after the first pull every later result also calls finishRefresh.
     */
    private int isshuaxin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        baseSetContentView(R.layout.activity_student_course);
        ButterKnife.bind(this);
        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);
        title = getIntent().getStringExtra("title");
        // A missing "zt" extra defaults to 0, which counts as not started.
        zt = getIntent().getIntExtra("zt", 0);
        ID = getIntent().getStringExtra("id");
        titletext.setText(title);
        setBtnText();
        initViewModel();
        initFresh();
        initrecyle();
    }

    private void setBtnText() {
        // Any zt outside 0 to 2, such as 3, falls through to the last branch.
        if (zt == 0 || zt == 1) {
            studentcoursebtn.setText("开始实训");
        } else if (zt == 2) {
            studentcoursebtn.setText("继续实训");
        } else {
            studentcoursebtn.setText("查看实训");
        }
    }

    private void initFresh() {
        MyApplication.getInstance().initFresh(homeSmart, this);
        isshuaxin = 0;
        homeSmart.setOnRefreshListener(refreshLayout -> {
            isshuaxin = 1;
            // Reloads with the same account and course id as the first load.
            shiXunViewModel.setSxListInfo(MyApplication.getUserInfo().getAccountID(), ID);
        });
    }

    private void initViewModel() {
        // Shown before the first request; the observer dismisses it for both success and failure.
        cusTomDialog.show();
        shiXunViewModel = new ViewModelProvider(this).get(ShiXunViewModel.class);
        shiXunViewModel.getSxListInfo().observe(this, resource -> {
            cusTomDialog.dismiss();
            if (resource.CODE == 1) {
                sxlist.clear();
                // A successful result with null DATA leaves an empty list instead of keeping stale
                // rows.
                if (resource.DATA != null) {
                    sxlist.addAll(resource.DATA);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else {
                customToast.show(resource.MESSAGE, 1000);
            }
            if (isshuaxin == 1) {
                homeSmart.finishRefresh();
            }
        });
        shiXunViewModel.setSxListInfo(MyApplication.getUserInfo().getAccountID(), ID);
    }

    private void initrecyle() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        studentcourserecyle.setLayoutManager(linearLayoutManager);
        adapter = new SxLbAdapter(sxlist);
        studentcourserecyle.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1：做过实训步骤；2：已提交实训
        if (requestCode == 1 && (resultCode == 1 || resultCode == 2)) {
            // zt only moves forward. For example, zt 0 with result 1 becomes 2; zt 3 with result 1
            // stays 3 because 3 is not below 2; result 2 gives 3 from any state.
            if (resultCode == 2) {
                zt = 3;
            } else if (zt < 2) {
                zt = 2;
            }
            setBtnText();
            cusTomDialog.show();
            shiXunViewModel.setSxListInfo(MyApplication.getUserInfo().getAccountID(), ID);
            // Raises the shared singleton's flags so the course list and the student home know to
            // reload.
            DanLiBean.getInstance().setKechengsx(1);
            DanLiBean.getInstance().setHomesx(1);
        }
    }

    @OnClick({R.id.toolback, R.id.studentcoursebtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolback:
                onBackPressed();
                break;
            case R.id.studentcoursebtn:
                Intent intent = new Intent(StudentCourseActivity.this, StudentCourseDetailActivity.class);
                intent.putExtra("id", ID);
                intent.putExtra("mc", title);
                // Request code 1 matches the check in onActivityResult.
                startActivityForResult(intent, 1);
                startActivityRight();
                break;
        }
    }

    /**
     * LX 1：标题 MC 加最多五对 BTn/NRn；LX 2：标题 MC 加成员 CYLB（SF 为组长）。
     * SFZD 为 1 时标题可点开/收起，ZDOFF 为 0 时默认展开。
     */
    private class SxLbAdapter extends BaseMultiItemQuickAdapter<GsonSxLbBean.DATABean, BaseViewHolder> {

        public SxLbAdapter(List<GsonSxLbBean.DATABean> data) {
            super(data);
            addItemType(LX_NR, R.layout.adapter_studentcourse);
            addItemType(LX_CY, R.layout.adapter_studentcourse);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, GsonSxLbBean.DATABean item) {
            helper.setText(R.id.sxlbmc, item.getMC());
            StringBuilder nr = new StringBuilder();
            // The branch depends on the holder's view type: LX_NR takes the heading/text pairs,
            // and any other type takes the member list.
            if (helper.getItemViewType() == LX_NR) {
                String[][] pairs = {{item.getBT1(), item.getNR1()}, {item.getBT2(), item.getNR2()},
                        {item.getBT3(), item.getNR3()}, {item.getBT4(), item.getNR4()}, {item.getBT5(), item.getNR5()}};
                for (String[] pair : pairs) {
                    // Pairs with a null or empty title are skipped, and a null content prints as
                    // empty. For example, titles "A" and "" with contents "x" and "y" give the
                    // single line "A：x".
                    if (pair[0] != null && !pair[0].isEmpty()) {
                        if (nr.length() > 0) nr.append("\n");
                        nr.append(pair[0]).append("：").append(pair[1] == null ? "" : pair[1]);
                    }
                }
            } else if (item.getCYLB() != null) {
                for (GsonSxLbBean.DATABean.CYLBBean cy : item.getCYLB()) {
                    // Members are joined with "、"; for example, a leader A and a member B give
                    // "A（组长）、B".
                    if (nr.length() > 0) nr.append("、");
                    nr.append(cy.getMC());
                    if (cy.isSF()) nr.append("（组长）");
                }
            }
            helper.setText(R.id.sxlbnr, nr.toString());

            // 折叠只改视图，下次绑定按 ZDOFF 重置
            LinearLayout headlayout = helper.getView(R.id.sxlbheadlayout);
            CheckBox checkBox = helper.getView(R.id.sxlbbox);
            TextView content = helper.getView(R.id.sxlbnr);
            // The box does not react to taps itself; taps go through the header, so the box and
            // the content stay in step.
            checkBox.setClickable(false);
            checkBox.setVisibility(item.getSFZD() == 0 ? View.GONE : View.VISIBLE);
            // 不可折叠的分项总是展开
            boolean open = item.getSFZD() == 0 || item.getZDOFF() == 0;
            // For example, SFZD 1 with ZDOFF 1 starts collapsed with the box unchecked, while SFZD
            // 1 with ZDOFF 0 starts open.
            checkBox.setChecked(open);
            content.setVisibility(open ? View.VISIBLE : View.GONE);
            // Holders are reused, so the listener is set again on every bind with the current
            // item's SFZD.
            headlayout.setOnClickListener(v -> {
                if (item.getSFZD() != 0) {
                    checkBox.setChecked(!checkBox.isChecked());
                    content.setVisibility(checkBox.isChecked() ? View.VISIBLE : View.GONE);
                }
            });
        }
    }
}
