/*
 * Declares the server's HTTP endpoints as a Retrofit interface, so a Retrofit instance generates
 * the implementation and callers never build requests by hand. Each method maps a relative path,
 * resolved against that instance's base URL, to one request. Its @Query arguments become URL
 * parameters, and its @Body object is serialized by the registered converter. Three return shapes
 * are used: an RxJava Observable for the upload, a raw Call for login, and LiveData wrapping a
 * generic Result for everything else, so the creating Retrofit must have call adapters for both
 * Observable and LiveData. The interface holds no state.
 */
package com.garlazo.trainingbase.scjzzyjsxy.net.service;

import androidx.lifecycle.LiveData;

import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonAdminMessage;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonClBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonCourseStuListBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonCouseListBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonDetailListBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonFileUploadBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonHomeAdminBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonJkDetailBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonManyDayListBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonMonitBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonPracticalModel;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonQrCodeBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonSheBeiListBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonSheBeiSyBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonSheBeiUseBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonStudentHomeBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonStudentLeaveBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonSxLbBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonSxStepModel;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonTeachMessageBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonTeachModel;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonTeachQdList;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonYouKeBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonZiYuanHomeBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonZyClassGroup;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonZyDetailBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.Result;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.PostLoginModel;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.PostMessageOkBean;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.PostQdModel;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.PostScanBind;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.PostSheBeiSqModel;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.PostStudentLeaveModel;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.PostTeachSubmitModel;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.PostZySearchModel;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.postQrcodeModel;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.postSubmitFile;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UserService {
    @Multipart
    @POST("api/Uploader/FileUploader")
    Observable<GsonFileUploadBean> upload(@Part MultipartBody.Part file ,
                                          @Part MultipartBody.Part path);

    /**
     * Returns the unparsed ResponseBody, so the caller must read and close it and decode the login
     * reply itself. As a Call, nothing is sent until execute or enqueue, and one Call can run only
     * once unless it is cloned.
     */
    @POST("api/v1/Account/Login")
    Call<ResponseBody> loginUserInfo(@Body PostLoginModel postLoginModel);

    @GET("api/v1/Home/Admin")
    LiveData<Result<GsonHomeAdminBean.DATABean>> getHomeAdmin(@Query("AccountID") String accountID);

    @GET("api/v1/Home/Teacher")
    LiveData<Result<GsonTeachModel.DATABean>> getHomeTeach(@Query("AccountID") String accountID);

    @GET("api/v1/Home/Student")
    LiveData<Result<GsonStudentHomeBean.DATABean>> getHomeStudent(@Query("AccountID") String accountID);

    /**
     * The element type is a bean nested inside the teacher home model, so each leave entry is
     * parsed with the same structure the teacher home response uses for its own leave lists.
     */
    @GET("api/v1/Home/LeaveList")
    LiveData<Result<List<GsonTeachModel.DATABean.WeeklyCourseListBean.LeaveStudentListBean>>> getHomeLeaveList(@Query("MinorCourseId") String MinorCourseId);

    /**
     * Takes no arguments, so the path alone selects the data, unlike the other home endpoints,
     * which are keyed by account.
     */
    @GET("api/v1/Home/Guest")
    LiveData<Result<GsonYouKeBean.DATABean>> getYoukeStudent();


    @GET("api/v1/Message/Admin")
    LiveData<Result<List<GsonAdminMessage.DATABean>>> getMessage(@Query("AccountID") String accountID);

    @GET("api/SignIn/Student/list")
    LiveData<Result<List<GsonTeachQdList.DATABean>>> getStuQdList(@Query("AccountID") String AccountID);

    /**
     * The student and teacher variants post the same PostQdModel body type and differ only in
     * path; the Result payload is parsed as a plain String.
     */
    @POST("api/SignIn/Student")
    LiveData<Result<String>> postStuQd(@Body PostQdModel submitFinish);

    @GET("api/SignIn/Teacher/list")
    LiveData<Result<List<GsonTeachQdList.DATABean>>> getTeachQdList(@Query("AccountID") String AccountID);

    @POST("api/SignIn/Teacher")
    LiveData<Result<String>> postTeachQd(@Body PostQdModel submitFinish);


    @GET("api/v1/DeviceUse/HomeData")
    LiveData<Result<List<GsonSheBeiSyBean.DATABean>>> getDevice(@Query("AccountID") String AccountID);

    @POST("api/v1/DeviceUse/AddRequest")
    LiveData<Result<String>> postSheBei(@Body PostSheBeiSqModel submitFinish);

    @GET("api/v1/DeviceUse/DeviceTypeList")
    LiveData<Result<List<GsonSheBeiListBean.DATABean>>> getDeviceList();

    @GET("api/v1/Monitoring/GetList")
    LiveData<Result<List<GsonMonitBean.DATABean>>> getMonit();

    /**
     * Keyed by DeviceID, whereas CloseStream below is keyed by StreamID, so opening and closing a
     * stream use different identifiers.
     */
    @GET("api/v1/Monitoring/GetPullStream")
    LiveData<Result<GsonJkDetailBean.DATABean>> getMonitDetail(@Query("DeviceID") String DeviceID);

    @GET("api/v1/Monitoring/CloseStream")
    LiveData<Result<String>> getCloseStream(@Query("StreamID") String StreamID);

    @GET("api/v1/Resource/ClassGroup")
    LiveData<Result<List<GsonZyClassGroup.DATABean>>> getZyGroupList();

    @GET("api/v1/Resource/Detail")
    LiveData<Result<GsonZyDetailBean.DATABean>> getZyDetail(@Query("ResID") String ResID);

    @GET("api/v1/Resource/DetailList")
    LiveData<Result<List<GsonDetailListBean.DATABean>>> getZyDetailList(@Query("ResSmallTypeID") String ResSmallTypeID);

    @GET("api/v1/Course/Student/List")
    LiveData<Result<List<GsonCourseStuListBean.DATABean>>> getCourseStuList(@Query("AccountID") String AccountID);

    @POST("api/v1/Message/Student/LeaveCourseSubmit")
    LiveData<Result<String>> postStuLeaveSub(@Body PostStudentLeaveModel submit);

    @GET("api/v1/Course/Student/ManyDayList")
    LiveData<Result<List<GsonStudentLeaveBean.DATABean>>> getStuManyDayList(@Query("AccountID") String AccountID);

    @GET("api/v1/Message/Leave/Student")
    LiveData<Result<List<GsonAdminMessage.DATABean>>> getStudentMessage(@Query("AccountID") String AccountID);

    @POST("api/v1/Message/Tearcher/ChangeCourseSubmit")
    LiveData<Result<String>> postTeachSub(@Body PostTeachSubmitModel submitFinish);

    /**
     * Ok and Fail take the same PostMessageOkBean body type, and only the path, ending in Ok or
     * Fail, tells the two requests apart.
     */
    @POST("api/v1/Message/Admin/ChangeCourseAudit/Ok")
    LiveData<Result<String>> postMessageOk(@Body PostMessageOkBean submitFinish);

    @POST("api/v1/Message/Admin/ChangeCourseAudit/Fail")
    LiveData<Result<String>> postMessageFail(@Body PostMessageOkBean submitFinish);

    @GET("api/v1/Message/Teacher")
    LiveData<Result<GsonTeachMessageBean.DATABean>> getTeachMessage(@Query("AccountID") String AccountID);

    /**
     * Issued as a GET with three query parameters, whatever the method name says. RoleID and MsgBs
     * are primitive ints, so they can never be null and are always appended as decimal text; for
     * example, 2 becomes RoleID=2.
     */
    @GET("api/v1/Message/SetReadState")
    LiveData<Result<String>> postReadState(@Query("MessageID")String MessageID,@Query("RoleID")int RoleID,@Query("MsgBs")int MsgBs);


    @GET("api/v1/DeviceUse/RequestInfo")
    LiveData<Result<GsonSheBeiUseBean.DATABean>> getDeviceDetail(@Query("RequestID") String RequestID);

    /**
     * The three RequestID calls around ScanBind are plain GETs with a single query parameter,
     * while ScanBind itself needs a posted body.
     */
    @GET("api/v1/DeviceUse/FinalBind")
    LiveData<Result<String>> getFinalBind(@Query("RequestID") String RequestID);

    /**
     * Unlike the other posts, which return a String, this one parses its reply into a single
     * device-list entry of the device-use detail bean.
     */
    @POST("api/v1/DeviceUse/ScanBind")
    LiveData<Result<GsonSheBeiUseBean.DATABean.DeviceListBean>> PostScanBind(@Body PostScanBind submitFinish);

    @GET("api/v1/DeviceUse/ReturnRequest")
    LiveData<Result<String>> getDeviceGuiHuan(@Query("RequestID")String RequestID);

    @GET("api/v1/Course/Teacher/ManyDayList")
    LiveData<Result<List<GsonManyDayListBean.DATABean>>> getManyDayList(@Query("AccountID") String AccountID);

    @GET("api/v1/Course/Teacher/List")
    LiveData<Result<List<GsonCouseListBean.DATABean>>> getCourseList(@Query("AccountID") String AccountID);

    @GET("api/v1/Resource/SmallTypeList")
    LiveData<Result<List<GsonZiYuanHomeBean.DATABean.ResSmallTypeListBean>>> getZySyFl(@Query("ResTypeID")String ResTypeID);

    @GET("api/v1/Resource/TypeGroupList")
    LiveData<Result<GsonZiYuanHomeBean.DATABean>> getZySy();

    @POST("api/v1/Resource/Search")
    LiveData<Result<List<GsonDetailListBean.DATABean>>> postZySySxList(@Body PostZySearchModel postZySearchModel);

    @GET("api/v1/Practical/PracticalList")
    LiveData<Result<List<GsonPracticalModel.DATABean>>> getPracticalList(@Query("studentID") String studentID);

    /**
     * The practical endpoints from here on pass lowercase studentID and courseId names, which
     * Retrofit sends exactly as written, unlike the capitalised AccountID used above.
     */
    @GET("api/v1/Practical/TypeList")
    LiveData<Result<List<GsonSxLbBean.DATABean>>> getPracticalTypeList(@Query("studentID") String studentID, @Query("courseId") String courseId);

    @GET("api/v1/Practical/PracticalStepList")
    LiveData<Result<List<GsonSxStepModel.DATABean>>> getPracticalStepList(@Query("studentID") String studentID, @Query("courseId") String courseId);

    /**
     * Sent as a POST with a serialized body, despite the get prefix in its name.
     */
    @POST("api/v1/Practical/SubmitFile")
    LiveData<Result<String>> getPracticalSubMit(@Body postSubmitFile submitFile);

    /**
     * A GET whose payload is parsed as Boolean, the only Boolean result in this interface, so a
     * missing or non-boolean DATA value depends on the converter's handling.
     */
    @GET("api/v1/Practical/SubmitTrainprogram")
    LiveData<Result<Boolean>> postSubmitSxXm(@Query("studentID") String studentID, @Query("courseId") String courseId);

    @GET("api/v1/Practical/PracticalMaterialList")
    LiveData<Result<List<GsonClBean.DATABean>>> getMaterialList(@Query("studentID") String studentID, @Query("courseId") String courseId);

    @GET("api/v1/Practical/PracticalMaterialSubmit")
    LiveData<Result<String>> getMaterialSublit(@Query("studentID") String studentID, @Query("courseId") String courseId);

    @GET("api/v1/Practical/BackMaterialSubmit")
    LiveData<Result<String>> getMaterialBack(@Query("studentID") String studentID, @Query("courseId") String courseId);

    /**
     * Posts the scanned code in a body rather than a query string, and parses the reply into a
     * single detail bean instead of a list.
     */
    @POST("api/v1/Resource/ScanQrCode")
    LiveData<Result<GsonQrCodeBean.DATABean>> getQrCode(@Body postQrcodeModel submitFinish);

}
