/*
 * Course and check-in data reach the UI through this class as LiveData, one request per method
 * call. The constructor builds a UserService from the HttpClientManager singleton. Each method
 * wraps a single UserService call in an anonymous NetworkOnlyResource whose createCall returns the
 * service's LiveData<Result<T>>; asLiveData then yields LiveData<Resource<T>>, which the caller
 * observes. No results are stored here: the service is the only shared state, and every call
 * builds a fresh resource, so two calls give two separate LiveData objects. Reads take an account
 * or course identifier; the two check-in posts take a PostQdModel body and expect a plain string
 * reply.
 */
package com.garlazo.trainingbase.scjzzyjsxy.task;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonCourseStuListBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonCouseListBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonManyDayListBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonStudentLeaveBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonTeachQdList;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.Resource;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.Result;
import com.garlazo.trainingbase.scjzzyjsxy.net.HttpClientManager;
import com.garlazo.trainingbase.scjzzyjsxy.net.service.UserService;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.PostQdModel;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NetworkOnlyResource;

import java.util.List;

/**
 * Instances hold no per-request state, so one task may serve any number of calls.
 */
public class CourseListTask {
    private UserService userService;
    private Context context;

    public CourseListTask(Context context) {
        // Keeping the application context instead of the given one stops this task from holding an
        // Activity alive.
        this.context = context.getApplicationContext();
        // Needs this.context set first, so these two constructor lines must stay in this order.
        userService = HttpClientManager.getInstance(this.context).getClient().createService(UserService.class);
    }

    /**
     * Takes a generic ID rather than an AccountID, unlike the other reads here.
     */
    public LiveData<Resource<List<GsonCouseListBean.DATABean>>> getCourseList(String ID) {
        return new NetworkOnlyResource<List<GsonCouseListBean.DATABean>, Result<List<GsonCouseListBean.DATABean>>>() {
            @Override
            protected LiveData<Result<List<GsonCouseListBean.DATABean>>> createCall() {
                // ID is captured by the anonymous class, so it must stay effectively final within
                // getCourseList.
                return userService.getCourseList(ID);
            }
        }.asLiveData();
    }

    public LiveData<Resource<List<GsonCourseStuListBean.DATABean>>> getCourseStuList(String AccountID) {
        return new NetworkOnlyResource<List<GsonCourseStuListBean.DATABean>, Result<List<GsonCourseStuListBean.DATABean>>>() {
            @Override
            protected LiveData<Result<List<GsonCourseStuListBean.DATABean>>> createCall() {
                return userService.getCourseStuList(AccountID);
            }
        }.asLiveData();
    }

    public LiveData<Resource<List<GsonManyDayListBean.DATABean>>> getManyDayList(String AccountID) {
        return new NetworkOnlyResource<List<GsonManyDayListBean.DATABean>, Result<List<GsonManyDayListBean.DATABean>>>() {
            @Override
            protected LiveData<Result<List<GsonManyDayListBean.DATABean>>> createCall() {
                return userService.getManyDayList(AccountID);
            }
        }.asLiveData();
    }

    public LiveData<Resource<List<GsonStudentLeaveBean.DATABean>>> getStuManyDayList(String AccountID) {
        return new NetworkOnlyResource<List<GsonStudentLeaveBean.DATABean>, Result<List<GsonStudentLeaveBean.DATABean>>>() {
            @Override
            protected LiveData<Result<List<GsonStudentLeaveBean.DATABean>>> createCall() {
                return userService.getStuManyDayList(AccountID);
            }
        }.asLiveData();
    }

    /**
     * Teacher check-in history; getStuQdList below returns the same GsonTeachQdList item type for
     * students.
     */
    public LiveData<Resource<List<GsonTeachQdList.DATABean>>> getTeachQdList(String AccountID) {
        return new NetworkOnlyResource<List<GsonTeachQdList.DATABean>, Result<List<GsonTeachQdList.DATABean>>>() {
            @Override
            protected LiveData<Result<List<GsonTeachQdList.DATABean>>> createCall() {
                return userService.getTeachQdList(AccountID);
            }
        }.asLiveData();
    }

    /**
     * Same element type as getTeachQdList; only the service method differs.
     */
    public LiveData<Resource<List<GsonTeachQdList.DATABean>>> getStuQdList(String AccountID) {
        return new NetworkOnlyResource<List<GsonTeachQdList.DATABean>, Result<List<GsonTeachQdList.DATABean>>>() {
            @Override
            protected LiveData<Result<List<GsonTeachQdList.DATABean>>> createCall() {
                return userService.getStuQdList(AccountID);
            }
        }.asLiveData();
    }

    /**
     * The reply data is a plain String.
     */
    public LiveData<Resource<String>> postTeachQd(PostQdModel body) {
        // Type arguments String and Result<String> make the Resource carry the server's reply as
        // text.
        return new NetworkOnlyResource<String, Result<String>>() {
            @Override
            protected LiveData<Result<String>> createCall() {
                return userService.postTeachQd(body);
            }
        }.asLiveData();
    }

    /**
     * Same body type and reply type as postTeachQd; only the endpoint on UserService differs.
     */
    public LiveData<Resource<String>> postStuQd(PostQdModel body) {
        return new NetworkOnlyResource<String, Result<String>>() {
            @Override
            protected LiveData<Result<String>> createCall() {
                return userService.postStuQd(body);
            }
        }.asLiveData();
    }
}
