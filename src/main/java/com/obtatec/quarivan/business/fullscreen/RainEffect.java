/*
 * A FullscreenLayer that wraps a CameraEffectRenderer. Both constructors record the context, a
 * Random seeded from the clock and a status bar height, then build the renderer with the given
 * kind. update, draw and release all forward to that renderer.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.obtatec.quarivan.framework.util.WeatherUtils;
import com.obtatec.framework.log.Logger;

import java.util.Random;

public class RainEffect implements FullscreenLayer {
    private CameraEffectRenderer effect; 
    
    Context context;
    Random random;
    int statusBarHeight ;
    private static final String TAG = "RainnyFullScreenNewEffect";
    
    
    
    public RainEffect(Context context, int kind) {        
        int mScreenWidth, mScreenHeight;
               
        this.context = context;
        random = new Random( System.currentTimeMillis() );
        
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).
                getDefaultDisplay().getMetrics(dm);      

        // The status bar height is estimated as 25 dp rounded up: at density 1.5, 25 × 1.5 = 37.5,
        // and ceil gives 38 px.
        statusBarHeight = (int) Math.ceil(25 * context.getResources().getDisplayMetrics().density);
       
        mScreenWidth = SCREEN_WIDTH; 
		mScreenHeight = SCREEN_HEIGHT;

        Logger.verbose(TAG,"mScreenWidth = " + mScreenWidth 
        		+ ",mScreenHeight = " + mScreenHeight
        		+", mStatusBarHeight = " + statusBarHeight);

        // The renderer receives this layer, so the fields above are set before it is built.
        effect = new CameraEffectRenderer( this, kind );
    }

    public RainEffect(Context context, int type, int[] parameters) {
    	int mScreenWidth, mScreenHeight;
        
    	this.context = context;
        random = new Random( System.currentTimeMillis() );
    	
    	// Unlike the first constructor, this one takes the status bar height from WeatherUtils
    	// instead of the 25 dp estimate.
    	statusBarHeight = WeatherUtils.getStatusBarHeightWithContext(context);
    	
    	mScreenWidth = SCREEN_WIDTH; 
		mScreenHeight = SCREEN_WIDTH;

        Logger.verbose(TAG,"mScreenWidth = " + mScreenWidth 
        		+ ",mScreenHeight = " + mScreenHeight
        		+", mStatusBarHeight = " + statusBarHeight);
    	
    	effect = new CameraEffectRenderer(this, type);
	}


    @Override
    public void release() {
        // The null check and the reset make release idempotent, and draw skips its work
        // afterwards.
        if( effect!=null ) {
            effect.release();
            effect = null;
        }
    }

    @Override
    public void update(int alpha) {
        // alpha is ignored. effect is dereferenced without a check, so update must not be called
        // after release.
        effect.update();
    }

    @Override
    public void draw(Canvas canvas) {
        if( effect!=null )
            effect.draw(canvas);
    }

    @Override
    public void logPosition( int[] position ) {
    }


}
