/*
 * Backs the resource screens by forwarding each query to ZiyuanTask. Every set method passes its
 * argument to one task call and gives the returned LiveData to a SingleSourceLiveData field
 * through setSource. The paired getter returns that field, typed as LiveData. The ten fields are
 * built inline and never reassigned, so observers can subscribe through a getter before any set
 * call and keep receiving results after later calls. The only plain state kept is the search model
 * used for the training list.
 */
package com.garlazo.trainingbase.scjzzyjsxy.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonDetailListBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonJkDetailBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonMonitBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonQrCodeBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonZiYuanHomeBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonZyClassGroup;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonZyDetailBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.Resource;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.PostZySearchModel;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.postQrcodeModel;
import com.garlazo.trainingbase.scjzzyjsxy.task.ZiyuanTask;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SingleSourceLiveData;

import java.util.List;

public class ZiyuanViewModel extends AndroidViewModel {
    /**
     * Built from the Application in the constructor and shared by every set method.
     */
    private ZiyuanTask task;
    /**
     * homeinfo carries a single DATABean. homeflinfo carries a list of the ResSmallTypeListBean
     * type nested in that DATABean, but it is fed by a separate task call keyed by an id.
     */
    private SingleSourceLiveData<Resource<GsonZiYuanHomeBean.DATABean>> homeinfo= new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<List<GsonZiYuanHomeBean.DATABean.ResSmallTypeListBean>>> homeflinfo= new SingleSourceLiveData<>();
    /**
     * zydetaillistinfo and zysxinfo share the element type GsonDetailListBean.DATABean but are fed
     * by different task calls. The first is keyed by an id string, the second by a
     * PostZySearchModel.
     */
    private  SingleSourceLiveData<Resource<List<GsonDetailListBean.DATABean>>> zydetaillistinfo= new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<GsonZyDetailBean.DATABean>> zydetaiinfo= new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<List<GsonDetailListBean.DATABean>>> zysxinfo= new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<List<GsonZyClassGroup.DATABean>>> groupinfo=new SingleSourceLiveData<>();
    private  SingleSourceLiveData<Resource<List<GsonMonitBean.DATABean>>> monitlistinfo= new SingleSourceLiveData<>();
    private  SingleSourceLiveData<Resource<GsonQrCodeBean.DATABean>> qrcodeinfo= new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<GsonJkDetailBean.DATABean>> monitdetailinfo=new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<String>> closedetailinfo=new SingleSourceLiveData<>();
    /**
     * The last search model passed to setHomeZySxInfo or setModel; null until one of them runs.
     */
    private PostZySearchModel model;

    public ZiyuanViewModel(@NonNull Application application) {
        super(application);
        task=new ZiyuanTask(application);
    }

    public void setHomeZySxInfo(PostZySearchModel model){
        // Stored before the task call, so getModel returns the criteria behind the list now being
        // loaded.
        this.model=model;
        zysxinfo.setSource(task.getZySySxAdmin(model));
    }

    public PostZySearchModel getModel() {
        return model;
    }

    public void setModel(PostZySearchModel model) {
        this.model = model;
    }

    public LiveData<Resource<List<GsonDetailListBean.DATABean>>> getHomeZySxInfo() {
        return zysxinfo;
    }
    /**
     * Takes no argument; each call gives groupinfo whatever LiveData getZyGroup returns.
     */
    public void setHomeZyGroupInfo(){
        groupinfo.setSource(task.getZyGroup());
    }
    public LiveData<Resource<List<GsonZyClassGroup.DATABean>>> getHomeZyGroupInfo() {
        return groupinfo;
    }
    public void setHomeInfo(){
        homeinfo.setSource(task.getZySyAdmin());
    }
     public LiveData<Resource<GsonZiYuanHomeBean.DATABean>> getHomeInfo() {
         return homeinfo;
     }

    public void setZyFlInfo(String id){
        homeflinfo.setSource(task.getZySyFlAdmin(id));
    }
    public LiveData<Resource<List<GsonZiYuanHomeBean.DATABean.ResSmallTypeListBean>>> getZyFlInfo() {
        return homeflinfo;
    }
    public void setZyDetailListInfo(String id){
        zydetaillistinfo.setSource(task.getZyDetailList(id));

    }
    public LiveData<Resource<List<GsonDetailListBean.DATABean>>> getZyDetailListInfo() {
        return zydetaillistinfo;
    }
    public void setZyDetailInfo(String id){
        zydetaiinfo.setSource(task.getZyDetail(id));
    }
    public LiveData<Resource<GsonZyDetailBean.DATABean>> getZyDetailInfo() {
        return zydetaiinfo;
    }
    /**
     * Like setHomeInfo and setHomeZyGroupInfo, this has no parameter, so repeated calls pass the
     * task nothing new.
     */
    public void setMonitInfo() {
        monitlistinfo.setSource(task.getMonit());
    }
    public LiveData<Resource<List<GsonMonitBean.DATABean>>> getMonitInfo() {
        return monitlistinfo;
    }
    /**
     * The device id is forwarded unchanged, and the detail result arrives on getMonitDetail.
     */
    public void setMonitDetail(String devid){
        monitdetailinfo.setSource(task.getMonitDetail(devid));
    }
    public LiveData<Resource<GsonJkDetailBean.DATABean>> getMonitDetail() {
        return monitdetailinfo;
    }
    /**
     * This triggers the task's getCloseStream with the given id, and its String result is read
     * from this class's getCloseStream().
     */
    public void setCloseStream(String id){
        closedetailinfo.setSource(task.getCloseStream(id));
    }
    public LiveData<Resource<String>> getCloseStream() {
        return closedetailinfo;
    }
    /**
     * This model parameter hides the field of the same name, so a QR code call leaves the stored
     * search model untouched.
     */
    public void setQrcodeInfo(postQrcodeModel model){
        qrcodeinfo.setSource(task.getQrCode(model));
    }
    public LiveData<Resource<GsonQrCodeBean.DATABean>> getQrcodeInfo() {
        return qrcodeinfo;
    }
}
