package fi.eldelin.fuugo;

/**
 * This interface is used to handle the situation when the image loader
 * has or has not been able to provide the requested image.
 */
public interface ImageLoaderListener {

    /**
     * Called when the image failed to be loaded.
     */
    public void onImageFailed(UriImageView imageView);
       
    /**
     * Called when the image was loaded successfully.
     */
    public void onImageLoaded(UriImageView imageView);
    
}
