/*
 * Runnable that reacts to an image view of a clip bar icon: for the icon's thumbnail view it marks
 * the icon dirty, for any other view it puts the temporary image into the preview.
 */
package fi.eldelin.fuugo;

final class ClipBarImageIconUpdater implements Runnable {
    
    private ClipBarImageIcon source;
    private UriImageView imageView;

    ClipBarImageIconUpdater (ClipBarImageIcon source, 
                             UriImageView imageView) {
        this.source = source;
        this.imageView = imageView;
    }

    @Override
	public final void run() {
        if (imageView.equals(source.thumbView)) {
            source.markDirty();
        } else {
            source.previewView.setImageResource(R.drawable.tmpimage);
        }
    }

}
