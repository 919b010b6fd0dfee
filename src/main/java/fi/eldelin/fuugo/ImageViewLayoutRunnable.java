package fi.eldelin.fuugo;

final class ImageViewLayoutRunnable implements Runnable {
    
    private ImageLoadFinishTask owner;
    private int width;
    private int height;

    ImageViewLayoutRunnable (ImageLoadFinishTask owner, 
                             int width, 
                             int height) {
        this.owner = owner;
        this.width = width;
        this.height = height;
    }

    @Override
	public final void run() {
        // Without a loader listener nothing happens. A size change since scheduling is reported as
        // a load again, then the image is updated anyway.
        if (owner.view.loaderListener != null) {
            
            if (width != owner.view.getWidth() || 
                height != owner.view.getHeight()) {
                
                owner.view.loaderListener.onImageLoaded(owner.view);
            }
            owner.view.updateImage();
        }
    }

}
