/*
 * Holds an ordered array of child Animation layers and drives them as one unit: array order is
 * both draw order (index 0 first, so later layers paint over earlier ones) and the order in which
 * pointer events are offered. Each add or remove builds a new array one slot larger or smaller.
 * The stop flag freezes updateAnimation, move and pointer handling but not drawing, while the
 * visible flag only suppresses drawing. The scene's own alpha can be stepped up or down by 20 per
 * updateAnimation call after startAlphaInto or startAlphaOut.
 */
package com.common;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

public class Scene extends Animation {  
	
	/**
	 * Starts empty rather than null, so the null guards in the methods below never trigger unless
	 * something assigns null.
	 */
	private Animation[] layers = new Animation[0];// 所有层

	private float width;// 动画的宽度
	private float height;// 动画的高度	
	private float speed;
	
	private boolean isStop = false;
	private boolean isVisible = true;

	
	
	
	
	
	/**
	 * Besides storing the size, moves the rotation and scale pivots to the centre, e.g. 200x100
	 * gives a pivot at (100, 50).
	 */
	public void setSize(float w,float h){
		width = w;
		height = h;
		setRotePoint(new PointF(width/2, height/2));
		setScalePoint(new PointF(width/2, height/2));
	}
	
	public float getWidth(){
		return width;		
	}
	public float getHeight(){
		return height;
	}
	public void setSpeed(float s){
		speed = s;
	}
	public float getSpeed(){
		return speed;
	}
	
	
	/**
	 * 添加一个动画
	 * */
	public void addLayer(Animation ly){
		
		if(layers == null)return;
		
		Animation[] layer = new Animation[layers.length];
		
		//备份动画
		System.arraycopy(layers, 0, layer, 0, layers.length);
		
		//设空动画集
		layers = null;
		
		layers = new Animation[layer.length+1];
		
		System.arraycopy(layer, 0, layers, 0, layer.length);
		
		layers[layers.length-1] = ly;
		
		
	}
	
	/**
	 * 替换动画
	 * */
	public void setLayer(Animation ly,int index){
		if(layers == null){
			return;
		}
		
		if(index<layers.length){
			
			layers[index] = ly;
			
		}else{
			System.out.println("index"+index+"out zhe size");
		}
	}
	
	/**
	 * 删除对应的动画
	 * */
	public void deletLayer(int index){
		if(layers == null){
			return;
		}
		
		if(index<layers.length){
			
			layers[index] = null;
			for(int i=index;i<layers.length-1;i++){
				
				layers[i] = layers[i+1];
				
			}
			Animation[] ar = new Animation[layers.length-1];
			
			System.arraycopy(layers, 0, ar, 0, ar.length);
			
			layers = null;
			layers = ar;
			
		}else{
			System.out.println("index"+index+"out zhe size");
		}
	}
	
	/**
	 * 删除对应的动画
	 * */
	public void deletLayer(Animation ly){
		if(layers == null){
			return;
		}
		
		
		
		int inx = -1;
		for(int i = 0 ;i<layers.length;i++){
			if(ly.equals(layers[i])){
				inx=i;
				break;
			}
		}
		
		
		
		
		if(inx<0){
			System.out.println(ly.getTag()+" not in zhe layers"+" zhe layers size="+layers.length);
		}else{
			
			layers[inx] = null;
			for(int i=inx;i<layers.length-1;i++){
				
				layers[i] = layers[i+1];
				
			}
			Animation[] ar = new Animation[layers.length-1];
			
			System.arraycopy(layers, 0, ar, 0, ar.length);
			
			layers = null;
			layers = ar;
			
		}
	}
	
	/**
	 * 获取对应的动画
	 * */
	public Animation getLayer(int index){
		
		if(layers == null){
			return null;
		}
		
		if(index<layers.length){
			return layers[index];
		}else{
			System.out.println("index"+index+"out zhe size");
			return null;
		}
		
	}

	/**
	 * 画出所有的动画
	 * */
	public void drawAnimation(Canvas g,Paint paint){
		
		
		if(!isVisible)return;
		
		if(layers == null){
			return;
		}
		

		for (int i = 0; i < layers.length; i++) {

			layers[i].draw(g,paint);

		}
		
	}
	
		
	public void setVisible(boolean isVisible){
		this.isVisible = isVisible;
	}

	
	public void setStop(boolean isStop){
			
		this.isStop = isStop;
	
	}
	
	public boolean isStop(){
		
		return this.isStop;
	}
	
	public boolean isVisible(){
		
		return isVisible;
	}
	
	/**
	 * 更新所有的动画逻辑
	 * */
	public void updateAnimation() {
		
		if(isStop){
			return;
		}
		
		if(layers == null){
			return;
		}
		

		
		if(alphaInto){
			
			setAlpha(getAlpha()+20);
			if(getAlpha()==255){
				alphaInto = false;
				
				}
			
		}
		if(alphaOut){
			
			setAlpha(getAlpha()-20);
			if(getAlpha()==0){
				alphaOut = false;
				
				}
			
		}
		for(int i=0;i<layers.length;i++){
			layers[i].update();
		}
		
		
		
	
	}
	
	/**
	 * Replaces the layers with a fresh empty array rather than nulling the slots, so getSize()
	 * returns 0 afterwards.
	 */
	public void clear(){
		if(layers == null){
			return;
		}
		layers = new Animation[0];
	}
	
	public void move(){
		
		if(isStop){
			return;
		}
		if(layers == null){
			return;
		}
		
		for(int i=0;i<layers.length;i++){
			
			layers[i].move();
		}
		
		
		
	}
	
	/**
	 * Searches from the last layer down, so when several layers share a tag, the topmost one is
	 * returned.
	 */
	public Animation getTagObject(String TAG){
		
		if(layers == null){
			return null;
		}
		
		for(int i=layers.length-1;i>=0;i--){
						
			Animation ani = layers[i];
			if(ani.getTag().equals(TAG)){
				return ani;
			}
		
			
		}
		
		
		System.out.println("对象"+TAG+"不在GameScene里面");
		return null;
	}
	
/**
 * Walks backwards so that each removal only shifts layers that have already been checked. Walking
 * forwards would skip the element that slides into the removed slot.
 */
public void deletTagAll(String TAG){
		
		if(layers == null){
			return;
		}
		
		for(int i=layers.length-1;i>=0;i--){
						
			Animation ani = layers[i];
			if(ani.getTag().equals(TAG)){
				deletLayer(ani);			
			}	
			
		}		
	}

	/**
	 * Exchanges zAnimation with whatever sits at index, moving it to that draw depth. Its current
	 * slot comes from getAnimationZ.
	 */
	public void setAnimationZ(Animation zAnimation,int index){
		if(layers == null){
			return;
		}
		
		
		if(index>layers.length-1){
			System.out.println("setAnimationZ  溢出");
			return;
		}
		
		Animation zAni = layers[index];
		int z = getAnimationZ(zAnimation);
		layers[z] = zAni;
		layers[index] = zAnimation;
		
	}

	/**
	 * Returns the first slot whose layer equals zAnimation, or -1 after printing a message when
	 * none does.
	 */
	public int getAnimationZ(Animation zAnimation){
		
		
		if(layers == null){
			return -1;
		}
		
		
		
		for(int i=0;i<layers.length;i++){
						
			
			if(layers[i].equals(zAnimation)){
				return i;
			}	
			
		}		
		System.out.println("zAnimation not in GameScene里面");
		
		return -1;
	}

	public void swap(int i,int i2){
		
		Animation a = layers[i];
		layers[i] = layers[i2];
		layers[i2] = a;
		
	}

	public int getSize(){
		return layers.length;
	}
	
	
	
	public boolean alphaInto;//开始进入渐变暗
	public boolean alphaOut;//开始退出渐变暗
	public void startAlphaInto(){
		alphaInto = true;
	}
	public void startAlphaOut(){
		alphaOut = true;
	}
	
	public float las_x,las_y;
	
	
	/**
	 * Offers the press to layers from index 0 upward and stops at the first one that returns true.
	 * Null slots are skipped, and any exception is swallowed. The scene itself always returns
	 * false, whether or not a layer consumed the event.
	 */
	public boolean pointerPressed(float x, float y){
		try{
		if(isStop)return false;
		if(layers == null){
			return false;
		}
		
		for(int i=0;i<layers.length;i++){
			
			if(i<=layers.length-1){
				if(layers[i]!= null && layers[i].pointerPressed(x, y)){
					break;
				}
			}
			
		}
		}catch(Exception e){}
		
		
		return false;
		
	}
	

	
	/**
	 * Same dispatch as pointerPressed: first layer returning true stops the loop, exceptions are
	 * swallowed, and the result is always false.
	 */
	public boolean pointerDragged(float x, float y){
		try{
		if(isStop)return false;
		if(layers == null){
			return false;
		}
		
		for(int i=0;i<layers.length;i++){
			
			if(layers[i]!= null && layers[i].pointerDragged(x, y)){
				break;
			}
			
		}
		}catch(Exception e){}
		
		
		return false;
		
	}

	

	/**
	 * Same dispatch as pointerPressed, for the release.
	 */
	public boolean pointerReleased(float x, float y){//松开时
		try{
		if(isStop)return false;
		if(layers == null){
			return false;
		}
		
		for(int i=0;i<layers.length;i++){
			
			if(layers[i]!= null && layers[i].pointerReleased(x, y)){
				break;
			}
			
		}
		}catch (Exception e) {}
		
		return false;
		
	}


	
	

}
