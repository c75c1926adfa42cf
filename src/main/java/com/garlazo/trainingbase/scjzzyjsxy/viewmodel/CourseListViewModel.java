/*
 * Holds the results of course list, many-day list, Qd list and Qd submission requests, each made
 * through a CourseListTask built from the Application. Each setX call asks the task for a new
 * LiveData and hands it to one SingleSourceLiveData field through setSource. The matching getX
 * returns that same field. No field is ever reassigned, so anything observing a getter's result
 * stays on the same object across repeated setX calls.
 */
package com.garlazo.trainingbase.scjzzyjsxy.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonCourseStuListBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonCouseListBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonManyDayListBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonStudentLeaveBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonTeachQdList;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.Resource;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.PostQdModel;
import com.garlazo.trainingbase.scjzzyjsxy.task.CourseListTask;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SingleSourceLiveData;

import java.util.List;

public class CourseListViewModel extends AndroidViewModel {

    private SingleSourceLiveData<Resource<List<GsonCouseListBean.DATABean>>> homeinfo = new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<List<GsonCourseStuListBean.DATABean>>> homeflinfo = new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<List<GsonManyDayListBean.DATABean>>> manyflinfo = new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<List<GsonTeachQdList.DATABean>>> qdinfo = new SingleSourceLiveData<>();
    /**
     * qdxsinfo has the same element type as qdinfo but is filled by getStuQdList rather than
     * getTeachQdList. Keeping two fields stops the teacher and student Qd lists from sharing one
     * result stream.
     */
    private SingleSourceLiveData<Resource<List<GsonTeachQdList.DATABean>>> qdxsinfo = new SingleSourceLiveData<>();
    /**
     * tqdinfo and sqdinfo carry the String results of postTeachQd and postStuQd respectively.
     */
    private SingleSourceLiveData<Resource<String>> tqdinfo = new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<String>> sqdinfo = new SingleSourceLiveData<>();
    /**
     * stumanyflinfo is fed by getStuManyDayList and holds GsonStudentLeaveBean items. By contrast,
     * manyflinfo uses GsonManyDayListBean items.
     */
    private SingleSourceLiveData<Resource<List<GsonStudentLeaveBean.DATABean>>> stumanyflinfo = new SingleSourceLiveData<>();

    /**
     * A single task serves every request in this view model. It receives the Application passed to
     * the constructor.
     */
    private CourseListTask task;

    public CourseListViewModel(@NonNull Application application) {
        super(application);
        task = new CourseListTask(application);
    }

    /**
     * Each call asks getCourseList for accountID again. The result reaches observers through the
     * same homeinfo object that getCourseList returns, so they do not need to subscribe again.
     */
    public void setCourseListInfo(String accountID) {
        homeinfo.setSource(task.getCourseList(accountID));
    }

    public LiveData<Resource<List<GsonCouseListBean.DATABean>>> getCourseList() {
        return homeinfo;
    }

    /**
     * Same pattern as setCourseListInfo, but the source comes from getCourseStuList and the result
     * is read through getCourseStuLisInfo.
     */
    public void setCourseStuListInfo(String accountID) {
        homeflinfo.setSource(task.getCourseStuList(accountID));
    }

    public LiveData<Resource<List<GsonCourseStuListBean.DATABean>>> getCourseStuLisInfo() {
        return homeflinfo;
    }

    /**
     * The source comes from getManyDayList, and the result is read through getManDayLisInfo.
     */
    public void setManDayListInfo(String accountID) {
        manyflinfo.setSource(task.getManyDayList(accountID));
    }

    public LiveData<Resource<List<GsonManyDayListBean.DATABean>>> getManDayLisInfo() {
        return manyflinfo;
    }

    public void setStuManDayListInfo(String accountID) {
        stumanyflinfo.setSource(task.getStuManyDayList(accountID));
    }

    public LiveData<Resource<List<GsonStudentLeaveBean.DATABean>>> getStuManDayLisInfo() {
        return stumanyflinfo;
    }

    /**
     * The teacher Qd list goes to qdinfo. Its student counterpart, setStuQdListInfo, writes to
     * qdxsinfo instead, so both can be observed at once.
     */
    public void setTeachQdListInfo(String accountID) {
        qdinfo.setSource(task.getTeachQdList(accountID));
    }

    public LiveData<Resource<List<GsonTeachQdList.DATABean>>> getTeachQdListInfo() {
        return qdinfo;
    }

    public void setStuQdListInfo(String accountID) {
        qdxsinfo.setSource(task.getStuQdList(accountID));
    }

    public LiveData<Resource<List<GsonTeachQdList.DATABean>>> getStuQdListInfo() {
        return qdxsinfo;
    }

    /**
     * The model is passed unchanged to postTeachQd, and its String result is read through
     * getTeachQd.
     */
    public void setTeachQd(PostQdModel model) {
        tqdinfo.setSource(task.postTeachQd(model));
    }

    public LiveData<Resource<String>> getTeachQd() {
        return tqdinfo;
    }

    /**
     * The model is passed unchanged to postStuQd. The result goes to sqdinfo, which is separate
     * from the teacher submission's tqdinfo.
     */
    public void setStuQd(PostQdModel model) {
        sqdinfo.setSource(task.postStuQd(model));
    }

    public LiveData<Resource<String>> getStuQd() {
        return sqdinfo;
    }
}
