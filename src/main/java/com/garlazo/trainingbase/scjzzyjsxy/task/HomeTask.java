/*
 * Fetches home-screen data for each kind of user and wraps each fetch in LiveData for observers. A
 * UserService comes from the HttpClientManager singleton in the constructor; every method then
 * makes an anonymous NetworkOnlyResource whose createCall forwards to one UserService method, and
 * asLiveData turns its LiveData<Result<T>> into LiveData<Resource<T>>. The admin, teacher and
 * student fetches each take an account ID and return a single data bean. The leave list is keyed
 * by a course identifier instead, and the visitor fetch takes no argument. Nothing is cached
 * between calls.
 */
package com.garlazo.trainingbase.scjzzyjsxy.task;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonHomeAdminBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonStudentHomeBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonTeachModel;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonYouKeBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.Resource;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.Result;
import com.garlazo.trainingbase.scjzzyjsxy.net.HttpClientManager;
import com.garlazo.trainingbase.scjzzyjsxy.net.service.UserService;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NetworkOnlyResource;

import java.util.List;

/**
 * The only field shared between methods is userService; each method builds its own resource.
 */
public class HomeTask {
    private UserService userService;
    private Context context;

    public HomeTask(Context context) {
        // The application context outlives any screen, so keeping it does not hold an Activity
        // alive.
        this.context = context.getApplicationContext();
        userService = HttpClientManager.getInstance(this.context).getClient().createService(UserService.class);

    }

    /**
     * Returns one bean, not a list; an empty reply depends on how NetworkOnlyResource maps Result
     * into Resource.
     */
    public LiveData<Resource<GsonHomeAdminBean.DATABean>> getHomeAdmin(String AccountID){
        return new NetworkOnlyResource<GsonHomeAdminBean.DATABean, Result<GsonHomeAdminBean.DATABean>>(){
            @Override
            protected LiveData<Result<GsonHomeAdminBean.DATABean>> createCall() {
                return userService.getHomeAdmin(AccountID);
            }
        }.asLiveData();
    }

    public LiveData<Resource<GsonTeachModel.DATABean>> getHomeTeach(String AccountID){
        return new NetworkOnlyResource<GsonTeachModel.DATABean, Result<GsonTeachModel.DATABean>>(){
            @Override
            protected LiveData<Result<GsonTeachModel.DATABean>> createCall() {
                return userService.getHomeTeach(AccountID);
            }
        }.asLiveData();
    }

    public LiveData<Resource<GsonStudentHomeBean.DATABean>> getHomeStudent(String AccountID){
        return new NetworkOnlyResource<GsonStudentHomeBean.DATABean, Result<GsonStudentHomeBean.DATABean>>(){
            @Override
            protected LiveData<Result<GsonStudentHomeBean.DATABean>> createCall() {
                return userService.getHomeStudent(AccountID);
            }
        }.asLiveData();
    }

    /**
     * Element type is nested inside the teacher home model, so a change to GsonTeachModel's nested
     * classes changes this signature.
     */
    public LiveData<Resource<List<GsonTeachModel.DATABean.WeeklyCourseListBean.LeaveStudentListBean>>> getHomeLeaveList(String MinorCourseId){
        return new NetworkOnlyResource<List<GsonTeachModel.DATABean.WeeklyCourseListBean.LeaveStudentListBean>, Result<List<GsonTeachModel.DATABean.WeeklyCourseListBean.LeaveStudentListBean>>>(){
            @Override
            protected LiveData<Result<List<GsonTeachModel.DATABean.WeeklyCourseListBean.LeaveStudentListBean>>> createCall() {
                // Keyed by MinorCourseId, not an account, so the same list comes back for any user
                // asking about that course.
                return userService.getHomeLeaveList(MinorCourseId);
            }
        }.asLiveData();
    }
    /**
     * No argument: the reply does not depend on who is signed in.
     */
    public LiveData<Resource<GsonYouKeBean.DATABean>> getHomeYouke(){
        return new NetworkOnlyResource<GsonYouKeBean.DATABean, Result<GsonYouKeBean.DATABean>>(){
            @Override
            protected LiveData<Result<GsonYouKeBean.DATABean>> createCall() {
                // Service method name differs from this method's name; the call goes to
                // getYoukeStudent.
                return userService.getYoukeStudent();
            }
        }.asLiveData();
    }
}
