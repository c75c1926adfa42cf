/*
 * RecyclerView that scrolls itself and cannot be dragged. start() subscribes an RxJava interval
 * that waits 1000 ms and then calls smoothScrollBy(0, 20) on the main thread every 100 ms, which
 * is 200 px per second downward. stop() disposes that subscription. dispatchTouchEvent consumes
 * move events, while down, up and other actions go through the normal dispatch.
 */
package com.garlazo.trainingbase.scjzzyjsxy.utils.recyleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class AutoScrollRecyclerView extends RecyclerView {

    private Disposable mAutoTask;

    public AutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Disposing a running task first stops repeated start() calls from stacking several
        // intervals, which would multiply the scroll speed.
        if (mAutoTask != null && !mAutoTask.isDisposed()) {
            mAutoTask.dispose();
        }
        // interval emits on a computation thread, and view scrolling must run on the main thread,
        // so observeOn is required here.
        mAutoTask = Observable.interval(1000, 100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        smoothScrollBy(0,20);
                    }
                });
    }

    /**
     * Nulling the field after dispose lets a later start() begin fresh. Without stop(), the
     * interval keeps firing and the subscription keeps a reference to this view.
     */
    public void stop() {
        if (mAutoTask != null && !mAutoTask.isDisposed()) {
            mAutoTask.dispose();
            mAutoTask = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //拦截滑动事件，禁止手动拖动列表
        int action = ev.getAction();
            // Returning true marks ACTION_MOVE as consumed without passing it to RecyclerView, so
            // no drag scrolling happens. The other branches dispatch normally.
            if(action == MotionEvent.ACTION_MOVE){
                return true;
            }else if(action == MotionEvent.ACTION_DOWN){
                return super.dispatchTouchEvent(ev);
            }else{
                return super.dispatchTouchEvent(ev);
            }
    }
}
