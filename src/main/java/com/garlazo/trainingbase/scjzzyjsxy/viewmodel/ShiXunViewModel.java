/*
 * Holds the state of the practical-training screens. Each public set or post method passes its
 * arguments to one ShiXunTask call and gives the returned LiveData to a SingleSourceLiveData field
 * through setSource. The matching getter returns that same field, typed as LiveData. The fields
 * are created once and never reassigned, so an observer attached through a getter stays attached
 * when later calls swap in a new source. Three calls also remember a step bean and an index, and
 * the upload remembers its body, so the UI can read them back.
 */
package com.garlazo.trainingbase.scjzzyjsxy.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonClBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonPracticalModel;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonSxLbBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonSxStepModel;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.Resource;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.postSubmitFile;
import com.garlazo.trainingbase.scjzzyjsxy.task.ShiXunTask;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SingleSourceLiveData;

import java.util.List;

public class ShiXunViewModel extends AndroidViewModel {
    /**
     * Created once in the constructor from the Application and used by every trigger method.
     */
    private ShiXunTask task;
    /**
     * Each of these eight fields pairs with one trigger method and one getter. They are
     * initialised inline, so a getter called before its trigger still returns a non-null LiveData,
     * just before any setSource call.
     */
    private SingleSourceLiveData<Resource<List<GsonPracticalModel.DATABean>>> sxinfo= new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<List<GsonSxLbBean.DATABean>>> sxlblist= new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<List<GsonSxStepModel.DATABean>>> sxsteplist= new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<String>> shixuninfo= new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<List<GsonClBean.DATABean>>> cllist= new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<String>> clsub= new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<String>> clback= new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<Boolean>> sxxminfo= new SingleSourceLiveData<>();
    /**
     * bean and index are never passed to the task. postClInfo, postClBackInfo and setMaterialInfo
     * each overwrite them, so they describe whichever of those three calls ran last.
     */
    private GsonSxStepModel.DATABean bean;
    private int index;
    /**
     * Set by postUploadInfo or setBody; getBody returns the last one stored, or null before either
     * runs.
     */
    private postSubmitFile body;

    public ShiXunViewModel(@NonNull Application application) {
        super(application);
        task=new ShiXunTask(application);
    }
    /**
     * 获取实训项目列表
     */
    public void setSxInfo(String stuid){
        // Calling again with another student id only replaces the source of sxinfo; observers of
        // getSxInfo do not need to re-subscribe.
        sxinfo.setSource(task.getSx(stuid));
    }

    public LiveData<Resource<List<GsonPracticalModel.DATABean>>> getSxInfo() {
        return sxinfo;
    }
    /**
     * 获取实训列表
     */
    public void setSxListInfo(String stuid,String courseid){
        sxlblist.setSource(task.getSxList(stuid,courseid));
    }

    public LiveData<Resource<List<GsonSxLbBean.DATABean>>> getSxListInfo() {
        return sxlblist;
    }

    /**
     * 获取实训步骤列表
     */
    public void setSxStepInfo(String stuid,String courseid){
        sxsteplist.setSource(task.getSxStepList(stuid,courseid));
    }

    public LiveData<Resource<List<GsonSxStepModel.DATABean>>> getSxStepInfo() {
        return sxsteplist;
    }

    /**
     * 实训提交
     */

    public postSubmitFile getBody() {
        return body;
    }

    public void setBody(postSubmitFile body) {
        this.body = body;
    }

    public void postUploadInfo(postSubmitFile body){
        // Stored before the task call, so getBody already returns this body while the upload
        // result is pending.
        this.body=body;
        shixuninfo.setSource(task.postUpload(body));
    }
    public void postClInfo(String stuid,String courseid,GsonSxStepModel.DATABean bean,int index){
        this.bean=bean;
        this.index=index;
        // Only stuid and courseid reach the task; the bean and index stay in this ViewModel.
        clsub.setSource(task.postCl(stuid,courseid));
    }

    public LiveData<Resource<String>> getclbackInfo() {
        return clback;
    }
    public void postClBackInfo(String stuid,String courseid,GsonSxStepModel.DATABean bean,int index){
        this.bean=bean;
        this.index=index;
        clback.setSource(task.postBackCl(stuid,courseid));
    }
    /**
     * Returns clsub, the result of postClInfo, while getclbackInfo above returns clback, fed by
     * postClBackInfo.
     */
    public LiveData<Resource<String>> getclInfo() {
        return clsub;
    }

    public LiveData<Resource<String>> getUploadInfo() {
        return shixuninfo;
    }
    public LiveData<Resource<List<GsonClBean.DATABean>>> getMaterialInfo() {
        return cllist;
    }
    /**
     * 获取材料
     */
    public void setMaterialInfo(String stuid,String courseid,GsonSxStepModel.DATABean bean,int index){
        this.bean=bean;
        this.index=index;
        cllist.setSource(task.getMaterialList(stuid,courseid));
    }

    public GsonSxStepModel.DATABean getBean() {
        return bean;
    }

    public void setBean(GsonSxStepModel.DATABean bean) {
        this.bean = bean;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
    /**
     * Does not touch bean or index; the Boolean result is read through getSxXmfo.
     */
    public void postSxXm(String stuid,String courseid){
        sxxminfo.setSource(task.postSxXm(stuid,courseid));
    }
    public LiveData<Resource<Boolean>> getSxXmfo() {
        return sxxminfo;
    }


    @Override
    protected void onCleared() {
        // Only the superclass cleanup runs; no source is detached from the fields here.
        super.onCleared();
    }
}
