/*
 * A press posts a delayed startRecord runnable. If the finger is still down when it runs,
 * startRecording sets recording, tells the long-click listener and starts a linear 0-to-1 animator
 * whose value onDraw turns into the ring arc. Release, cancel and the animator reaching its end
 * all lead to finishRecording, which measures whole seconds and reports to the listener. The
 * recording flag and recordAnimator are the shared state, and they are cleared before the animator
 * is cancelled.
 */
package com.garlazo.trainingbase.scjzzyjsxy.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.garlazo.trainingbase.scjzzyjsxy.R;

/**
 * The capture button: a tap takes a photo; where a long press is allowed, holding it records a
 * video, which ends on release or at the longest time (maxtime seconds), with the progress on the
 * outer ring. A recording shorter than 1 second calls onNoMinRecord first, then ends as usual.
 */
public class CircleButtonView extends View {
    /**
     * How long the finger must stay down before recording starts; an earlier release removes the
     * pending runnable and counts as a tap.
     */
    private static final long LONG_PRESS_MS = 500;
    /**
     * Compared with truncated elapsed seconds, so 1.9 s counts as 1 and passes, while 0.9 s counts
     * as 0 and triggers onNoMinRecord.
     */
    private static final int MIN_RECORD_SECONDS = 1;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    private boolean longClickEnabled = true;
    /**
     * Seconds; the default 10 makes the animator sweep the ring over 10000 ms.
     */
    private int maxtime = 10;
    private OnClickListener onClickListener;
    private OnLongClickListener onLongClickListener;
    private boolean recording;
    private long recordStart;
    private float progress;
    private ValueAnimator recordAnimator;

    /**
     * Posted on ACTION_DOWN and removed on up, cancel and detach, so it only runs if the press
     * lasts LONG_PRESS_MS without a break.
     */
    private final Runnable startRecord = new Runnable() {
        @Override
        public void run() {
            startRecording();
        }
    };

    public interface OnClickListener {
        void onClick();
    }

    public interface OnLongClickListener {
        void onLongClick();

        void onNoMinRecord(int recordTime);

        void onRecordFinishedListener();
    }

    public CircleButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setColor(ContextCompat.getColor(context, R.color.circle_button_ring));
        innerPaint.setColor(ContextCompat.getColor(context, R.color.circle_button_inner));
        progressPaint.setColor(ContextCompat.getColor(context, R.color.circle_button_progress));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        setClickable(true);
    }

    /** leave 为 1 时只拍照，不响应长按录像；为 0 时允许长按录像。 */
    public void isOpenLongClick(int leave) {
        // Any value other than 0 turns long press off, not only 1.
        longClickEnabled = leave == 0;
    }

    /** 最长录像时长，单位秒。 */
    public void setMaxtime(int maxtime) {
        // Read in startRecording, so a change takes effect from the next recording.
        this.maxtime = maxtime;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    public void setOnLongClickListener(OnLongClickListener listener) {
        this.onLongClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 80 dp square, 240 px on a density-3 screen; resolveSize lets an EXACTLY spec
        // override it or an AT_MOST spec shrink it.
        int size = DisplayUtil.diptopx(getContext(), 80);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The smaller half-side keeps both circles inside a view that is not square.
        float radius = Math.min(cx, cy);
        // 录像时外圈放大到满尺寸、内圈缩小
        float outer = recording ? radius : radius * 0.8f;
        // With radius 120 the idle circles are 96 and 72, and while recording they are 120 and 54.
        float inner = recording ? radius * 0.45f : radius * 0.6f;
        canvas.drawCircle(cx, cy, outer, ringPaint);
        canvas.drawCircle(cx, cy, inner, innerPaint);
        if (recording) {
            float stroke = radius * 0.1f;
            progressPaint.setStrokeWidth(stroke);
            // The rect is inset by half the stroke so the stroke stays inside the view; the arc
            // starts at -90 degrees (top) and sweeps clockwise, so progress 0.25 draws a quarter.
            arcRect.set(cx - radius + stroke / 2, cy - radius + stroke / 2, cx + radius - stroke / 2, cy + radius - stroke / 2);
            canvas.drawArc(arcRect, -90, 360 * progress, false, progressPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // With no long-click listener nothing is posted, so startRecording, which calls
                // that listener without a null check, cannot run.
                if (longClickEnabled && onLongClickListener != null) {
                    postDelayed(startRecord, LONG_PRESS_MS);
                }
                // Returning true on DOWN is what lets the view receive the later UP and CANCEL.
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(startRecord);
                if (recording) {
                    finishRecording();
                } else {
                    performClick();
                }
                return true;
            // Cancel ends an active recording but never counts as a tap.
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(startRecord);
                if (recording) {
                    finishRecording();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        // super.performClick still plays the click sound and calls any View.OnClickListener before
        // the custom listener runs.
        boolean handled = super.performClick();
        if (onClickListener != null) {
            onClickListener.onClick();
            return true;
        }
        return handled;
    }

    private void startRecording() {
        recording = true;
        recordStart = SystemClock.elapsedRealtime();
        progress = 0;
        onLongClickListener.onLongClick();
        recordAnimator = ValueAnimator.ofFloat(0f, 1f);
        // The long factor keeps the millisecond product from overflowing int.
        recordAnimator.setDuration(maxtime * 1000L);
        recordAnimator.setInterpolator(new LinearInterpolator());
        recordAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        recordAnimator.addListener(new AnimatorListenerAdapter() {
            // Cancelling in finishRecording also fires onAnimationEnd, but recording is already
            // false then, so a recording is only finished once.
            @Override
            public void onAnimationEnd(Animator animation) {
                // 到达最长时长自动结束
                if (recording) {
                    finishRecording();
                }
            }
        });
        recordAnimator.start();
        invalidate();
    }

    private void finishRecording() {
        recording = false;
        ValueAnimator animator = recordAnimator;
        recordAnimator = null;
        if (animator != null) {
            animator.cancel();
        }
        // Integer division truncates, so 2.7 s becomes 2 and any release within 1 s gives 0.
        int seconds = (int) ((SystemClock.elapsedRealtime() - recordStart) / 1000);
        if (seconds < MIN_RECORD_SECONDS) {
            onLongClickListener.onNoMinRecord(seconds);
        }
        onLongClickListener.onRecordFinishedListener();
        progress = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(startRecord);
        if (recordAnimator != null) {
            // Clearing recording before cancel makes the end listener skip finishRecording, so the
            // listener hears nothing about a recording cut off by detach.
            recording = false;
            recordAnimator.cancel();
            recordAnimator = null;
        }
        super.onDetachedFromWindow();
    }
}
