/*
 * Base for drawable game elements: it holds a position, an id, a tag and optional transform state
 * (translation, alpha, rotation, scale). draw() applies only the transforms that are switched on
 * around the subclass's drawAnimation. Each setter recomputes a matching has-flag, so an element
 * left at its defaults costs no canvas save or restore. update() calls updateAnimation only while
 * the run flag set through stopAnimation is true. The pointer handlers return false by default and
 * are meant to be overridden.
 */
package com.common;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

public abstract class Animation {
    // 元素的X/Y
    public float x, y;
    // 元素ID
    private int id;
    private String tag;
    // 透明度
    private int alpha = 255;
    /**
     * True only when alpha is below 255; draw() then sets it on the paint and resets the paint to
     * 255 afterwards.
     */
    private boolean isHasAlpha;
    // 元素旋转度数
    private int rote = 0;
    /**
     * Pivot for rotation, at the origin by default; setRotePoint stores the passed object itself,
     * so later changes to that PointF move the pivot.
     */
    private PointF rote_point = new PointF(0, 0);
    private boolean isHasRote;
    // 元素缩放比例
    private float scalex = 1f;
    private float scaley = 1f;
    private PointF scale_point = new PointF(0, 0);
    private boolean isHasScale;
    // 元素是否偏移
    private boolean isTranslate;
    private float translateX, translateY;
    // 控制 元素的动画，true:运行元素动画。false:停止元素动画。
    private boolean isRunAnimation = true;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public float getSortY() {
        return y;
    }

    /**
     * 获取元素的 Tag
     */
    public String getTag() {
        // Logs when no tag was set but still returns null to the caller.
        if (tag == null) {
            System.out.println("tag is null");
        }
        return tag;
    }

    /**
     * 设置元素整体的透明度。<br>
     * alpha 的范围：0(完全透明)-->255(完全不透明)
     */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        // Clamps to 0..255. For example, setAlpha(300) stores 255 and clears isHasAlpha, while
        // setAlpha(-5) stores 0 and sets it.
        if (this.alpha < 0) {
            this.alpha = 0;
        }
        if (this.alpha > 255) {
            this.alpha = 255;
        }
        isHasAlpha = this.alpha == 255 ? false : true;
    }

    /**
     * 设置元素整体的旋转度数。
     */
    public void setRote(int rote) {
        this.rote = rote;
        // Any nonzero angle turns rotation on, including a full 360.
        isHasRote = this.rote == 0 ? false : true;
    }

    /**
     * 设置元素整体的缩放比例。
     */
    public void setScaleX(float scalex) {
        this.scalex = scalex;
        // The flag stays off only when both axes are exactly 1; for example, scalex -1 (Layer
        // facing left) turns it on.
        isHasScale = this.scalex == 1 && this.scaley == 1 ? false : true;
    }

    public void setScaleY(float scaley) {
        this.scaley = scaley;
        isHasScale = this.scalex == 1 && this.scaley == 1 ? false : true;
    }

    /**
     * 设置元素的偏移量
     */
    public void setTranslate(float toX, float toY) {
        // 偏移量
        this.translateX = toX;
        this.translateY = toY;
        // Translation is skipped only when both offsets are exactly zero.
        if (translateX == 0 && translateY == 0) {
            isTranslate = false;
        } else {
            isTranslate = true;
        }
    }

    public float getTranslateX() {
        return this.translateX;
    }

    public float getTranslateY() {
        return this.translateY;
    }

    // 设置旋转的中心点
    public void setRotePoint(PointF rote_point) {
        this.rote_point = rote_point;
    }

    // 设置缩放的中心点
    public void setScalePoint(PointF scale_point) {
        this.scale_point = scale_point;
    }

    // 获取透明度
    public int getAlpha() {
        return alpha;
    }

    public boolean getHasAlpha() {
        return isHasAlpha;
    }

    // 获取旋转的度数
    public int getRote() {
        return rote;
    }

    public boolean getHasRote() {
        return isHasRote;
    }

    // 获取缩放的比例
    public float getScaleX() {
        return scalex;
    }

    public float getScaleY() {
        return scaley;
    }

    public boolean getHasScale() {
        return isHasScale;
    }

    /**
     * 停止 元素动画
     */
    public void stopAnimation(boolean isRunAnimation) {
        // The argument is stored as given: passing true keeps update() running, and false pauses
        // it.
        this.isRunAnimation = isRunAnimation;
    }

    /**
     * 获取 元素动画的状态
     */
    public boolean getAnimationState() {
        return this.isRunAnimation;
    }

    /**
     * 更新 元素动画绘制...<br>
     */
    public void update() {
        // A stopped element keeps drawing; only its per-frame state update is skipped.
        if (!isRunAnimation) {
            return;
        }
        updateAnimation();
    }

    public abstract void updateAnimation();

    public abstract void drawAnimation(Canvas canvas, Paint paint);

    /**
     * 更新 元素 位置
     */
    public void move() {

    }

    /**
     * 正常绘制 元素动画<br>
     *
     * @param canvas 画布
     * @param paint 画笔
     */
    public void draw(Canvas canvas, Paint paint) {
        // 确定 偏移量。
        if (isTranslate) {
            // Translation comes first, so the rotation and scale pivots are in translated
            // coordinates. Each save here is matched by a restore below, in reverse order.
            canvas.save();
            canvas.translate(translateX, translateY);
        }
        // 是否透明
        if (isHasAlpha) {
            // Alpha goes on the shared paint, not the canvas, so it must be reset after drawing or
            // later elements would inherit it.
            paint.setAlpha(alpha);
        }
        // 是否改变旋转角
        if (isHasRote) {
            canvas.save();
            canvas.rotate(rote, rote_point.x, rote_point.y);
        }
        // 是否改变缩放比例
        if (isHasScale) {
            canvas.save();
            canvas.scale(scalex, scaley, scale_point.x, scale_point.y);
        }
        // 调用子类的 元素动画方法
        drawAnimation(canvas, paint);
        // 恢复 画布
        if (isHasScale) {
            // Restores run in the reverse of the saves above (scale, rotation, then translation),
            // which keeps the canvas stack balanced.
            canvas.restore();
        }
        if (isHasRote) {
            canvas.restore();
        }
        if (isHasAlpha) {
            // Resets the paint to fully opaque, not to whatever alpha it held before this call.
            paint.setAlpha(255);
        }
        if (isTranslate) {
            canvas.restore();
        }

    }

    /**
     * 处理 屏幕 按下事件
     *
     * @param x 点击屏幕的X坐标
     * @param y 点击屏幕的Y坐标
     */
    public boolean pointerPressed(float x, float y) {
        // The default handlers react to nothing and return false; subclasses override them to
        // respond to touches.
        return false;
    }

    /**
     * 处理 屏幕 移动事件
     *
     * @param x 移动的X坐标
     * @param y 移动的Y坐标
     */
    public boolean pointerDragged(float x, float y) {
        return false;
    }

    /**
     * 处理屏幕抬起事件
     *
     * @param x 抬起时的X坐标
     * @param y 抬起时的Y坐标
     */
    public boolean pointerReleased(float x, float y) {
        return false;
    }
}
