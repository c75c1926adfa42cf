package com.garlazo.trainingbase.scjzzyjsxy.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Swipe back: holds the screen's content. Dragging it to the right moves it along; released past
 * 30% of the width it slides out and then calls the OnFinshListener, or finishes the activity when
 * there is none; released before that, it slides back.
 */
public class SwipeBackLayout extends FrameLayout {

    public interface OnFinshListener {
        void onFinshed();
    }

    private static final float FINISH_RATIO = 0.3f;

    private OnFinshListener onFinshListener;
    private boolean stopMove;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;
    private ValueAnimator animator;

    public SwipeBackLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnFinshListener(OnFinshListener onFinshListener) {
        this.onFinshListener = onFinshListener;
    }

    /**
     * true turns the swipe off (e.g. while an upload runs), false turns it on again.
     */
    public void stopMove(boolean stop) {
        stopMove = stop;
        if (stop && dragging) {
            dragging = false;
            slideTo(0, false);
        }
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** A move counts as a drag once it has gone right further than the touch slop, mostly sideways. */
    private boolean isDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        return dx > touchSlop && dx > Math.abs(ev.getY() - downY) * 2;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (stopMove || getContent() == null || (animator != null && animator.isRunning())) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDrag(ev)) {
                    dragging = true;
                    downX = ev.getX();
                    return true;
                }
                break;
            default:
                dragging = false;
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (stopMove || content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only reached when no child took the touch: start watching it ourselves.
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    if (isDrag(ev)) {
                        dragging = true;
                        downX = ev.getX();
                    }
                    return true;
                }
                content.setTranslationX(Math.max(0, ev.getX() - downX));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    boolean finish = ev.getActionMasked() == MotionEvent.ACTION_UP
                            && content.getTranslationX() > getWidth() * FINISH_RATIO;
                    slideTo(finish ? getWidth() : 0, finish);
                }
                return true;
            default:
                return true;
        }
    }

    private void slideTo(float target, boolean finish) {
        View content = getContent();
        if (content == null) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(content.getTranslationX(), target);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> content.setTranslationX((float) animation.getAnimatedValue()));
        if (finish) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    onSwipedOut();
                }
            });
        }
        animator.start();
    }

    /**
     * The content has left the screen: the listener decides what happens, else the activity ends.
     * If the activity stays (the listener kept it), the content comes back.
     */
    private void onSwipedOut() {
        Activity activity = findActivity();
        if (onFinshListener != null) {
            onFinshListener.onFinshed();
        } else if (activity != null) {
            activity.finish();
        }
        if (activity != null && activity.isFinishing()) {
            activity.overridePendingTransition(0, 0);
        } else {
            slideTo(0, false);
        }
    }

    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
