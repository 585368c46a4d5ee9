/*
 * An Animation with empty update and draw methods that adds a facing direction, mirroring the
 * element horizontally through a scaleX of -1 when it faces left.
 */
package com.common;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Layer extends Animation {
    // 左
    public static final int DIRECT_LEFT = 1;
    // 右
    public static final int DIRECT_RIGHT = 0;

    private int direct;

    /**
     * 获取元素的方向。<br>
     * RIGHT：向右<br>
     * LEFT：向左<br>
     */
    public int getDirect() {
        return direct;
    }

    public void setDirect(int direct) {
        this.direct = direct;
        // Any value other than DIRECT_LEFT counts as right. The flip pivots on scale_point, which
        // defaults to the origin, so without a pivot the element mirrors across x = 0.
        if (this.direct == DIRECT_LEFT) {
            setScaleX(-1);
        } else {
            setScaleX(1);
        }
    }

    @Override
    public void updateAnimation() {

    }

    @Override
    public void drawAnimation(Canvas canvas, Paint paint) {

    }

}
