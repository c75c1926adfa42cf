/*
 * Supplies the home screen payloads GsonHomeAdminBean, GsonTeachModel, GsonStudentHomeBean and
 * GsonYouKeBean, plus a leave student list, through a HomeTask built from the Application. Each
 * setX fetches from the task and installs the returned LiveData as the source of its own
 * SingleSourceLiveData field, and the paired getX returns that field. Observers can attach to a
 * getter once, because every later setX feeds the same object.
 */
package com.garlazo.trainingbase.scjzzyjsxy.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonHomeAdminBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonStudentHomeBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonTeachModel;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonYouKeBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.Resource;
import com.garlazo.trainingbase.scjzzyjsxy.task.HomeTask;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SingleSourceLiveData;

import java.util.List;

public class HomeViewModel extends AndroidViewModel {

    private SingleSourceLiveData<Resource<GsonHomeAdminBean.DATABean>> homeinfo = new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<GsonTeachModel.DATABean>> teachinfo = new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<GsonStudentHomeBean.DATABean>> stuinfo = new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<GsonYouKeBean.DATABean>> youkeinfo = new SingleSourceLiveData<>();
    /**
     * leaveinfo holds LeaveStudentListBean items. That type is nested inside GsonTeachModel, so
     * the leave list reuses a type from the teacher payload instead of having its own bean.
     */
    private SingleSourceLiveData<Resource<List<GsonTeachModel.DATABean.WeeklyCourseListBean.LeaveStudentListBean>>> leaveinfo = new SingleSourceLiveData<>();

    private HomeTask task;

    public HomeViewModel(@NonNull Application application) {
        super(application);
        task = new HomeTask(application);
    }

    /**
     * accountID goes straight to getHomeAdmin. The other account-keyed setters follow the same
     * shape with their own task method and field.
     */
    public void setHomeInfo(String accountID) {
        homeinfo.setSource(task.getHomeAdmin(accountID));
    }

    public LiveData<Resource<GsonHomeAdminBean.DATABean>> getHomeInfo() {
        return homeinfo;
    }

    public void setTeachInfo(String accountID) {
        teachinfo.setSource(task.getHomeTeach(accountID));
    }

    public LiveData<Resource<GsonTeachModel.DATABean>> getTeachInfo() {
        return teachinfo;
    }

    public void setStudentInfo(String accountID) {
        stuinfo.setSource(task.getHomeStudent(accountID));
    }

    public LiveData<Resource<GsonStudentHomeBean.DATABean>> getStudentInfo() {
        return stuinfo;
    }

    /**
     * Unlike the other setters, this one takes no accountID, and getHomeYouke is called without
     * arguments.
     */
    public void setYoukeInfo() {
        youkeinfo.setSource(task.getHomeYouke());
    }

    public LiveData<Resource<GsonYouKeBean.DATABean>> getYoukeInfo() {
        return youkeinfo;
    }

    /**
     * This setter is keyed on minorCourseId rather than an account ID. leaveinfo is a single
     * field, so leave lists for all courses share one result stream.
     */
    public void setHomeLeaveListInfo(String minorCourseId) {
        leaveinfo.setSource(task.getHomeLeaveList(minorCourseId));
    }

    public LiveData<Resource<List<GsonTeachModel.DATABean.WeeklyCourseListBean.LeaveStudentListBean>>> getHomeLeaveListInfo() {
        return leaveinfo;
    }


}
