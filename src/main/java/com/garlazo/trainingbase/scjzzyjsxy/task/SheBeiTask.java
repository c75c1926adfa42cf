/*
 * Wraps the device endpoints of UserService for the UI layer. Each public method builds an
 * anonymous NetworkOnlyResource whose createCall forwards its arguments to one UserService method,
 * then returns the LiveData from asLiveData, typed as a Resource of the same payload the service's
 * Result carries. The only state is the service, made once in the constructor from the
 * HttpClientManager client and shared by every request. getDeviceDetail and PostScanBind are
 * linked by type: a scan bind answers with one DeviceListBean, the element type of the device list
 * inside the detail bean.
 */
package com.garlazo.trainingbase.scjzzyjsxy.task;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonSheBeiListBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonSheBeiSyBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonSheBeiUseBean;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.Resource;
import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.Result;
import com.garlazo.trainingbase.scjzzyjsxy.net.HttpClientManager;
import com.garlazo.trainingbase.scjzzyjsxy.net.service.UserService;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.PostScanBind;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.PostSheBeiSqModel;
import com.garlazo.trainingbase.scjzzyjsxy.utils.NetworkOnlyResource;

import java.util.List;

public class SheBeiTask {
    private UserService userService;
    private Context context;

    public SheBeiTask(Context context){
        // Keeping the application context instead of the caller's means a task held past an
        // Activity's life does not keep that Activity reachable.
        this.context = context.getApplicationContext();
        userService = HttpClientManager.getInstance(this.context).getClient().createService(UserService.class);
    }

    /**
     * AccountID is final so the anonymous class can capture it; the value given here is the one
     * createCall sends whenever NetworkOnlyResource invokes it.
     */
    public LiveData<Resource<List<GsonSheBeiSyBean.DATABean>>> getHomeShebei(final String AccountID){
        return new NetworkOnlyResource<List<GsonSheBeiSyBean.DATABean>,Result<List<GsonSheBeiSyBean.DATABean>>>(){

            @Override
            protected LiveData<Result<List<GsonSheBeiSyBean.DATABean>>> createCall() {return   userService.getDevice(AccountID);
            }
        }.asLiveData();
    }

    /**
     * Takes no argument, so every caller gets the same list request; contrast getHomeShebei, which
     * passes an AccountID.
     */
    public LiveData<Resource<List<GsonSheBeiListBean.DATABean>>> getHomeShebeiList(){
        return new NetworkOnlyResource<List<GsonSheBeiListBean.DATABean>,Result<List<GsonSheBeiListBean.DATABean>>>(){

            @Override
            protected LiveData<Result<List<GsonSheBeiListBean.DATABean>>> createCall() {return   userService.getDeviceList();
            }
        }.asLiveData();
    }

    public LiveData<Resource<String>> postSheBei( final PostSheBeiSqModel body){
        return new NetworkOnlyResource<String,Result<String>>(){

            @Override
            protected LiveData<Result<String>> createCall() {return   userService.postSheBei(body);
            }
        }.asLiveData();
    }

    public LiveData<Resource<GsonSheBeiUseBean.DATABean>> getDeviceDetail(final String RequestID){
        return new NetworkOnlyResource<GsonSheBeiUseBean.DATABean,Result<GsonSheBeiUseBean.DATABean>>(){

            @Override
            protected LiveData<Result<GsonSheBeiUseBean.DATABean>> createCall() {return   userService.getDeviceDetail(RequestID);
            }
        }.asLiveData();
    }

    /**
     * The id goes through UserService.getDeviceGuiHuan, so that service method, not this method's
     * name, decides the request; the reply payload type is String.
     */
    public LiveData<Resource<String>> postSheBeiGuiHuan(final String id){
        return new NetworkOnlyResource<String,Result<String>>(){

            @Override
            protected LiveData<Result<String>> createCall() {return   userService.getDeviceGuiHuan(id);
            }
        }.asLiveData();
    }

    public LiveData<Resource<GsonSheBeiUseBean.DATABean.DeviceListBean>> PostScanBind( final PostScanBind body){
        return new NetworkOnlyResource<GsonSheBeiUseBean.DATABean.DeviceListBean,Result<GsonSheBeiUseBean.DATABean.DeviceListBean>>(){

            @Override
            protected LiveData<Result<GsonSheBeiUseBean.DATABean.DeviceListBean>> createCall() {
                return   userService.PostScanBind(body);
            }
        }.asLiveData();
    }

    public LiveData<Resource<String>> getFinalBind( final String id){
        return new NetworkOnlyResource<String,Result<String>>(){

            @Override
            protected LiveData<Result<String>> createCall() {
                return   userService.getFinalBind(id);
            }
        }.asLiveData();
    }


}
