/*
 * Lets a student attach one photo or video to a course step. The step arrives as an intent extra,
 * its reference items fill a three-column grid that opens a previewer, and a capture frame
 * launches the camera screen. The file that screen returns is uploaded through UpLoadFileTask, and
 * its server URL is then posted through ShiXunViewModel, whose observer marks the step uploaded
 * and rebuilds the own-capture card. While an upload runs, an overlay with an animated label
 * blocks previews and leaving the screen. On leaving, the step is handed back as result code 1
 * only after a successful post.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.mikephil.charting.utils.Fill;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonFileUploadBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonSxStepModel;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonXcTpDetailBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.Resource;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.postSubmitFile;
import com.garlazo.trainingbase.scjzzyjsxy.task.UpLoadFileTask;
import com.garlazo.trainingbase.scjzzyjsxy.utils.DisplayUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.FileUtils;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MediaFile;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SpaceItemAllDecoration;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SwipeBackActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SwipeBackLayout;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.ShiXunViewModel;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StuUpLoadActivity extends SwipeBackActivity implements SwipeBackLayout.OnFinshListener {
    @BindView(R.id.toolback)
    ImageView toolback;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    @BindView(R.id.uploadrecyle)
    RecyclerView uploadrecyle;
    @BindView(R.id.uploadrecylezuyuan)
    RecyclerView uploadrecylezuyuan;
    @BindView(R.id.uploadzhanwei)
    ImageView uploadzhanwei;
    @BindView(R.id.qiandaotp)
    ImageView qiandaotp;
    @BindView(R.id.qiandaotpbg)
    FrameLayout qiandaotpbg;
    @BindView(R.id.tpdelete)
    ImageView tpdelete;
    @BindView(R.id.uploadsczlayout)
    LinearLayout uploadsczlayout;
    @BindView(R.id.jztext)
    TextView jztext;
    /**
     * Every reference item of the step, in grid order; adapter positions index into this list.
     */
    List<GsonXcTpDetailBean.DATABean> yllist = new ArrayList<>();
    /**
     * Only the items of yllist whose URL is not empty, handed to the previewer; its positions
     * drift from yllist as soon as any item has no URL.
     */
    List<GsonXcTpDetailBean.DATABean> mtlist = new ArrayList<>();
    /**
     * Holds at most one entry, the student's own capture; when it is empty, tapping the capture
     * frame opens the camera instead of a preview.
     */
    List<GsonXcTpDetailBean.DATABean> mtminelist = new ArrayList<>();
    private JrkcAdapter jrkcAdapter;
    private JrkcAdapterZy jrkcAdapterzy;
    private ValueAnimator valueAnimator;// 上传中文字动画
    private ShiXunViewModel shiXunViewModel;
    /**
     * Set to 1 once the server accepts the upload post; back() returns a result only in that case.
     */
    private int isupload;
    private UpLoadFileTask upLoadFileTask ;
    /**
     * Local path of the last successfully uploaded file, which the observer copies into the step.
     */
    private String uploadurl;
    private String ID;
    private GsonSxStepModel.DATABean bean;
    /**
     * Sort position of the step, sent with the post and returned to the caller; it defaults to 1
     * when the extra is absent.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        baseSetContentView(R.layout.activity_stu_up_load);
        // Views must be bound before NotchScreenUtil and the grid setup below touch them.
        ButterKnife.bind(this);
        isupload=0;
        // The step arrives under the extra 'bean'; the observer changes this object and back()
        // returns it.
        bean = (GsonSxStepModel.DATABean) getIntent().getSerializableExtra("bean");
        ID = getIntent().getStringExtra("ID");
        index = getIntent().getIntExtra("index",1);
        upLoadFileTask = new UpLoadFileTask(this);
        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);
        initViewModel();
        // A completed swipe goes through onFinshed, which routes it to the guarded onBackPressed.
        layout.setOnFinshListener(this);
        jzrecylejrkczy();
        if (valueAnimator == null) {
            // Counts from 0 to 3 once a second and repeats until cancelled. With three dot
            // strings, the value 3 wraps by modulo to index 0, so the label shows '. ', '.. ',
            // '...', '. ' on each pass.
            valueAnimator = ValueAnimator.ofInt(0, 3).setDuration(1000);
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int currentValue = (int) animation.getAnimatedValue();
                    jztext.setText("上传中" + scoreText[currentValue % scoreText.length]);
                }
            });
        }
    }
    /**
     * Like any field initializer, this runs before onCreate, so the array is ready when the
     * animator listener first reads it.
     */
    private String  []  scoreText= { ". ", ".. ", "..." };
    private void initViewModel() {
        shiXunViewModel = new ViewModelProvider(this).get(ShiXunViewModel.class);
        // CODE 1 means the post succeeded: the step is marked uploaded and ANMC takes the returned
        // DATA. If a local upload path exists, the step's URL and media type are also replaced and
        // the own-capture card is rebuilt. Any other code shows the server MESSAGE in a toast for
        // 1000 ms.
        shiXunViewModel.getUploadInfo().observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> stringResource) {
                if (stringResource.CODE == 1) {
                    bean.setIsUpload(1);
                    bean.setANMC(stringResource.DATA);
                    if(uploadurl!=null&&!uploadurl.isEmpty()) {
                        bean.setUrl(uploadurl);
                        bean.setWaitUpType(shiXunViewModel.getBody().getWaitUpType());
                        getMinePriview();
                    }
                    isupload=1;
                } else {
                    customToast.show(stringResource.MESSAGE,1000);
                }

            }
        });
    }

    /**
     * 获取自己拍摄自己的卡片
     */
    private void getMinePriview() {
        // Clearing first keeps the list at a single entry however often this runs.
        mtminelist.clear();
        GsonXcTpDetailBean.DATABean databean = new GsonXcTpDetailBean.DATABean();
        databean.setImageUrl(bean.getUrl());
        databean.setMC("我的拍摄");
        // A waitUpType of 0 marks an image and 1 a video, the same mapping onActivityResult uses
        // for type; any other value leaves VIDEO as the new bean has it.
        if(bean.getWaitUpType() == 0){
            databean.setVIDEO(0);
        }else if(bean.getWaitUpType() == 1){
            databean.setVIDEO(1);
        }
        mtminelist.add(databean);
    }

    private void jzrecylejrkczy() {
        GridLayoutManager yllayoutManager = new GridLayoutManager(this, 3);
        uploadrecylezuyuan.setLayoutManager(yllayoutManager);
        int dp = DisplayUtil.diptopx(this, 3);
        // Three slots get 3 dp converted to pixels, and the second slot gets 10 dp.
        SpaceItemAllDecoration allDecoration = new SpaceItemAllDecoration(new int[]{dp, (int) Fill.dp2px(10), dp, dp});
        uploadrecylezuyuan.addItemDecoration(allDecoration);
        yllist.clear();
        mtlist.clear();
        // Without a bean both lists stay empty, so the grid shows no items and no title is set.
        if (bean != null) {
            titletext.setText(bean.getBT());
            // An existing own capture is shown in the capture frame and restored into mtminelist,
            // so tapping the frame previews it instead of opening the camera.
            if (bean.getUrl()!=null&&!bean.getUrl().isEmpty()) {
                getMinePriview();
                qiandaotp.setVisibility(View.VISIBLE);
                tpdelete.setVisibility(View.VISIBLE);
                Glide.with(this).load(bean.getUrl()).placeholder(R.mipmap.img_1stu_4uploadzw).into(qiandaotp);
            }
            for (GsonSxStepModel.DATABean.SCLBBean sclbBean : bean.getSCLB()) {
                GsonXcTpDetailBean.DATABean databean = new GsonXcTpDetailBean.DATABean();
                databean.setImageUrl(sclbBean.getUrl());
                databean.setMC(sclbBean.getMc());
                if(sclbBean.getWaitUpType() == 0){
                    databean.setVIDEO(0);
                }else if(sclbBean.getWaitUpType() == 1){
                    databean.setVIDEO(1);
                }
                yllist.add(databean);
                // Only items with a URL can be previewed, so these are the only ones added to the
                // previewer's list.
                if(sclbBean.getUrl()!=null&&!sclbBean.getUrl().isEmpty()){
                    mtlist.add(databean);
                }



            }
        }
        jrkcAdapterzy = new JrkcAdapterZy(yllist);
        uploadrecylezuyuan.setAdapter(jrkcAdapterzy);
        uploadrecylezuyuan.setNestedScrollingEnabled(false);
        jrkcAdapterzy.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored while the upload overlay is visible. Items with a null or empty
                // image URL are also ignored, because they have no entry in mtlist.
                if(uploadsczlayout!=null) {
                    if (uploadsczlayout.getVisibility() == View.GONE) {
                        if(yllist.get(position).getImageUrl()!=null&&!yllist.get(position).getImageUrl().isEmpty()) {
                            Intent intent = new Intent(StuUpLoadActivity.this, PreviewActivity.class);
                            intent.putExtra("list", (Serializable) mtlist);
                            intent.putExtra("index", getIndex(position));
                            startActivity(intent);
                            startActivityRight();
                        }
                    }
                }else {
                    if(yllist.get(position).getImageUrl()!=null&&!yllist.get(position).getImageUrl().isEmpty()) {
                        Intent intent = new Intent(StuUpLoadActivity.this, PreviewActivity.class);
                        intent.putExtra("list", (Serializable) mtlist);
                        intent.putExtra("index", getIndex(position));
                        startActivity(intent);
                        startActivityRight();
                    }
                }
            }
        });
    }
//根据预览项得到相对于集合中的index
    private int getIndex(int position) {
        // Matches by URL and keeps the last match, and returns 0 when nothing matches. For yllist
        // URLs [a, '', c] and mtlist [a, c], position 2 matches at i = 1, so the previewer opens
        // at index 1.
        GsonXcTpDetailBean.DATABean databean = yllist.get(position);
        int index = 0;
        for (int i = 0; i < mtlist.size(); i++) {
            if(databean!=null&&databean.getImageUrl().equals(mtlist.get(i).getImageUrl())){
                index =  i;
            }
        }
        return index;
    }

    @OnClick({R.id.toolback, R.id.qiandaotpbg, R.id.tpdelete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolback:
                // Goes through onBackPressed so the upload guard applies.
                onBackPressed();
                break;
            case R.id.qiandaotpbg:
                // With an own capture, it is previewed unless the upload overlay is showing;
                // otherwise the camera screen opens with request code 11, which onActivityResult
                // answers.
                if (mtminelist.size()>0){
                    if(uploadsczlayout!=null) {
                        if (uploadsczlayout.getVisibility() == View.GONE) {
                            Intent intent = new Intent(StuUpLoadActivity.this, PreviewMineActivity.class);
                            intent.putExtra("list", (Serializable) mtminelist);
                            intent.putExtra("index", 0);
                            startActivity(intent);
                            startActivityRight();
                        }
                    }else {
                        Intent intent = new Intent(StuUpLoadActivity.this, PreviewMineActivity.class);
                        intent.putExtra("list", (Serializable) mtminelist);
                        intent.putExtra("index", 0);
                        startActivity(intent);
                        startActivityRight();
                    }
                } else {
                    Intent intent = new Intent(this, StuCameraActivity.class);
                    startActivityForResult(intent,11);
                    startActivityRight();
                }
                break;
            case R.id.tpdelete:
                // Only the on-screen preview and mtminelist are reset, so the next tap on the
                // frame opens the camera again.
                Glide.with(this).load(R.mipmap.ic_1stu_2camera2).into(uploadzhanwei);
                tpdelete.setVisibility(View.INVISIBLE);
                qiandaotp.setVisibility(View.GONE);
                mtminelist.clear();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera screen answers with result code 11 and the file's URI as the string extra
        // 'path'. The upload starts only when both FileUtils lookups resolve that URI to a path.
        if(requestCode==11&&resultCode==11){
            Uri uri = Uri.parse(data.getStringExtra("path")) ;
                String filePathFromURI = FileUtils.getFilePathFromURI(this, uri);
                if(filePathFromURI!=null) {
                    String path = FileUtils.getPath(this, uri);
                    if (path != null) {
                        // From here until a listener callback, the overlay is shown, the dots
                        // animate, the frame ignores taps and stopMove is set to true; both
                        // callbacks set it back to false.
                        layout.stopMove(true);
                        uploadsczlayout.setVisibility(View.VISIBLE);
                        valueAnimator.start();
                        qiandaotpbg.setClickable(false);
                        File file = new File(path);
                            int type = 0;
                        // Videos are sent under the tag 'VideoRes' as type 1, and everything else
                        // under 'VideoImg' as type 0.
                        if (MediaFile.isVideoFileType(file.getAbsolutePath())) {
                            upLoadFileTask.reUpLoadFile(file, null,"VideoRes");
                            type = 1;
                        } else {
                            upLoadFileTask.reUpLoadFile(file, null, "VideoImg");
                             type = 0;
                        }
                        // Copied into an effectively final local because the anonymous listener
                        // below captures it.
                        int finalType = type;
                        upLoadFileTask.setUploadListener(new UpLoadFileTask.UploadListener() {
                            @Override
                            public void onUploadSuccess(GsonFileUploadBean bean) {
                                uploadsczlayout.setVisibility(View.GONE);
                                qiandaotpbg.setClickable(true);
                                qiandaotp.setVisibility(View.VISIBLE);
                                tpdelete.setVisibility(View.VISIBLE);
                                Glide.with(StuUpLoadActivity.this).load(path).into(qiandaotp);
                                // The preview and uploadurl use the local file path, while the
                                // post below carries the server URL taken from the response.
                                uploadurl = path;
                                valueAnimator.cancel();
                                layout.stopMove(false);
                                postSubmitFile submitFile = new postSubmitFile();
                                submitFile.setCourseId(ID);
                                submitFile.setSort(index);
                                submitFile.setStudentID(MyApplication.getUserInfo().getAccountID());
                                submitFile.setStepfile(bean.getData().getUrl());
                                submitFile.setStepName(StuUpLoadActivity.this.bean.getBT());
                                submitFile.setWaitUpType(finalType);
                                // The reply arrives in the observer set up by initViewModel.
                                shiXunViewModel.postUploadInfo(submitFile);
                            }

                            @Override
                            public void onUploadFail() {
                                qiandaotpbg.setClickable(true);
                                layout.stopMove(false);
                                uploadsczlayout.setVisibility(View.GONE);
                                tpdelete.setVisibility(View.GONE);
                                valueAnimator.cancel();
                            }
                        });
                }
          }

        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the overlay shows, the first back-key press returns false without reaching super,
        // so the superclass back handling does not run for it; repeats and other keys pass
        // through.
        if(uploadsczlayout != null && uploadsczlayout.getVisibility()==View.VISIBLE){
            if(keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getRepeatCount() == 0) {

                    return false;
                }
            }
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    public void onBackPressed() {
        //上传中不可以返回
        if(uploadsczlayout!=null) {
            if (uploadsczlayout.getVisibility() == View.GONE) {
                back();
            }
        }else {
            back();
        }
    }

    /**
     * Returns the step, now holding the new URL and upload flag, with its index as result code 1,
     * but only when a post succeeded. It calls super.onBackPressed directly so the upload guard is
     * not entered again.
     */
    private void back() {
        if(isupload==1) {
            Intent intent1 = new Intent();
            intent1.putExtra("bean",bean);
            intent1.putExtra("index",index);
            setResult(1,intent1);

        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The animator repeats forever; an upload still running at destroy would keep it going.
        valueAnimator.cancel();
    }

    @Override
    public void onFinshed() {
        // Routes a completed swipe through the same guard as the back button.
        super.onFinshed();
        onBackPressed();
    }

    /**
     * Binds rows of adapter_upload for plain strings by hiding the preview image and making the
     * delete icon invisible; the string itself is not read.
     */
    private class JrkcAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private List<String> list;

        public JrkcAdapter(List<String> list) {
            super(R.layout.adapter_upload, list);
            this.list = list;
        }

        @Override
        protected void convert(BaseViewHolder helper, String databean) {
            helper.getView(R.id.qiandaotp).setVisibility(View.GONE);
            helper.getView(R.id.tpdelete).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Binds one grid cell per reference item: the placeholder icon, the item's picture when it has
     * a URL, its name, and a visible preview with the delete icon hidden.
     */
    private class JrkcAdapterZy extends BaseQuickAdapter<GsonXcTpDetailBean.DATABean, BaseViewHolder> {

        private List<GsonXcTpDetailBean.DATABean> list;

        public JrkcAdapterZy(List<GsonXcTpDetailBean.DATABean> list) {
            super(R.layout.adapter_upload, list);
            this.list = list;
        }

        @Override
        protected void convert(BaseViewHolder helper, GsonXcTpDetailBean.DATABean databean) {
            LinearLayout uploadsczlayout = helper.getView(R.id.uploadsczlayout);
            ImageView uploadzhanwei = helper.getView(R.id.uploadzhanwei);
            TextView zymc = helper.getView(R.id.zymc);
            ImageView qiandaotp = helper.getView(R.id.qiandaotp);
            Glide.with(StuUpLoadActivity.this).load(R.mipmap.ic_1stu_2pic).into(uploadzhanwei);
            if(databean.getImageUrl()!=null&&!databean.getImageUrl().isEmpty()) {
                Glide.with(StuUpLoadActivity.this).load(databean.getImageUrl()).placeholder(R.mipmap.img_1stu_4uploadzw).into(qiandaotp);
            } else {
                // A reused row may still load or show the picture of the item it showed before.
                Glide.with(StuUpLoadActivity.this).clear(qiandaotp);
                qiandaotp.setImageDrawable(null);
            }
            zymc.setText(databean.getMC());
            // Rows at every adapter position except 2 have their overlay hidden; the row at
            // position 2 keeps whatever visibility its view already has.
            if (helper.getAdapterPosition()!=2){
                uploadsczlayout.setVisibility(View.GONE);
            }
            helper.getView(R.id.qiandaotp).setVisibility(View.VISIBLE);
            helper.getView(R.id.tpdelete).setVisibility(View.INVISIBLE);
        }
    }
}
