/*
 * Reads role-specific message lists and sends message actions, each as one request wrapped in
 * LiveData. The constructor gets a UserService from the HttpClientManager singleton; every method
 * builds an anonymous NetworkOnlyResource whose createCall forwards to one UserService method, and
 * asLiveData turns that LiveData<Result<T>> into LiveData<Resource<T>>. The admin and student
 * reads share the GsonAdminMessage item type, while the teacher read returns a single bean.
 * Approve and reject both take a PostMessageOkBean, and all posts expect a plain string reply. The
 * read-state post takes three plain values instead of a body object. Nothing is cached between
 * calls.
 */
package com.garlazo.trainingbase.scjzzyjsxy.task;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonAdminMessage;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonTeachMessageBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.Resource;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.Result;
import com.garlazo.trainingbase.scjzzyjsxy.net.HttpClientManager;
import com.garlazo.trainingbase.scjzzyjsxy.net.service.UserService;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.PostMessageOkBean;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.PostStudentLeaveModel;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.PostTeachSubmitModel;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NetworkOnlyResource;

import java.util.List;

public class MessageTask {
    /**
     * The only state shared by the methods; each call gets a new resource.
     */
    private UserService userService;
    private Context context;

    public MessageTask(Context context) {
        // The application context is kept so this task does not hold an Activity alive.
        this.context = context.getApplicationContext();
        userService = HttpClientManager.getInstance(this.context).getClient().createService(UserService.class);
    }

    public LiveData<Resource<List<GsonAdminMessage.DATABean>>> getMessageAdmin(String AccountID) {
        return new NetworkOnlyResource<List<GsonAdminMessage.DATABean>, Result<List<GsonAdminMessage.DATABean>>>() {

            @Override
            protected LiveData<Result<List<GsonAdminMessage.DATABean>>> createCall() {
                // Admin messages come from the service's getMessage, not a method named for
                // admins.
                return userService.getMessage(AccountID);
            }
        }.asLiveData();

    }

    /**
     * A single bean, unlike the list returned for admins and students.
     */
    public LiveData<Resource<GsonTeachMessageBean.DATABean>> getMessageTeach(String AccountID) {
        return new NetworkOnlyResource<GsonTeachMessageBean.DATABean, Result<GsonTeachMessageBean.DATABean>>() {

            @Override
            protected LiveData<Result<GsonTeachMessageBean.DATABean>> createCall() {
                return userService.getTeachMessage(AccountID);
            }
        }.asLiveData();

    }

    /**
     * Reuses the admin message item type, so both lists parse into the same shape.
     */
    public LiveData<Resource<List<GsonAdminMessage.DATABean>>> getStuMessage(String AccountID) {
        return new NetworkOnlyResource<List<GsonAdminMessage.DATABean>, Result<List<GsonAdminMessage.DATABean>>>() {

            @Override
            protected LiveData<Result<List<GsonAdminMessage.DATABean>>> createCall() {
                return userService.getStudentMessage(AccountID);
            }
        }.asLiveData();

    }

    /**
     * Approve and reject (postMessageFail) take the same bean type; the endpoint chosen decides
     * the outcome.
     */
    public LiveData<Resource<String>> postMessageOk(PostMessageOkBean bean) {
        return new NetworkOnlyResource<String, Result<String>>() {

            @Override
            protected LiveData<Result<String>> createCall() {
                return userService.postMessageOk(bean);
            }

        }.asLiveData();
    }

    /**
     * The caller fills AuditRemark with the rejection reason; nothing here checks that it is set.
     */
    public LiveData<Resource<String>> postMessageFail(PostMessageOkBean bean) {
        return new NetworkOnlyResource<String, Result<String>>() {

            @Override
            protected LiveData<Result<String>> createCall() {
                return userService.postMessageFail(bean);
            }

        }.asLiveData();
    }

    public LiveData<Resource<String>> postTeachSub(PostTeachSubmitModel bean) {
        return new NetworkOnlyResource<String, Result<String>>() {

            @Override
            protected LiveData<Result<String>> createCall() {
                return userService.postTeachSub(bean);
            }

        }.asLiveData();
    }

    /**
     * The PostStudentLeaveModel type is imported from the postmodel package.
     */
    public LiveData<Resource<String>> postStuLeaveSub(PostStudentLeaveModel bean) {
        return new NetworkOnlyResource<String, Result<String>>() {

            @Override
            protected LiveData<Result<String>> createCall() {
                return userService.postStuLeaveSub(bean);
            }

        }.asLiveData();
    }

    /**
     * The three values go as separate arguments rather than as one body.
     */
    public LiveData<Resource<String>> postReadState(String MessageID, int RoleID, int MsgBs) {
        return new NetworkOnlyResource<String, Result<String>>() {

            @Override
            protected LiveData<Result<String>> createCall() {
                // MessageID, RoleID and MsgBs are captured from the enclosing method and go in
                // that order.
                return userService.postReadState(MessageID, RoleID, MsgBs);
            }

        }.asLiveData();
    }


}
