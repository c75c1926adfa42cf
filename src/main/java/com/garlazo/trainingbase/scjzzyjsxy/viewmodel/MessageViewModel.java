/*
 * Drives message screens through a MessageTask built from the Application. Admin, student and
 * teacher message fetches, the ok and fail posts, teacher and student submissions, and read-state
 * posts each have a SingleSourceLiveData that setX refills from the task and getX returns. A plain
 * text field sits alongside these. setMessageFail records into it, and getText reads it back
 * synchronously.
 */
package com.garlazo.trainingbase.scjzzyjsxy.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonAdminMessage;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonTeachMessageBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.Resource;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.PostMessageOkBean;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.PostStudentLeaveModel;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.PostTeachSubmitModel;
import com.garlazo.trainingbase.scjzzyjsxy.task.MessageTask;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SingleSourceLiveData;

import java.util.List;

public class MessageViewModel extends AndroidViewModel {

    /**
     * The admin and student message lists share homeinfo. setMessageInfo and setMessageStuInfo
     * both replace its source, and both getters return the same object, so the two lists are not
     * kept apart.
     */
    private SingleSourceLiveData<Resource<List<GsonAdminMessage.DATABean>>> homeinfo = new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<GsonTeachMessageBean.DATABean>> hometeachinfo = new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<String>> okinfo = new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<String>> failinfo = new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<String>> tkinfo = new SingleSourceLiveData<>();
    /**
     * readinfo receives the String result of postReadState, which is started by setReadinfo.
     */
    private SingleSourceLiveData<Resource<String>> readinfo = new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<String>> leaveinfo = new SingleSourceLiveData<>();

    private MessageTask task;
    /**
     * text is not LiveData, so nothing is notified when it changes. It is null until setText or
     * setMessageFail assigns it.
     */
    private String text;

    public MessageViewModel(@NonNull Application application) {
        super(application);
        task = new MessageTask(application);
    }

    public void setMessageInfo(String accountID) {
        homeinfo.setSource(task.getMessageAdmin(accountID));
    }

    public LiveData<Resource<List<GsonAdminMessage.DATABean>>> getMessageInfo() {
        return homeinfo;
    }

    public void setMessageStuInfo(String accountID) {
        homeinfo.setSource(task.getStuMessage(accountID));
    }

    public LiveData<Resource<List<GsonAdminMessage.DATABean>>> getMessageStuInfo() {
        return homeinfo;
    }

    public void setMessageTeachInfo(String accountID) {
        hometeachinfo.setSource(task.getMessageTeach(accountID));
    }

    public LiveData<Resource<GsonTeachMessageBean.DATABean>> getMessageTeachInfo() {
        return hometeachinfo;
    }

    public void setMessageOk(PostMessageOkBean bean) {
        okinfo.setSource(task.postMessageOk(bean));
    }

    public LiveData<Resource<String>> getOkInfo() {
        return okinfo;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * review_Text is stored before the request starts, so getText returns it even while
     * postMessageFail is still pending. Only bean is passed to the task.
     */
    public void setMessageFail(PostMessageOkBean bean,String review_Text) {
        this.text = review_Text;
        failinfo.setSource(task.postMessageFail(bean));
    }

    public LiveData<Resource<String>> getFailInfo() {
        return failinfo;
    }

    /**
     * The teacher submission result goes to tkinfo. The student submission, in setStuSubmit, uses
     * the separate leaveinfo field.
     */
    public void setTeachSubmit(PostTeachSubmitModel model) {
        tkinfo.setSource(task.postTeachSub(model));
    }

    public LiveData<Resource<String>> getTeachSubmitInfo() {
        return tkinfo;
    }

    public void setStuSubmit(PostStudentLeaveModel model) {
        leaveinfo.setSource(task.postStuLeaveSub(model));
    }

    public LiveData<Resource<String>> getStuSubmitInfo() {
        return leaveinfo;
    }

    /**
     * All three arguments go unchanged to postReadState, and roleID and msgBs are not
     * range-checked here. The String result arrives on readinfo.
     */
    public void setReadinfo(String messageID,int roleID,int msgBs) {
        readinfo.setSource(task.postReadState(messageID,roleID,msgBs));
    }

    public LiveData<Resource<String>> getReadInfo() {
        return readinfo;
    }
}
