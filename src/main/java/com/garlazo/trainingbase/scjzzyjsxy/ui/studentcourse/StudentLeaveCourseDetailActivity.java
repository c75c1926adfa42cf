/*
 * Shows one course's leave details from the Intent's "bean" extra and lets the student attach a
 * photo and a written reason, then submit a leave request. The photo comes from StuCameraActivity,
 * and its returned path is uploaded through UpLoadFileTask. Only a successful upload sets the url
 * that submission requires. Submitting builds a PostStudentLeaveModel from the bean and the
 * logged-in user and passes it to MessageViewModel, whose observed reply opens a result dialog.
 * While an upload runs, the photo area, the reason field and back navigation are all blocked.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.garlazo.trainingbase.scjzzyjsxy.R;
import com.garlazo.trainingbase.scjzzyjsxy.db.model.UserInfo;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonFileUploadBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonStudentLeaveBean;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.PostStudentLeaveModel;
import com.garlazo.trainingbase.scjzzyjsxy.task.UpLoadFileTask;
import com.garlazo.trainingbase.scjzzyjsxy.utils.FileUtils;
import com.garlazo.trainingbase.scjzzyjsxy.utils.MyApplication;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NotchScreenUtil;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SwipeBackActivity;
import com.garlazo.trainingbase.scjzzyjsxy.utils.keyboard.PreventKeyboardBlockUtil;
import com.garlazo.trainingbase.scjzzyjsxy.viewmodel.MessageViewModel;

import java.io.File;

public class StudentLeaveCourseDetailActivity extends SwipeBackActivity {
    @BindView(R.id.toolback)
    ImageView toolback;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    @BindView(R.id.coursetext)
    EditText coursetext;
    @BindView(R.id.coursetextsl)
    TextView coursetextsl;
    @BindView(R.id.coursetjbtn)
    Button coursetjbtn;
    @BindView(R.id.detailkcmc)
    TextView detailkcmc;
    @BindView(R.id.detailkssj)
    TextView detailkssj;
    @BindView(R.id.detailjssj)
    TextView detailjssj;
    @BindView(R.id.detailjdmc)
    TextView detailjdmc;
    @BindView(R.id.detailbanji)
    TextView detailbanji;
    @BindView(R.id.detailkcbz)
    TextView detailkcbz;
    @BindView(R.id.uploadzhanwei)
    ImageView uploadzhanwei;
    @BindView(R.id.qiandaotp)
    ImageView qiandaotp;
    @BindView(R.id.qiandaotpbg)
    FrameLayout qiandaotpbg;
    @BindView(R.id.jztext)
    TextView jztext;
    @BindView(R.id.uploadsczlayout)
    LinearLayout uploadsczlayout;
    private final static int CAMERA_REQUEST_CODE = 2;
    private ValueAnimator valueAnimator;
    /**
     * Dot suffixes for the uploading label, indexed by the animator's value modulo their count of
     * 3.
     */
    private String[] scoreText = {". ", ".. ", "..."};
    /**
     * Course read from the "bean" extra. If it is null, initData fills nothing. On a successful
     * submit it is changed and handed back to the caller.
     */
    private GsonStudentLeaveBean.DATABean.CourseListBean listBean;
    private MessageViewModel messageViewModel;
    private UpLoadFileTask upLoadFileTask;
    /**
     * Server url of the uploaded photo. It stays empty until onUploadSuccess sets it, and onClick
     * refuses to submit while it is null or empty.
     */
    private String url = "";
    private File file2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        // The layout must be set and bound before any @BindView field below is touched.
        baseSetContentView(R.layout.activity_leave_course_detail);
        ButterKnife.bind(this);
        // Stays hidden until a stored photo or a freshly uploaded one exists.
        qiandaotp.setVisibility(View.GONE);
        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);
        listBean = (GsonStudentLeaveBean.DATABean.CourseListBean) getIntent().getSerializableExtra("bean");
        upLoadFileTask = new UpLoadFileTask(this);
        if (valueAnimator == null) {
            // ofInt(0, 3) runs through the values 0 to 3 each second. The value 3 gives 3 % 3 = 0,
            // so the label cycles through one, two and three dots and never indexes past
            // scoreText.
            valueAnimator = ValueAnimator.ofInt(0, 3).setDuration(1000);
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimator.addUpdateListener(animation -> {
                Integer val = (Integer) animation.getAnimatedValue();
                jztext.setText("上传中" + scoreText[val % scoreText.length]);
            });
        }
        // initEdit runs before initData, so a prefilled audit remark already updates the character
        // counter.
        initEdit();
        initData();
        initViewModel();
    }

    private void initViewModel() {
        messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        // Each reply closes the progress dialog that onClick opened and shows the result. show
        // treats CODE 1 as success.
        messageViewModel.getStuSubmitInfo().observe(this, listResource -> {
            cusTomDialog.dismiss();
            show(listResource.MESSAGE, listResource.CODE);
        });
    }


    private void initData() {
        if (listBean != null) {
            detailkcmc.setText(listBean.getName());
            detailbanji.setText(listBean.getTeacherName());
            detailjdmc.setText(listBean.getWorkplaceName());
            detailkssj.setText(listBean.getBeginDate());
            detailjssj.setText(listBean.getEndDate());
            detailkcbz.setText(listBean.getRemark());
            coursetjbtn.setClickable(true);
            coursetext.setEnabled(true);

            // A non-empty stored image is shown at once, while the placeholder covers the time it
            // takes to load.
            if (listBean.getLeaveImage() != null && !listBean.getLeaveImage().isEmpty()) {
                qiandaotp.setVisibility(View.VISIBLE);
                Glide.with(this).load(listBean.getLeaveImage()).placeholder(R.mipmap.img_1stu_4uploadzw).into(qiandaotp);
            }
            if (listBean.getAuditRemark() != null && !listBean.getAuditRemark().isEmpty()) {
                coursetext.setText(listBean.getAuditRemark());
            }

            // A positive change state locks the form: the button turns grey and cannot be clicked,
            // the reason field is disabled and the photo area no longer opens the camera. A state
            // of zero or less keeps everything editable.
            if (listBean.getChangeState() > 0) {
                NotchScreenUtil.changeCpBtnStokeViewColor(this, coursetjbtn, getResources().getColor(R.color.teachcoursetjsq_gray));
                coursetjbtn.setClickable(false);
                coursetext.setEnabled(false);
                qiandaotpbg.setClickable(false);
            } else {
                NotchScreenUtil.changeCpBtnStokeViewColor(this, coursetjbtn, getResources().getColor(R.color.home_head_bg));
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on resume and removed on pause, so the keyboard helper is active only while
        // this screen is in front.
        PreventKeyboardBlockUtil.getInstance(this).setBtnView(coursetjbtn).register();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PreventKeyboardBlockUtil.getInstance(this).unRegister();
    }

    private void initEdit() {
        coursetext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length, for example 12 characters gives "12/100". It only
                // reports the count and does not enforce the limit.
                String text = s.length() + "/100";
                coursetextsl.setText(text);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Builds a centred result dialog. type 1 uses the success icon and title, and any other value
     * uses the failure ones. Only on success does confirming return data to the caller.
     */
    public void show(String msg, int type) {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_qiandao, null);
        TextView tv_confirm = view.findViewById(R.id.dialog_sure);
        TextView dialogtitle = view.findViewById(R.id.dialogtitle);
        TextView txqdnr = view.findViewById(R.id.dialognr);
        ImageView qiandaoiv = view.findViewById(R.id.qiandaoiv);
        txqdnr.setText(msg);
        // The success dialog cannot be closed by touching outside it or by pressing back, so the
        // only way out is the confirm button, which returns the result. A failure dialog can be
        // dismissed freely.
        if (type == 1) {
            Glide.with(this).load(R.mipmap.img_1stu_tc_correct).into(qiandaoiv);
            dialogtitle.setText("提交成功");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        } else {
            Glide.with(this).load(R.mipmap.img_1stu_tc_error).into(qiandaoiv);
            dialogtitle.setText("提交失败");
        }
        tv_confirm.setText("确认");

        dialogtitle.getPaint().setFakeBoldText(true);
        tv_confirm.getPaint().setFakeBoldText(true);
        tv_confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (type == 1) {
                Intent intent = new Intent();
                // The bean takes the submitted reason and url and a change state of 1, so the
                // caller gets it back locked. onBackPressed then finishes, because no upload
                // overlay is visible at this point.
                listBean.setAuditRemark(coursetext.getText().toString());
                listBean.setLeaveImage(url);
                listBean.setChangeState(1);
                intent.putExtra("bean", listBean);
                setResult(1, intent);
                onBackPressed();
            }
        });
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Width is about three quarters of the screen, for example 1080 px × 0.74666667 ≈ 806 px.
        p.width = (int) (d.getWidth() * 0.74666667f);
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down outside the focused EditText the keyboard is hidden. The event is
        // still passed on through super in every case.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * on-screen bounds. For any other focus, including null, it returns false.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The bounds check is strict. For a field at left 40 and width 600, right is 640, so
            // rawX 650 counts as outside, and so does a touch exactly on an edge.
            return !(event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom);
        }
        return false;
    }

    @OnClick({R.id.toolback, R.id.coursetjbtn, R.id.qiandaotpbg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolback:
                onBackPressed();
                break;
            case R.id.coursetjbtn:
                // The photo is checked before the reason, so a form missing both only reports the
                // missing photo.
                if (url == null || url.isEmpty()) {
                    customToast.show("请先拍照上传！", 1000);
                } else if (coursetext.getText().toString().isEmpty()) {
                    customToast.show("请填写请假理由", 1000);
                } else {
                    cusTomDialog.show();
                    UserInfo stu = MyApplication.getUserInfo();
                    PostStudentLeaveModel postStudentLeaveModel = new PostStudentLeaveModel();
                    postStudentLeaveModel.setLeaveImage(url);
                    postStudentLeaveModel.setAuditRemark(coursetext.getText().toString());
                    postStudentLeaveModel.setClassName(listBean.getClassName());
                    postStudentLeaveModel.setClassId(listBean.getClassId());
                    postStudentLeaveModel.setCourseId(listBean.getCourseId());
                    postStudentLeaveModel.setName(listBean.getName());
                    postStudentLeaveModel.setTeacherName(listBean.getTeacherName());
                    postStudentLeaveModel.setTeacherId(listBean.getTeacherId());
                    postStudentLeaveModel.setPlaceId(listBean.getPlaceId());
                    postStudentLeaveModel.setWorkplaceName(listBean.getWorkplaceName());
                    // The bean's ID is sent as the minor course id, next to its separate courseId.
                    postStudentLeaveModel.setMinorCourseId(listBean.getID());
                    postStudentLeaveModel.setStudentId(stu.getAccountID());
                    postStudentLeaveModel.setStudentName(stu.getCnName());
                    messageViewModel.setStuSubmit(postStudentLeaveModel);
                }
                break;
            case R.id.qiandaotpbg:
                requestCall();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.v("this4","onActivityResult  "+requestCode);
        // Both the request code and the result code must be 11. Any other return from the camera
        // screen is ignored.
        if (requestCode == 11 && resultCode == 11) {
            Uri uri = Uri.parse(data.getStringExtra("path"));
            // Both path helpers must resolve the uri. If either returns null, no upload starts and
            // the UI stays unlocked.
            if (FileUtils.getFilePathFromURI(this, uri) != null) {
                String path = FileUtils.getPath(this, uri);
                if (path != null) {
                    // Until a callback arrives, the inputs are locked, the overlay and animator
                    // show progress, and the visible overlay makes onBackPressed ignore back
                    // presses.
                    layout.stopMove(true);
                    uploadsczlayout.setVisibility(View.VISIBLE);
                    valueAnimator.start();
                    qiandaotpbg.setClickable(false);
                    coursetext.setEnabled(false);
                    File file = new File(path);
                    upLoadFileTask.reUpLoadFile(file, null, "VideoImg");
                    upLoadFileTask.setUploadListener(new UpLoadFileTask.UploadListener() {
                        @Override
                        public void onUploadSuccess(GsonFileUploadBean gsonFileUploadBean) {
                            // Success restores the inputs and stores the new url, which enables
                            // submission and replaces the shown photo.
                            qiandaotpbg.setClickable(true);
                            coursetext.setEnabled(true);
                            uploadsczlayout.setVisibility(View.GONE);
                            qiandaotp.setVisibility(View.VISIBLE);
                            url = gsonFileUploadBean.getData().getUrl();
                            valueAnimator.cancel();
                            layout.stopMove(false);
                            Glide.with(StudentLeaveCourseDetailActivity.this).load(url).placeholder(R.mipmap.img_1stu_4uploadzw).into(qiandaotp);
                        }

                        @Override
                        public void onUploadFail() {
                            // Failure restores the inputs and stops the animation, but leaves url
                            // unchanged, so any earlier uploaded photo is still the one that gets
                            // submitted.
                            coursetext.setEnabled(true);
                            qiandaotpbg.setClickable(true);
                            layout.stopMove(false);
                            uploadsczlayout.setVisibility(View.GONE);
                            valueAnimator.cancel();
                        }
                    });
                }
            }
        }
    }

    public void requestCall() {
        Intent intent = new Intent(this, StuCameraActivity.class);
        // The leave flag goes to the camera screen, and request code 11 must match the check in
        // onActivityResult.
        intent.putExtra("leave", 1);
        startActivityForResult(intent, 11);
        startActivityRight();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Block the back key while an upload is in progress
        if (uploadsczlayout != null && uploadsczlayout.getVisibility() == View.VISIBLE
                && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Only the first press is caught here. Repeated key events, with a repeat count above
            // 0, fall through to super.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // While the upload overlay is visible, back does nothing. When it is gone, or the view is
        // unbound, the default behaviour applies.
        if (uploadsczlayout != null) {
            if (uploadsczlayout.getVisibility() == View.GONE) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }
}
