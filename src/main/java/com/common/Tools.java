/*
 * Static helpers for a Canvas-based game: drawing digit strips and clipped or transformed regions
 * of sprite sheets, outlined text, pixel-array compositing, time formatting, random numbers, 2D
 * geometry tests (segment crossing, line intersection, parallelism, rectangle overlap) and
 * UI-thread dialogs and toasts. The drawing helpers save the canvas, clip to the destination
 * rectangle and offset the whole bitmap so only the wanted cell shows, then restore. The anchor
 * constants below are bit flags read by drawRegion. One shared Random and one shared AlertDialog
 * are kept in static fields.
 */
package com.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.Toast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

/**
 * 该类为工具类...提供绘图、几何计算、提示框等操作
 * 
 */
public final class Tools {
	private static Random random=new Random();
	

	/**
	 * Returns a value from min to max inclusive by taking a non-negative random int modulo the
	 * range size. For min 3 and max 5, the modulus is 3, giving 3, 4 or 5. Any call with max 0
	 * returns 0 whatever min is.
	 */
	public static int getRan(int min,int max){
		if(max==0){
			return 0;
		}else{
			return min+Math.abs(random.nextInt())%((max-min)+1);
		}
	}

		/**
		 * 提供精确的减法运算。
		 * @param v1 被减数
		 * @param v2 减数
		 * @return 两个参数的差
		 */
		public static double doubleSub(double v1,double v2){ 
			// Going through the decimal string form makes the result match decimal arithmetic. For
			// example, 0.3 - 0.1 yields 0.2 instead of the binary result 0.19999999999999998.
			BigDecimal b1 = new BigDecimal(Double.toString(v1)); 
			BigDecimal b2 = new BigDecimal(Double.toString(v2)); 
			return b1.subtract(b2).doubleValue(); 
			} 

	/**
	 * Global switch for the two print helpers below; when false, both print nothing.
	 */
	public static boolean isSysteOut = true;

	public static void Systemoutln(String str) {
		if (isSysteOut) {
			System.out.println(str);
		}
	}

	public static void Systemout(String str) {
		if (isSysteOut) {
			System.out.print(str);
		}
	}

	/** 格式化数字字符串 */

	public static final byte[] formatNum(long number) {
		// Negative numbers are clamped to 0, so the result always has at least one digit. For
		// example, 305 becomes {3,0,5} and -7 becomes {0}.
		if (number < 0) {
			number = 0;
		}
		String _number = String.valueOf(number);
		byte[] trs = new byte[_number.length()];

		for (int i = 0; i < trs.length; i++) {
			trs[i] = (byte) Integer.parseInt(_number.substring(i, i + 1));
		}

		return trs;
	}
	public static final int TYPE_LEFT=0;
	public static final int TYPE_RIGHT=1;
	public static final int TYPE_CENTER=2;
	/**
	 * Draws number_num using a strip image whose digit d starts at x = d*number_scaleX. Each digit
	 * advances number_scaleX+number_gap. For 3 digits, scaleX 10 and gap 2, TYPE_RIGHT shifts the
	 * start by -36 so the number ends at number_x, and TYPE_CENTER shifts it by -18.
	 */
	public static void drawClipBitmapNum(Canvas g,
			Bitmap number,
			int number_num,
			int number_gap,
			int number_x, 
			int number_y,
			int number_scaleY,
			int number_scaleX,
			int number_height,
			int number_Type,
			Paint paint){
		
		byte[] trs=Tools.formatNum(number_num);

		int number_gap_width=0;
		switch (number_Type) {
		case TYPE_LEFT:
			break;
		case TYPE_RIGHT:
			number_gap_width=-trs.length*(number_scaleX+number_gap);			
			break;
		case TYPE_CENTER:
			number_gap_width=-trs.length*(number_scaleX+number_gap)/2;			
			break;
		default:
			break;
		}
		for (int i = 0; i < trs.length; i++) {
			
			Tools.drawClipBitmap(g, number, number_x+number_gap_width+i*(number_gap+number_scaleX), number_y,number_scaleX*trs[i], number_scaleY,
					number_scaleX,
					number_height,
					paint);
			
		}		
	}
	
	/**
	 * The clip limits drawing to width x height at the destination, and shifting the bitmap by the
	 * source offset places the wanted cell inside that clip. save and restore keep the clip from
	 * leaking into later draws.
	 */
	public static final void drawClipBitmap(Canvas g, Bitmap image,
			int x_dest, int y_dest, int x_src, int y_src, int width,
			int height, Paint paint) {
		g.save();
		g.clipRect(x_dest, y_dest, x_dest + width, y_dest + height);
		g.drawBitmap(image, x_dest - x_src, y_dest - y_src, paint);
		g.restore();
	}	
	
	public static final void drawClipBitmap(Canvas g, Bitmap image,
			float x_dest, float y_dest, int x_src, int y_src, int width,
			int height, Paint paint) {
		g.save();
		g.clipRect(x_dest, y_dest, x_dest + width, y_dest + height);
		g.drawBitmap(image, x_dest - x_src, y_dest - y_src, paint);
		g.restore();
	}
	
	/**
	 * 从指定图片中剪裁出一部分图片来,并以坐标点显示内容
	 * @param g 目标画布
	 * @param img 目标图片
	 * @param x_src 剪裁起始点X轴坐标
	 * @param y_src 剪裁起始点Y轴坐标
	 * @param width 剪裁区域的宽度
	 * @param height 剪裁区域的高度
	 * @param transform 变形处理类型(0-7，旋转与镜像)
	 * @param x_dest 显示坐标点X轴坐标
	 * @param y_dest 显示坐标点Y轴坐标
	 * @param paint 画笔
	 * @param anchor 坐标的定位
	 */

	public static void drawRegion(Canvas g, Bitmap img, int x_src, int y_src,
			int width, int height, int transform, float x_dest, float y_dest, Paint paint, int anchor) {
		// The anchor flags first turn (x_dest,y_dest) into a top-left corner. For example,
		// BOTTOM|HCENTER with a 40x20 region moves the point left 20 and up 20.
		g.save();
		if ((anchor & VCENTER) != 0) {
			y_dest -= height / 2;
		} else if ((anchor & BOTTOM) != 0) {
			y_dest -= height;
		}
		if ((anchor & RIGHT) != 0) {
			x_dest -= width;
		} else if ((anchor & HCENTER) != 0) {
			x_dest -= width / 2;
		}
		// For each transform, the canvas is rotated and/or mirrored about the anchor. shift_x and
		// shift_y then shift the clip rectangle so the transformed region still covers the anchor
		// area. For instance, a 180 degree turn needs a shift of the full width and height.
		int shift_x = 0;
		int shift_y = 0;
		switch (transform) {
		case 5:
			g.rotate(90f, x_dest, y_dest);
			shift_y = height;
			shift_x = 0;
			break;
		case 7:
			g.scale(-1f, 1f, x_dest, y_dest);
			g.rotate(270f, x_dest, y_dest);
			shift_y = height;
			shift_x = width;
			break;
		case 4:
			g.scale(-1f, 1f, x_dest, y_dest);
			g.rotate(90f, x_dest, y_dest);
			shift_y = 0;
			shift_x = 0;
			break;
		case 6:
			g.rotate(270f, x_dest, y_dest);
			shift_y = 0;
			shift_x = width;
			break;
		case 3:
			g.rotate(180f, x_dest, y_dest);
			shift_y = height;
			shift_x = width;
			break;
		case 1:
			g.scale(-1f, 1f, x_dest, y_dest);
			g.rotate(180f, x_dest, y_dest);
			shift_y = height;
			shift_x = 0;
			break;
		case 2:
			g.scale(-1f, 1f, x_dest, y_dest);
			shift_y = 0;
			shift_x = width;
			break;
		case 0:
			shift_y = 0;
			shift_x = 0;
			break;
		}
		x_dest -= shift_x;
		y_dest -= shift_y;
		g.clipRect(x_dest, y_dest, width + x_dest, height + y_dest);
		g.drawBitmap(img, x_dest - x_src, y_dest - y_src, paint);
		g.restore();
	}

	/** 时间格式化 */

	public static final String formTime(int losttime) {

		// Only the minute and second fields of the resulting instant are read, in UTC so that no
		// zone offset is added, and hours are dropped. For example, 125 seconds gives "02:05".
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		cal.setTimeInMillis(losttime * 1000L);
		int m = cal.get(Calendar.MINUTE);
		int s = cal.get(Calendar.SECOND);

		String ms = "";
		String ss = "";

		ms = m < 10 ? "0" + m : m + "";
		ss = s < 10 ? "0" + s : s + "";

		return ms + ":" + ss;
	}

	public static final int getTimeMinite(long l) {
		// Whole minutes in a millisecond count, e.g. 125000 gives 2.
		return (int) (l / 1000) / 60;
	}

	public static final int getTimeScond(long l) {
		// Seconds left over after whole minutes, e.g. 125000 gives 5.
		return (int) (l / 1000 % 60);
	}

	/**
	 * Bit flags for drawRegion's anchor: vertical checks VCENTER before BOTTOM, horizontal checks
	 * RIGHT before HCENTER, and TOP and LEFT need no shift.
	 */
	public final static int BOTTOM = 32;
	public final static int RIGHT = 8;
	public final static int TOP = 16;
	public final static int VCENTER = 1;
	public final static int LEFT = 4;
	public final static int HCENTER = 2;

	/** 获取Bitmap 的像素 */

	public static final int[] getPixels(Bitmap img) {

		// Row-major ARGB array with stride equal to the width, so pixel (x,y) is at x + y*width.
		int[] trs = new int[img.getWidth() * img.getHeight()];

		img.getPixels(trs, 0, img.getWidth(), 0, 0, img.getWidth(), img
				.getHeight());

		return trs;
	}

	/** 填充绘图数组 */

	public static final void prossBitmapArray(int[] seed, int seed_width,
			int seed_height, int[] need_seed, int need_seed_width,
			int need_seed_height, float x, float y, int seedPlate_x,
			int seedPlate_y)
	{

		// Centres the need_seed image on (x,y), then converts to coordinates relative to the plate
		// at (seedPlate_x, seedPlate_y). When the image pokes past the plate's left or top edge,
		// nbx and nby count the skipped source columns and rows.
		int _x = (int) (x - need_seed_width / 2);
		int _y = (int) (y - need_seed_height / 2);

		if (_x + need_seed_width < seedPlate_x
				|| _y + need_seed_height < seedPlate_y) {
			return;
		}

		int nbx, nby;

		if (_x < seedPlate_x) {
			nbx = seedPlate_x - _x;
			_x = seedPlate_x;
		} else {
			nbx = 0;
		}

		if (_y < seedPlate_y) {
			nby = seedPlate_y - _y;
			_y = seedPlate_y;
		} else {
			nby = 0;
		}

		_x -= seedPlate_x;
		_y -= seedPlate_y;

		for (int row = _y; row < Math.min(_y + need_seed_height - nby, seed_height); row++) {
			int row_start = row * seed_width;
			int need_row_start = (row - _y + nby) * need_seed_width;

			for (int col = _x; col < Math.min(_x + need_seed_width - nbx, seed_width); col++) {
				// Plate pixels equal to 0 are never overwritten, and source pixels equal to
				// need_seed[0] are skipped. The source's first pixel therefore acts as its
				// transparent key colour.
				if (seed[row_start + col] == 0) {
					continue;
				}
				int pixel = need_seed[need_row_start + (col - _x + nbx)];
				if (pixel != need_seed[0]) {
					seed[row_start + col] = pixel;
				}
			}

		}
	}

	// -------------------------------------------------------------------------------------------------------------

	/**
	 * 给出透明图片path
	 */
	public static final float[] getPiexPath(int[] trs, int width, int height) {
		ArrayList<Float> al = new ArrayList<Float>();

		// For each column, records the first non-zero pixel from the top as an (x,y) pair and
		// ignores the rest of that column. The result is flat [x0,y0,x1,y1,...], or null when
		// every pixel is 0.
		for (int x = 0; x < width; x++) {

			for (int y = 0; y < height; y++) {

				if (trs[x + y * width] != 0) {// 不透明
					al.add((float) x);
					al.add((float) y);
					break;
				}

			}

		}

		if (al.size() >= 2) {

			float[] trf = new float[al.size()];

			for (int i = trf.length - 1; i >= 0; i--) {

				trf[i] = al.get(i);

			}

			return trf;

		}

		return null;

	}
	public static final Bitmap creatBitmap(Context context,int id){//从资源创建图片
		
		
		return BitmapFactory.decodeResource(context.getResources(), id);
	}
	
	/**
	 * 两线相交交点
	 * @param a b 直线 上任意两点
	 * @param c d 直线2 上任意两点
	 * return 交点
	 * */
	public static Point cross(Point a,Point b,Point c,Point d){
		
		
        // Solves the two line equations by Cramer's rule with a1 as the shared determinant, in
        // double so that the products do not overflow; the coordinates are truncated to int.
        double a1 = (double) (b.x-a.x) * (c.y-d.y) - (double) (d.x-c.x) * (a.y-b.y);    
        double a2 = ((double) c.y*d.x - (double) c.x*d.y) * (b.x-a.x) - ((double) a.y*b.x - (double) a.x*b.y) * (d.x-c.x);    
        double b2 = ((double) a.y*b.x - (double) a.x*b.y) * (c.y-d.y) - ((double) c.y*d.x - (double) c.x*d.y) * (a.y-b.y);    
        return new Point((int)(a2/a1), (int)(b2/a1)); 
		
		
	}
	
	
	
	
    /**  
     * 若线段ab和线段cd相交，则返回true  否则返回false
     */    
    public static boolean intersect(int x1,int y1,int x2,int y2,int x3,int y3,int x4,int y4){   
    	
    	
    	// A quick bounding-box overlap test comes first. Then each segment's endpoints must lie on
    	// opposite sides of, or on, the other segment's line (cross-product products >= 0), so
    	// segments that only touch also count as intersecting.
    	if (Math.max(x1, x2) >= Math.min(x3, x4) 
          && Math.max(x3, x4) >= Math.min(x1, x2)    
          && Math.max(y1, y2) >= Math.min(y3, y4)
          && Math.max(y3, y4) >= Math.min(y1, y2)) {    
            if ( multiply(x3, y3, x1, y1, x2, y2)*multiply(x1, y1, x4, y4, x2, y2) >= 0    
                && multiply(x1, y1, x3, y3, x4, y4)*multiply(x3, y3, x2, y2, x4, y4) >= 0) {    
                return true;    
            }else{
            	return false;
            }    
    	}
       return false;    
   }    
   /**  
    *fun 叉乘 以(ox,oy)为原点，向量a与向量b的叉积
    * */    
    public static int multiply(int ax,int ay,int bx,int by,int ox,int oy){
    	
    	
    	// Cross product of (a - o) and (b - o). It is positive when b is counter-clockwise from a
    	// about o in y-up axes, and 0 when the three points are collinear.
    	return (ax-ox)*(by-oy)-(bx-ox)*(ay-oy);
    	
      
    	
   }    

    
    public static boolean isParallel(Point a,Point b,Point c,Point d){
    	
    	/**
    	 * 
    	 * y1 - y0 / x1-x0 =  = y3 - y2 / x3- x2
    	 * 
    	 * 
    	 * */
    	if( (a.x-b.x == 0) &&(c.x-d.x == 0)
    		){
    		return true;
    		
    	}
    	if( (a.y-b.y == 0) &&(c.y-d.y == 0)
        		){
        		return true;
        		
    	}
    	if((a.x-b.x == 0) &&(c.x-d.x != 0)){
    		return false;
    	}
    	if((a.x-b.x != 0) &&(c.x-d.x == 0)){
    		return false;
    	}
    	if((a.y-b.y == 0) &&(c.y-d.y != 0)){
    		return false;
    	}
    	if((a.y-b.y != 0) &&(c.y-d.y == 0)){
    		return false;
    	}
    	if((float)(a.y-b.y)/(a.x-b.x)
    			==(float)(c.y-d.y)/(c.x-d.x)){
    		return true;
    	}
    	
    	return false;
    	
    }
    
	/**
	 * Draws the text four times in back_color, offset one pixel left, right, up and down, to form
	 * an outline, then draws it in color on top. The paint is left set to color.
	 */
	public static void drawString(Canvas canvas,String text,float x,float y,int color,int back_color,Paint paint){
		paint.setColor(back_color);			
		canvas.drawText(text, x-1, y, paint);
		canvas.drawText(text, x+1, y, paint);
		canvas.drawText(text, x, y-1, paint);
		canvas.drawText(text, x, y+1, paint);
		paint.setColor(color);
		canvas.drawText(text, x, y, paint);	
		
	}

    /**
     * Shared across calls: once set, showMsgDialog returns at once, and this class never sets it
     * back to null.
     */
    public static AlertDialog dialog;
    public static void showMsgDialog(final Activity activity,
			final String msg,final int num) {
        if(dialog!=null){
        	return;
        }
        dialog=new AlertDialog.Builder(activity)
     
        .setTitle("提示")
        .setMessage(msg)
        .setPositiveButton("确定", new DialogInterface.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
        	
        })
        .create();
        dialog.show();
        // The key listener returns true for every key, so key presses, the back key included,
        // cannot dismiss the dialog; only the confirm button closes it.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener(){

			@Override
			public boolean onKey(DialogInterface dialog,
					int keyCode, KeyEvent event) {
				// 键盘监听
				return true;
			}
        	
        });
	}
    
    public static void showMsgToast(final Activity activity,
			final String msg,final int num) {
    	// Posted with runOnUiThread so it can be called from a game or worker thread. The duration
    	// is overridden to LENGTH_SHORT after creation.
    	activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Toast toast = Toast.makeText(activity, msg,
						Toast.LENGTH_LONG);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
						0, 0);
				toast.show();
			}
		});
    		
    	
	}
    
    /**
     * Splits startspeed into x and y parts along the line between a and b, with the angle
     * truncated to whole degrees. For speed 10, a(0,0) and b(3,4), the angle is 53, giving about
     * (-6.02, -7.99), i.e. pointing from b toward a. Equal x values give an infinite ratio and 90
     * degrees; identical points give NaN, which becomes 0 degrees.
     */
    public static double[] getXYDiStanceSpeed(float startspeed, float a_x,
			float a_y, float b_x, float b_y) {
		int jiao = 0;// 角度
		double x_span = 0;// 横向的距离
		double y_span = 0;// 纵向的距离

		double t = Math.atan(Math.abs(a_y - b_y) / Math.abs(a_x - b_x));
		jiao = (int) Math.toDegrees(t);
		// ***** 求x_span ***** //
		x_span = startspeed * Math.cos(Math.toRadians(jiao));
		// ***** 求y_span ***** //
		y_span = startspeed * Math.sin(Math.toRadians(jiao));

		double[] dres = new double[2];
		dres[0] = x_span;

		dres[1] = y_span;
		if (a_x < b_x) {
			dres[0] = -Math.abs(dres[0]);

		} else {
			dres[0] = Math.abs(dres[0]);
		}
		if (a_y < b_y) {
			dres[1] = -Math.abs(dres[1]);

		} else {
			dres[1] = Math.abs(dres[1]);
		}
		return dres;
	}    

	/**
	 * Overlap of two axis-aligned rectangles given as x, y, width and height. The comparisons are
	 * inclusive, so rectangles sharing just an edge count as colliding.
	 */
	public static boolean pointColi(int ra_x, int ra_y, int ra_w, int ra_h,
			int rb_x, int rb_y, int rb_w, int rb_h) {

		if (rb_y + rb_h >= ra_y && rb_y <= ra_y + ra_h) {

			if (rb_x + rb_w >= ra_x && rb_x <= ra_x + ra_w) {

				return true;

			}

		}

		return false;

	}
	
	/**
	 * Same inclusive rectangle overlap test as pointColi.
	 */
	public static boolean rectCollide(int ra_x, int ra_y, int ra_w, int ra_h,
			int rb_x, int rb_y, int rb_w, int rb_h) {

		if (rb_y + rb_h >= ra_y && rb_y <= ra_y + ra_h) {

			if (rb_x + rb_w >= ra_x && rb_x <= ra_x + ra_w) {

				return true;

			}

		}

		return false;

	}
}
