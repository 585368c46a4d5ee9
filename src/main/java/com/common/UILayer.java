/*
 * A layer that draws its bitmap at its x,y position with no transform, and whose update does
 * nothing, so it never animates.
 */
package com.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/** 静止层 

*/

public class UILayer extends ImageLayer {
	
	

	public UILayer(String tag,Bitmap img) {
		super(tag,img);
		
	}

    public void drawAnimation(Canvas g,Paint paint){
    	
    	
    	
    	g.drawBitmap(getBitmap(), getX(), getY(), paint);
    	
    	
    }
  

    public void updateAnimation(){
    	
    	
    }
    
	
}
