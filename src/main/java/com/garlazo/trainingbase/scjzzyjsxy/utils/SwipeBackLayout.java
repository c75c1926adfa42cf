package com.garlazo.trainingbase.scjzzyjsxy.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 右滑返回：holds the screen's content. Dragging it to the right moves it along; released past a
 * third of the width (or flung to the right) it slides out and then calls the OnFinshListener, or
 * finishes the activity when there is none. A drag that a child could scroll itself (a pager not
 * on its first page, for example) is left to that child.
 */
public class SwipeBackLayout extends FrameLayout {

    public interface OnFinshListener {
        void onFinshed();
    }

    private static final float FINISH_RATIO = 0.3f;
    private static final int SCRIM_ALPHA = 0x99;

    private OnFinshListener onFinshListener;
    private boolean stopMove;
    private final int touchSlop;
    private final int minFlingVelocity;
    private float downX;
    private float downY;
    private boolean dragging;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;

    public SwipeBackLayout(Context context) {
        super(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 8;
        setWillNotDraw(false);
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
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (dx > touchSlop && dx > Math.abs(dy) * 2
                        && !canChildScrollLeft(this, (int) downX, (int) downY)) {
                    dragging = true;
                    downX = ev.getX();
                    obtainTracker().addMovement(ev);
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
                obtainTracker().addMovement(ev);
                if (!dragging) {
                    float dx = ev.getX() - downX;
                    if (dx > touchSlop && dx > Math.abs(ev.getY() - downY) * 2) {
                        dragging = true;
                        downX = ev.getX();
                    }
                    return true;
                }
                content.setTranslationX(Math.max(0, ev.getX() - downX));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    float velocity = 0;
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(ev);
                        velocityTracker.computeCurrentVelocity(1000);
                        velocity = velocityTracker.getXVelocity();
                    }
                    boolean finish = ev.getActionMasked() == MotionEvent.ACTION_UP
                            && (content.getTranslationX() > getWidth() * FINISH_RATIO || velocity > minFlingVelocity);
                    slideTo(finish ? getWidth() : 0, finish);
                }
                recycleTracker();
                return true;
            default:
                return true;
        }
    }

    private VelocityTracker obtainTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        return velocityTracker;
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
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
        animator.addUpdateListener(animation -> {
            content.setTranslationX((float) animation.getAnimatedValue());
            invalidate();
        });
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

    /**
     * Whether a view under the point could itself scroll to show what lies to its left.
     */
    private boolean canChildScrollLeft(ViewGroup parent, int x, int y) {
        Rect rect = new Rect();
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() != VISIBLE) {
                continue;
            }
            child.getHitRect(rect);
            if (!rect.contains(x, y)) {
                continue;
            }
            if (child.canScrollHorizontally(-1)) {
                return true;
            }
            if (child instanceof ViewGroup
                    && canChildScrollLeft((ViewGroup) child, x - child.getLeft() + child.getScrollX(), y - child.getTop() + child.getScrollY())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Darkens the strip the content has uncovered, lighter the further it has gone.
        View content = getContent();
        if (content != null && content.getTranslationX() > 0 && getWidth() > 0) {
            float left = content.getTranslationX();
            int alpha = (int) (SCRIM_ALPHA * (1 - left / getWidth()));
            canvas.save();
            canvas.clipRect(0, 0, left, getHeight());
            canvas.drawColor(Color.argb(Math.max(alpha, 0), 0, 0, 0));
            canvas.restore();
        }
        super.dispatchDraw(canvas);
    }
}
