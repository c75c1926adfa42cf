/*
 * Wraps two groups of UserService endpoints. Each method returns the LiveData of an anonymous
 * NetworkOnlyResource whose createCall hands the captured final argument, if any, to one service
 * method. The service is built once in the constructor from the HttpClientManager client and
 * shared by all calls. In the first group the types link the calls: getZySyAdmin's home bean nests
 * ResSmallTypeListBean, the element type getZySyFlAdmin lists for a ResTypeID. getZyDetailList and
 * the search getZySySxAdmin both yield GsonDetailListBean entries, and getZyDetail fetches one
 * item. The second group is getMonit, getMonitDetail and getCloseStream.
 */
package com.garlazo.trainingbase.scjzzyjsxy.task;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonDetailListBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonJkDetailBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonMonitBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonQrCodeBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonZiYuanHomeBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonZyClassGroup;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonZyDetailBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.Resource;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.Result;
import com.garlazo.trainingbase.scjzzyjsxy.net.HttpClientManager;
import com.garlazo.trainingbase.scjzzyjsxy.net.service.UserService;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.PostZySearchModel;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.postQrcodeModel;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NetworkOnlyResource;

import java.util.List;

public class ZiyuanTask {
    private UserService userService;
    private Context context;

    public ZiyuanTask(Context context){
        // Only the application context is kept, so the task does not pin the Activity or Service
        // it was created from.
        this.context = context.getApplicationContext();
        userService = HttpClientManager.getInstance(this.context).getClient().createService(UserService.class);
    }

    public LiveData<Resource<GsonZiYuanHomeBean.DATABean>> getZySyAdmin(){
        return new NetworkOnlyResource<GsonZiYuanHomeBean.DATABean,Result<GsonZiYuanHomeBean.DATABean>>(){

            @Override
            protected LiveData<Result<GsonZiYuanHomeBean.DATABean>> createCall() {
                return   userService.getZySy();
            }
        }.asLiveData();
    }

    /**
     * The PostZySearchModel goes out as the body of postZySySxList; its reply has the same element
     * type as getZyDetailList, so code that renders one can render the other.
     */
    public LiveData<Resource<List<GsonDetailListBean.DATABean>>> getZySySxAdmin(final PostZySearchModel model){
        return new NetworkOnlyResource<List<GsonDetailListBean.DATABean>,Result<List<GsonDetailListBean.DATABean>>>(){

            @Override
            protected LiveData<Result<List<GsonDetailListBean.DATABean>>> createCall() {
                return   userService.postZySySxList(model);
            }
        }.asLiveData();
    }

    /**
     * Takes no argument; every call asks for the same group list.
     */
    public LiveData<Resource<List<GsonZyClassGroup.DATABean>>> getZyGroup(){
        return new NetworkOnlyResource<List<GsonZyClassGroup.DATABean>,Result<List<GsonZyClassGroup.DATABean>>>(){

            @Override
            protected LiveData<Result<List<GsonZyClassGroup.DATABean>>> createCall() {
                return   userService.getZyGroupList();
            }
        }.asLiveData();
    }

    /**
     * The result type is nested in the home bean, so entries fetched here match those already
     * inside getZySyAdmin's reply and can be handled by the same code.
     */
    public LiveData<Resource<List<GsonZiYuanHomeBean.DATABean.ResSmallTypeListBean>>> getZySyFlAdmin(final String ResTypeID){
        return new NetworkOnlyResource<List<GsonZiYuanHomeBean.DATABean.ResSmallTypeListBean>,Result<List<GsonZiYuanHomeBean.DATABean.ResSmallTypeListBean>>>(){

            @Override
            protected LiveData<Result<List<GsonZiYuanHomeBean.DATABean.ResSmallTypeListBean>>> createCall() {
                return   userService.getZySyFl(ResTypeID);
            }
        }.asLiveData();
    }

    /**
     * getZyDetailList takes a ResSmallTypeID and returns a list; getZyDetail takes a ResID and
     * returns a single bean.
     */
    public LiveData<Resource<List<GsonDetailListBean.DATABean>>> getZyDetailList(final String ResSmallTypeID){
        return new NetworkOnlyResource<List<GsonDetailListBean.DATABean>,Result<List<GsonDetailListBean.DATABean>>>(){

            @Override
            protected LiveData<Result<List<GsonDetailListBean.DATABean>>> createCall() {
                return   userService.getZyDetailList(ResSmallTypeID);
            }
        }.asLiveData();
    }

    public LiveData<Resource<GsonZyDetailBean.DATABean>> getZyDetail(final String ResID){
        return new NetworkOnlyResource<GsonZyDetailBean.DATABean,Result<GsonZyDetailBean.DATABean>>(){

            @Override
            protected LiveData<Result<GsonZyDetailBean.DATABean>> createCall() {
                return   userService.getZyDetail(ResID);
            }
        }.asLiveData();
    }

    /**
     * Takes no argument, so it can be the first call of the monitoring group; getMonitDetail and
     * getCloseStream both need an id.
     */
    public LiveData<Resource<List<GsonMonitBean.DATABean>>> getMonit(){
        return new NetworkOnlyResource<List<GsonMonitBean.DATABean>,Result<List<GsonMonitBean.DATABean>>>(){

            @Override
            protected LiveData<Result<List<GsonMonitBean.DATABean>>> createCall() {
                return   userService.getMonit();
            }
        }.asLiveData();
    }

    /**
     * devid is passed through unchanged. getCloseStream below takes the StreamID of the reply.
     */
    public LiveData<Resource<GsonJkDetailBean.DATABean>> getMonitDetail(final String devid ){
        return new NetworkOnlyResource<GsonJkDetailBean.DATABean,Result<GsonJkDetailBean.DATABean>>(){

            @Override
            protected LiveData<Result<GsonJkDetailBean.DATABean>> createCall() {
                return   userService.getMonitDetail(devid);
            }
        }.asLiveData();
    }

    public LiveData<Resource<String>> getCloseStream(final String StreamID){
        return new NetworkOnlyResource<String,Result<String>>(){

            @Override
            protected LiveData<Result<String>> createCall() {
                return   userService.getCloseStream(StreamID);
            }
        }.asLiveData();
    }

    /**
     * Posts the postQrcodeModel as the request body, the second method here besides getZySySxAdmin
     * to send a body object rather than an id.
     */
    public LiveData<Resource<GsonQrCodeBean.DATABean>> getQrCode(final postQrcodeModel body){
        return new NetworkOnlyResource<GsonQrCodeBean.DATABean,Result<GsonQrCodeBean.DATABean>>(){

            @Override
            protected LiveData<Result<GsonQrCodeBean.DATABean>> createCall() {
                return   userService.getQrCode(body);
            }
        }.asLiveData();
    }
}
