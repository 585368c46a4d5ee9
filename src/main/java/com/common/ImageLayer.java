/*
 * A Layer that draws one bitmap with its top-left corner at the element's x and y, getting
 * translation, alpha, rotation and scale from Animation.draw. Width and height are cached from the
 * bitmap whenever it is set. destroy() recycles the bitmap and drops the reference, so the layer
 * must not be drawn after that.
 */
package com.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ImageLayer extends Layer {
    private Bitmap backBitmap;
    private float width,height;
    private boolean isVisibe = true;
    private String imagename;

    public ImageLayer(String imagename, Bitmap mBitmap) {
        // 设置 大小
        this.imagename = imagename;
        this.backBitmap = mBitmap;
        // The size is read once here; passing a null bitmap throws at this point.
        width=backBitmap.getWidth();
        height=backBitmap.getHeight();
    }

    public void setLayerElment(String imagename, Bitmap mBitmap) {
        this.imagename = imagename;
        this.backBitmap = mBitmap;
        width=backBitmap.getWidth();
        height=backBitmap.getHeight();
    }

    public float getHeight() {
        return height;
    }

    public float getWidth() {
        return width;
    }

    /**
     * The z argument is ignored; only x and y are stored.
     */
    public void setLayerPostion(float x, float y, float z) {
        this.x = x;
        this.y = y;
    }

    public void setX(float x) {
        this.x = x;
    }

    public Bitmap getBitmap() {
        return backBitmap;
    }

    public void setVisible(boolean visible) {
        isVisibe = visible;
    }

    public boolean getVisible() {
        return isVisibe;
    }

    @Override
    public void updateAnimation() {

    }

    @Override
    public void drawAnimation(Canvas canvas, Paint paint) {
        // A hidden layer skips only the bitmap; the transform saves and restores in draw() still
        // run.
        if (!isVisibe)
            return;
        canvas.drawBitmap(backBitmap, x, y, paint);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void destroy() {
        if (backBitmap != null) {
            // Recycling frees the pixels at once; other holders of the same bitmap must not use it
            // afterwards.
            backBitmap.recycle();
            backBitmap = null;
            System.out.println("clear ImageLayer bitmap   " + imagename);
        }
    }

    public String getImageName() {
        return imagename;
    }

}
