package com.garlazo.trainingbase.scjzzyjsxy.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.garlazo.trainingbase.scjzzyjsxy.postmodel.PostLoginModel;
import com.garlazo.trainingbase.scjzzyjsxy.task.LoginTask;
import com.garlazo.trainingbase.scjzzyjsxy.utils.SingleSourceLiveData;

public class LoginViewModel extends AndroidViewModel {

    private SingleSourceLiveData<String> unReadNum = new SingleSourceLiveData<>();

    private LoginTask task;

    public LoginViewModel(@NonNull Application application) {
        super(application);
        task = new LoginTask(application);
    }


    public void setLoginInfo(PostLoginModel model) {
        task.loginInfos(model);
    }

    /**
     * Unlike the other view models, the result LiveData comes from LoginTask, not from a field
     * here. setLoginInfo only triggers the task and returns nothing.
     */
    public LiveData<String> getLoginInfo() {
        return task.getloginInfos();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
