/*
 * Shows a sign-in list for the current user as a vertical RecyclerView with pull-to-refresh, using
 * the teacher request when the role ID is 1 and the student request otherwise. LoadData sets the
 * layout and binds the views, then registers the LiveData observer and sends the first request. It
 * then builds the adapter over the shared listhor list and wires the refresh listener. Each
 * successful result replaces the contents of listhor and notifies the adapter, since both read the
 * same list. Rows in state 1 or 2 open QianDaoActivity for a result, and a returned result code 1
 * reloads the list.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonTeachQdList;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.Resource;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SwipeBackActivity;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.CourseListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class QianDaoListActivity extends SwipeBackActivity {


    @BindView(R.id.recyle)
    RecyclerView recyle;


    private CourseListViewModel courseListViewModel;

    /**
     * The activity owns this list and passes it by reference to the adapter, so the observer must
     * refill this same object (clear, then addAll) rather than replace it, or the adapter would
     * keep showing the old rows.
     */
    private List<GsonTeachQdList.DATABean> listhor = new ArrayList<>();


    @BindView(R.id.home_smart)
    SmartRefreshLayout homeSmart;

    @BindView(R.id.toolback)
    ImageView toolback;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;

    private JianKongAdapter jrkcAdapter;

    /**
     * Stays 0 until the first pull-to-refresh sets it to 1; once it is 1, every later result,
     * whether success or failure, calls finishRefresh.
     */
    private int isshuaxin;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        // ButterKnife.bind looks up the annotated ids in the current view hierarchy, so the layout
        // has to be installed first.
        baseSetContentView(R.layout.activity_qian_dao_list);
        ButterKnife.bind(this);
        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);
        // The observer is registered before initrecyle creates the adapter; if a result arrives
        // earlier, the null check on jrkcAdapter skips the notify, and the adapter still sees the
        // filled list when it is built.
        initViewModel();
        initrecyle();
        initFresh();
    }

    private void initViewModel() {
        // The observer dismisses this loading dialog on both success and failure.
        cusTomDialog.show();
        courseListViewModel = new ViewModelProvider(this).get(CourseListViewModel.class);
        // Role 1 takes the teacher calls and every other role takes the student calls; initFresh
        // and onActivityResult repeat the same test, so all three must change together.
        if (MyApplication.getUserInfo().getRoleID() == 1){
            courseListViewModel.getTeachQdListInfo().observe(this, new Observer<Resource<List<GsonTeachQdList.DATABean>>>() {
                @Override
                public void onChanged(Resource<List<GsonTeachQdList.DATABean>> dataBeanResource) {
                    cusTomDialog.dismiss();
                    // CODE 1 counts as success; any other code shows MESSAGE in a toast for 1000
                    // and leaves the current rows in place.
                    if (dataBeanResource.CODE == 1) {
                        listhor.clear();
                        Log.v("this5", "dataBeanResource  " + dataBeanResource.DATA.size());
                        listhor.addAll(dataBeanResource.DATA);
                        if (jrkcAdapter != null) {
                            jrkcAdapter.notifyDataSetChanged();
                        }
                        if (isshuaxin == 1) {
                            homeSmart.finishRefresh();
                        }
                    } else {
                        customToast.show(dataBeanResource.MESSAGE, 1000);
                        if (isshuaxin == 1) {
                            homeSmart.finishRefresh();
                        }
                    }
                }
            });
            courseListViewModel.setTeachQdListInfo(MyApplication.getUserInfo().getAccountID());
        }else {
            courseListViewModel.getStuQdListInfo().observe(this, new Observer<Resource<List<GsonTeachQdList.DATABean>>>() {
                @Override
                public void onChanged(Resource<List<GsonTeachQdList.DATABean>> dataBeanResource) {
                    cusTomDialog.dismiss();
                    if (dataBeanResource.CODE == 1) {
                        listhor.clear();
                        Log.v("this5", "dataBeanResource  " + dataBeanResource.DATA.size());
                        listhor.addAll(dataBeanResource.DATA);
                        if (jrkcAdapter != null) {
                            jrkcAdapter.notifyDataSetChanged();
                        }
                        if (isshuaxin == 1) {
                            homeSmart.finishRefresh();
                        }
                    } else {
                        customToast.show(dataBeanResource.MESSAGE, 1000);
                        if (isshuaxin == 1) {
                            homeSmart.finishRefresh();
                        }
                    }
                }
            });
            courseListViewModel.setStuQdListInfo(MyApplication.getUserInfo().getAccountID());
        }

    }

    private void initFresh() {
        MyApplication.getInstance().initFresh(homeSmart, this);
        isshuaxin = 0;
        // A pull sends the same role-based request again; the observer from initViewModel handles
        // the reply, and isshuaxin tells it to end the refresh.
        homeSmart.setOnRefreshListener(refreshLayout -> {
            isshuaxin = 1;
            if (MyApplication.getUserInfo().getRoleID()==1){
                courseListViewModel.setTeachQdListInfo(MyApplication.getUserInfo().getAccountID());
            }else {
                courseListViewModel.setStuQdListInfo(MyApplication.getUserInfo().getAccountID());
            }
        });
    }

    @OnClick({R.id.toolback})
    public void onClick() {
        onBackPressed();
    }

    private void initrecyle() {
        LinearLayoutManager hmanager = new LinearLayoutManager(this);
        hmanager.setOrientation(RecyclerView.VERTICAL);
        recyle.setLayoutManager(hmanager);
        jrkcAdapter = new JianKongAdapter(listhor);
        recyle.setAdapter(jrkcAdapter);
        jrkcAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Only rows in state 1 or 2 respond to a tap; other states ignore it. Position i
                // indexes listhor directly, which works because the adapter holds the same list.
                if (listhor.get(i).getSignState() == 1 || listhor.get(i).getSignState() == 2) {
                    Intent intent = new Intent(QianDaoListActivity.this, QianDaoActivity.class);
                    // putExtra accepts the row bean here only because its class is Serializable or
                    // Parcelable; QianDaoActivity reads it back under the key "bean".
                    intent.putExtra("bean", listhor.get(i));
                    // Request code 1 is the one matched in onActivityResult.
                    startActivityForResult(intent, 1);
                    startActivityRight();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 for request 1 triggers a reload; a cancel (code 0) or any other code
        // keeps the rows already shown.
        if (requestCode == 1 && resultCode == 1) {
            if (MyApplication.getUserInfo().getRoleID() == 1){
                courseListViewModel.setTeachQdListInfo(MyApplication.getUserInfo().getAccountID());
            }else {
                courseListViewModel.setStuQdListInfo(MyApplication.getUserInfo().getAccountID());
            }
        }
    }

    private class JianKongAdapter extends BaseQuickAdapter<GsonTeachQdList.DATABean, BaseViewHolder> {

        private List<GsonTeachQdList.DATABean> list;


        public JianKongAdapter(List<GsonTeachQdList.DATABean> list) {
            super(R.layout.adapter_qiandaokecheng, list);
            this.list = list;
        }


        @Override
        protected void convert(@NonNull  BaseViewHolder helper, @NonNull  GsonTeachQdList.DATABean data) {

            TextView view = helper.getView(R.id.qiandaozt);
            helper.setText(R.id.kcmc, data.getCourseName());
            helper.setText(R.id.kssj, data.getBeginDate());
            view.getPaint().setFakeBoldText(true);
            // The qiandaozt background in the row layout must be a GradientDrawable, or this cast
            // throws. Every branch sets a colour, so recycled rows never keep an earlier row's
            // colour. mutate gives this row its own drawable state, which rows otherwise share.
            GradientDrawable myGrad = (GradientDrawable) view.getBackground().mutate();
            if (data.getSignState() == 0) {
                myGrad.setColor(getResources().getColor(R.color.teachcoursetjsq_gray));
                view.setBackground(myGrad);
                view.setText("未开始");

            } else if (data.getSignState() == 1) {
                myGrad.setColor(getResources().getColor(R.color.home_head_bg));
                view.setBackground(myGrad);
                view.setText("未签到");


            } else if (data.getSignState() == 2){
                myGrad.setColor(getResources().getColor(R.color.home_head_ci_normal));
                view.setBackground(myGrad);
                view.setText("已签到");
            }else {
                myGrad.setColor(getResources().getColor(R.color.teachcoursetjsq_gray));
                view.setBackground(myGrad);
                view.setText("已过期");
            }


        }
    }
}
