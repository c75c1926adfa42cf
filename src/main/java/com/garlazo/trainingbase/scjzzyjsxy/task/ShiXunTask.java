/*
 * Wraps a group of UserService endpoints in the same way as the other task classes: each method
 * returns the LiveData of an anonymous NetworkOnlyResource whose createCall forwards the captured
 * final arguments to one service method. The service is built once in the constructor from the
 * HttpClientManager client and shared by all requests; nothing else is stored. getSx takes only
 * stuid and postUpload takes a postSubmitFile body. Every other method takes the pair stuid and
 * courseid and passes it on in that same order.
 */
package com.garlazo.trainingbase.scjzzyjsxy.task;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonClBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonPracticalModel;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonSxLbBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonSxStepModel;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.Resource;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.Result;
import com.garlazo.trainingbase.scjzzyjsxy.net.HttpClientManager;
import com.garlazo.trainingbase.scjzzyjsxy.net.service.UserService;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.postSubmitFile;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NetworkOnlyResource;

import java.util.List;

public class ShiXunTask {
    private UserService userService;
    private Context context;

    public ShiXunTask(Context context){
        // The application context is stored so the task never holds on to the Activity or other
        // short-lived context it was created with.
        this.context = context.getApplicationContext();
        userService = HttpClientManager.getInstance(this.context).getClient().createService(UserService.class);
    }

    public LiveData<Resource<List<GsonPracticalModel.DATABean>>> getSx(final String stuid){
        return new NetworkOnlyResource<List<GsonPracticalModel.DATABean>,Result<List<GsonPracticalModel.DATABean>>>(){

            @Override
            protected LiveData<Result<List<GsonPracticalModel.DATABean>>> createCall() {
                return   userService.getPracticalList(stuid);
            }
        }.asLiveData();
    }

    /**
     * stuid and courseid go to getPracticalTypeList in that order; swapping them would still
     * compile since both are String, so the order must be kept by hand.
     */
    public LiveData<Resource<List<GsonSxLbBean.DATABean>>> getSxList(final String stuid,final String courseid){
        return new NetworkOnlyResource<List<GsonSxLbBean.DATABean>,Result<List<GsonSxLbBean.DATABean>>>(){

            @Override
            protected LiveData<Result<List<GsonSxLbBean.DATABean>>> createCall() {
                return   userService.getPracticalTypeList(stuid,courseid);
            }
        }.asLiveData();
    }

    public LiveData<Resource<List<GsonSxStepModel.DATABean>>> getSxStepList(final String stuid,final String courseid){
        return new NetworkOnlyResource<List<GsonSxStepModel.DATABean>,Result<List<GsonSxStepModel.DATABean>>>(){

            @Override
            protected LiveData<Result<List<GsonSxStepModel.DATABean>>> createCall() {
                return   userService.getPracticalStepList(stuid,courseid);
            }
        }.asLiveData();
    }

    /**
     * The body goes to getPracticalSubMit, not a method named after upload; the reply payload type
     * is String.
     */
    public LiveData<Resource<String>> postUpload(final postSubmitFile body){
        return new NetworkOnlyResource<String,Result<String>>(){

            @Override
            protected LiveData<Result<String>> createCall() {
                return   userService.getPracticalSubMit(body);
            }
        }.asLiveData();
    }

    public LiveData<Resource<List<GsonClBean.DATABean>>> getMaterialList(final String stuid, final String courseid){
        return new NetworkOnlyResource<List<GsonClBean.DATABean>,Result<List<GsonClBean.DATABean>>>(){

            @Override
            protected LiveData<Result<List<GsonClBean.DATABean>>> createCall() {
                return   userService.getMaterialList(stuid,courseid);
            }
        }.asLiveData();
    }

    /**
     * Calls getMaterialSublit, while postBackCl below calls getMaterialBack with the same two ids;
     * only the service method differs.
     */
    public LiveData<Resource<String>> postCl(final String stuid, final String courseid){
        return new NetworkOnlyResource<String,Result<String>>(){

            @Override
            protected LiveData<Result<String>> createCall() {
                return   userService.getMaterialSublit(stuid,courseid);
            }
        }.asLiveData();
    }

    public LiveData<Resource<String>> postBackCl(final String stuid, final String courseid){
        return new NetworkOnlyResource<String,Result<String>>(){

            @Override
            protected LiveData<Result<String>> createCall() {
                return   userService.getMaterialBack(stuid,courseid);
            }
        }.asLiveData();
    }

    /**
     * The one method in this class whose payload is a Boolean, so observers read a
     * Resource<Boolean> rather than a String.
     */
    public LiveData<Resource<Boolean>> postSxXm(final String stuid,final String courseid){
        return new NetworkOnlyResource<Boolean,Result<Boolean>>(){

            @Override
            protected LiveData<Result<Boolean>> createCall() {
                return   userService.postSubmitSxXm(stuid,courseid);
            }
        }.asLiveData();
    }
}
