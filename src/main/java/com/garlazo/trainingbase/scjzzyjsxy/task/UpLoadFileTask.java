/*
 * Uploads one file as a multipart request and reports the outcome through an optional
 * UploadListener plus a Toast. The constructor builds a UserService with RxJava2 and Gson support.
 * reUpLoadFile assembles an objType form field and a files part from getPartBody, runs the request
 * on the IO scheduler and delivers the reply on the main thread. The listener is read only inside
 * the callbacks, so it must be set before the reply arrives to be told of it.
 */
package com.garlazo.trainingbase.scjzzyjsxy.task;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.GsonFileUploadBean;
import com.garlazo.trainingbase.scjzzyjsxy.net.service.UserService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class UpLoadFileTask {
    private UserService server;
    private Context context;
    /**
     * May stay null; both callbacks check it before use, so uploads still run and show Toasts
     * without a listener.
     */
    private UploadListener uploadListener;

    public void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    public UpLoadFileTask(Context context) {
        this.context = context.getApplicationContext();
        // This uses its own Retrofit instance on the upload service's base URL (setting upload_base_url), not the HttpClientManager
        // client the other task classes share.
        this.server = new Retrofit.Builder()
                .baseUrl(this.context.getString(com.garlazo.trainingbase.scjzzyjsxy.R.string.upload_base_url))//请求的服务器地址，访问的接口地址
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//配置RxJava2工厂
                .addConverterFactory(GsonConverterFactory.create())//配置Gson解析工厂
                .build()
                .create(UserService.class);//通过建造者模式生成API接口服务类
    }

    /**
     * 根据路径获取文件的MultipartBody.Part，文件名经URL编码
     */
    public static MultipartBody.Part getPartBody(String partName, String filePath) {
        // TextUtils.isEmpty is true for null and for an empty string; either way a plain form
        // field with an empty value is sent and no file is opened.
        if (TextUtils.isEmpty(filePath)) {
            return MultipartBody.Part.createFormData(partName, "");
        }
        File file = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        String fileName=null;
        try {
            // URLEncoder turns spaces into plus signs and percent-escapes non-ASCII bytes, so a
            // name like a b.jpg goes out as a+b.jpg.
            fileName = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this fallback to the raw
            // name is not expected to run.
            fileName=file.getName();
        }
        return MultipartBody.Part.createFormData(partName, fileName, requestBody);
    }
    public void reUpLoadFile(File file, MediaType textType,String objType) {

        server.upload(MultipartBody.Part.createFormData("objType",objType),getPartBody("files",file.getAbsolutePath()))
                .subscribeOn(Schedulers.io())//在子线程中进行IO操作
                .observeOn(AndroidSchedulers.mainThread())//回到主线程更新UI
                .subscribe(new Observer<GsonFileUploadBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(GsonFileUploadBean body) {
                        // The listener is told of success for every parsed reply, whatever its
                        // code; the code check below only adds a failure Toast when the code is 1.
                        if(uploadListener!=null){
                            uploadListener.onUploadSuccess(body);
                        }
                        if(body.getCode()==1){
                            Toast.makeText(context,"上传失败",Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        if(uploadListener!=null){
                            uploadListener.onUploadFail();
                        }

                        Toast.makeText(context, "上传失败"+e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    public interface UploadListener{
        public void onUploadSuccess(GsonFileUploadBean body);
        public void onUploadFail();
    }
}
