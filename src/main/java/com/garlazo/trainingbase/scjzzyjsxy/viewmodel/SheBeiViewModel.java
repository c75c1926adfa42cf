/*
 * Exposes SheBei data from a SheBeiTask built from the Application. This covers a per-account
 * list, a full list and the detail for one requestID, plus the results of the add, GuiHuan, scan
 * bind and final bind requests. Each operation pairs a setX, which hands the task's new LiveData
 * to one SingleSourceLiveData field, with a getX that returns that field. Every requestID-keyed
 * operation has a single field, so its result stream is shared across all requests.
 */
package com.garlazo.trainingbase.scjzzyjsxy.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonSheBeiListBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonSheBeiSyBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonSheBeiUseBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.Resource;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.PostScanBind;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.PostSheBeiSqModel;
import com.garlazo.trainingbase.scjzzyjsxy.task.SheBeiTask;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SingleSourceLiveData;

import java.util.List;

public class SheBeiViewModel extends AndroidViewModel {

    private SingleSourceLiveData<Resource<List<GsonSheBeiSyBean.DATABean>>> homeinfo = new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<List<GsonSheBeiListBean.DATABean>>> shebeiinfo = new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<String>> addshebeiinfo = new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<String>> guihuanshebeiinfo = new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<String>> finalbind = new SingleSourceLiveData<>();
    /**
     * scaninfo holds one DeviceListBean, whose type is nested inside GsonSheBeiUseBean.DATABean.
     * sbdetailinfo holds the whole DATABean.
     */
    private SingleSourceLiveData<Resource<GsonSheBeiUseBean.DATABean.DeviceListBean>> scaninfo = new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<GsonSheBeiUseBean.DATABean>> sbdetailinfo = new SingleSourceLiveData<>();

    /**
     * A single task serves every request here. It receives the Application passed to the
     * constructor.
     */
    private SheBeiTask task;

    public SheBeiViewModel(@NonNull Application application) {
        super(application);
        task = new SheBeiTask(application);
    }

    /**
     * accountID goes straight to getHomeShebei, and the result list is read through getSheBeiInfo.
     */
    public void setSheBeiInfo(String accountID) {
        homeinfo.setSource(task.getHomeShebei(accountID));
    }

    public LiveData<Resource<List<GsonSheBeiSyBean.DATABean>>> getSheBeiInfo() {
        return homeinfo;
    }

    /**
     * Takes no account ID. getHomeShebeiList is called without arguments, unlike in setSheBeiInfo.
     */
    public void setSheBeiListInfo() {
        shebeiinfo.setSource(task.getHomeShebeiList());
    }

    public LiveData<Resource<List<GsonSheBeiListBean.DATABean>>> getSheBeiListInfo() {
        return shebeiinfo;
    }

    /**
     * The model is passed unchanged to postSheBei.
     */
    public void setAddSheBeiInfo(PostSheBeiSqModel model) {
        addshebeiinfo.setSource(task.postSheBei(model));
    }

    /**
     * Only returns the result LiveData. The request is started by setAddSheBeiInfo.
     */
    public LiveData<Resource<String>> getAddSheBeiInfo() {
        return addshebeiinfo;
    }


    /**
     * The detail result is read through getDeviceDetail, whose name does not follow the setX/getX
     * pattern used elsewhere in this class.
     */
    public void setSheBeiDetailInfo(String requestID) {
        sbdetailinfo.setSource(task.getDeviceDetail(requestID));
    }

    public LiveData<Resource<GsonSheBeiUseBean.DATABean>> getDeviceDetail() {
        return sbdetailinfo;
    }


    /**
     * requestID goes to postSheBeiGuiHuan, and the String result arrives on guihuanshebeiinfo.
     */
    public void setAddSheBeiGuiHuanInfo(String requestID) {
        guihuanshebeiinfo.setSource(task.postSheBeiGuiHuan(requestID));
    }

    public LiveData<Resource<String>> getAddSheBeiGuiHuanInfo() {
        return guihuanshebeiinfo;
    }

    /**
     * body is passed unchanged to task.PostScanBind. The single DeviceListBean it yields is read
     * through getPostScanBind.
     */
    public void setPostScanBind(PostScanBind body) {
        scaninfo.setSource(task.PostScanBind(body));
    }

    public LiveData<Resource<GsonSheBeiUseBean.DATABean.DeviceListBean>> getPostScanBind() {
        return scaninfo;
    }

    /**
     * requestID goes to task.getFinalBind, and the String result is read through getFinalBind.
     */
    public void setFinalBind(String requestID) {
        finalbind.setSource(task.getFinalBind(requestID));
    }

    public LiveData<Resource<String>> getFinalBind() {
        return finalbind;
    }


}
