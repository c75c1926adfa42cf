/*
 * Plugs into Retrofit as a call adapter. get checks a service method's return type and, for
 * LiveData<Result<T>>, builds a LiveDataCallAdapter. Its adapt wraps the Call in a LiveData that
 * enqueues the call on its first activation and posts the outcome. Other return types are left to
 * the next adapter, and a raw LiveData or one without Result fails when Retrofit sets up that
 * method.
 */
package com.garlazo.trainingbase.scjzzyjsxy.net;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.garlazo.trainingbase.scjzzyjsxy.gsonmodel.Result;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets UserService methods return LiveData<Result<T>>. Each LiveData runs its call once, when it
 * first gets an active observer, and then holds one value that is never null: the parsed reply, or
 * a Result with CODE 0 and "服务器异常" when the call fails, the status is not 2xx or the body is
 * empty.
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        if (getRawType(returnType) != LiveData.class) {
            // Returning null makes Retrofit ask the next adapter, so methods that return Call or
            // other types still work.
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("LiveData return type must be parameterized as LiveData<Result<T>>");
        }
        // For LiveData<Result<User>> this gives Result<User>, the type the body is parsed as.
        Type inner = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(inner) != Result.class) {
            throw new IllegalArgumentException("LiveData type must be Result<T>");
        }
        return new LiveDataCallAdapter<>(inner);
    }

    private static final class LiveDataCallAdapter<T> implements CallAdapter<Result<T>, LiveData<Result<T>>> {
        private final Type responseType;

        LiveDataCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public LiveData<Result<T>> adapt(@NonNull Call<Result<T>> call) {
            return new LiveData<Result<T>>() {
                private final AtomicBoolean started = new AtomicBoolean(false);

                @Override
                protected void onActive() {
                    super.onActive();
                    // compareAndSet lets only the first activation enqueue the call, because a
                    // Call runs once; observers that leave and come back get the value already
                    // held instead.
                    if (started.compareAndSet(false, true)) {
                        call.enqueue(new Callback<Result<T>>() {
                            @Override
                            public void onResponse(@NonNull Call<Result<T>> call, @NonNull Response<Result<T>> response) {
                                Result<T> body = response.body();
                                // postValue delivers on the main thread whatever thread runs the
                                // callback. response.body() is null for a non-2xx status, so that
                                // case also gets the error Result.
                                postValue(response.isSuccessful() && body != null ? body : serverError());
                            }

                            @Override
                            public void onFailure(@NonNull Call<Result<T>> call, @NonNull Throwable t) {
                                postValue(serverError());
                            }
                        });
                    }
                }
            };
        }

        /**
         * Builds a new Result on each failure, so a screen can always read CODE and MESSAGE, but
         * DATA is null.
         */
        private Result<T> serverError() {
            Result<T> result = new Result<>();
            result.CODE = 0;
            result.MESSAGE = "服务器异常";
            result.DATA = null;
            return result;
        }
    }
}
