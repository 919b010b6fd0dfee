package fi.eldelin.fuugo.common.player;

import android.view.SurfaceHolder;

import fi.eldelin.ce.Canvas;

/**
 * Hands the adapter's player a Canvas for the current surface. Only size or format changes act.
 */
final class SurfaceCallback implements SurfaceHolder.Callback {

    /** A CanvasPlayerAdapter instance */
    private CanvasPlayerAdapter adapter;

    
    /**
     * Creates a new SurfaceCallback instance
     * @param adapter A CanvasPlayerAdapter instance
     */
    SurfaceCallback(CanvasPlayerAdapter adapter) {
        this.adapter = adapter;
    }



    //
    // surface callback
    /**
     * Callback, called when surface has changed
     * @param surfaceHolder A SurfaceHolder instance
     * @param format Identifier describing the surface format
     * @param width Surface view width
     * @param height Surface view height
     */
    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {        
        // Each change wraps the surface in a new Canvas with the reported size, for example 1280
        // by 720, and gives it to the player. Surface destruction does not clear the player's
        // canvas here.
        Canvas canvas = new Canvas(surfaceHolder.getSurface());        
        canvas.setWidth(width);        
        canvas.setHeight(height);        
        adapter.player.setCanvas(canvas);        
    }


    /**
     * Callback, called when surface has been created
     * @param surfaceHolder A SurfaceHolder instance
     */
    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {

    }


    /**
     * Callback, called when surface has been destroyed
     * @param surfaceHolder A SurfaceHolder instance
     */
    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }
}
