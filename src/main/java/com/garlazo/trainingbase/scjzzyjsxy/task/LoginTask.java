/*
 * Logs a user in with a Retrofit Callback instead of NetworkOnlyResource and publishes the raw
 * response text through one SingleSourceLiveData. loginInfos starts the asynchronous request; its
 * result, or a fixed error JSON, arrives in loginInfo, which callers get from getloginInfos and
 * observe. The error JSON has CODE 0 and a server-error message, so observers parse success and
 * failure the same way. Because the LiveData is one field per task, each new login replaces the
 * previous value.
 */
package com.garlazo.trainingbase.scjzzyjsxy.task;

import android.content.Context;
import android.util.Log;

import com.garlazo.trainingbase.scjzzyjsxy.net.HttpClientManager;
import com.garlazo.trainingbase.scjzzyjsxy.net.service.UserService;
import com.garlazo.trainingbase.scjzzyjsxy.postmodel.PostLoginModel;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SingleSourceLiveData;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ClassName: LoginTask
 * Package: com.garlazo.trainingbase.scjzzyjsxy.task
 */
public class LoginTask {
    private UserService userService;
    /**
     * Created once per task and reused by every loginInfos call, so observers attached once see
     * each later login result.
     */
    private SingleSourceLiveData<String> loginInfo = new SingleSourceLiveData<>();
    private Context context;

    public LoginTask(Context context) {
        this.context = context.getApplicationContext();
        userService = HttpClientManager.getInstance(this.context).getClient().createService(UserService.class);

    }

    /**
     * Returns nothing; the outcome is only visible through getloginInfos, so observe that LiveData
     * to get the result.
     */
    public void loginInfos(PostLoginModel model) {
        userService.loginUserInfo(model).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A reply without a body, such as one with an error status, makes body() null;
                    // calling string() then throws, and the catch publishes the error JSON
                    // instead. setValue is only legal on the main thread, so this relies on the
                    // callback arriving there.
                    loginInfo.setValue(response.body().string());
                } catch (Exception e) {
                    e.printStackTrace();
                    setServerErrorValue(loginInfo);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures and exceptions in request setup arrive here; the Throwable is
                // not logged.
                Log.v("this5", "onFailure");
                setServerErrorValue(loginInfo);
            }
        });
    }

    public SingleSourceLiveData<String> getloginInfos() {
        return loginInfo;
    }

    /**
     * Takes the LiveData as a parameter, though both callers pass the loginInfo field itself.
     */
    private void setServerErrorValue(SingleSourceLiveData<String> loginInfo) {
        // CODE 0 marks the failure, and DATA is an empty object so a parser expecting an object
        // there still succeeds.
        loginInfo.setValue("{\n" +
                "  \"CODE\": 0,\n" +
                "  \"MESSAGE\": \"服务器异常\",\n" +
                "  \"DATA\": {}\n" +
                "}");
    }

}
