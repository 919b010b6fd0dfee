/*
 * Loads an image into a UriImageView in the background. It decodes the file at the view's
 * imagePath, shrinks large images for fade-in views and saves that copy back over the file, fits
 * the result to the view's size, and posts a BitmapUpdater to the view's main handler to show it.
 * The whole run holds the view's monitor, and loadStatus is 2 while work is under way. Between the
 * costly steps the code polls terminateRequested; if it is set, the code recycles any bitmaps it
 * made, resets the tag, sets loadStatus to 0 and stops. A path that is not a file calls
 * notifyLoadFailed instead.
 */
package fi.eldelin.fuugo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import fi.eldelin.ce.ContentEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;

final class SetImageBitmapRunnable
  implements Runnable
{
  /**
   * The view whose imagePath, bitmap, tag and loadStatus this runnable reads and writes; it is
   * also the lock held for the whole run.
   */
  final UriImageView view;
  /**
   * Set from outside to ask for a stop; it is polled only at the numbered checkpoints, so a
   * request takes effect at the next check, not at once.
   */
  public boolean terminateRequested;
  
  SetImageBitmapRunnable(UriImageView view)
  {
    this.view = view;
    this.terminateRequested = false;
  }
  
  @Override
  public final void run()
  {
    synchronized (this.view) {
      
        // Nothing is loaded until the view has a non-zero size, because the final fit scales
        // against that size; loadStatus and the tag are left as they were.
        if ((this.view.getWidth() == 0) || (this.view.getHeight() == 0))
        {
          String message = "Not Setting bitmap for:" + this.view.imagePath + " getWidth() == 0 || getHeight() == 0 " + this.view.toString();
          return;
        }
        
        this.view.loadStatus = 2;
        String message = "Setting bitmap for:" + this.view.imagePath + " <Runnable> " + this.view.toString();
         
        Bitmap bitmap = null;
        BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
        // With inJustDecodeBounds, this first decode fills only outWidth and outHeight from the
        // file header and allocates no pixels.
        boundsOptions.inJustDecodeBounds = true;
        
        File file = new File(this.view.imagePath);
        if ((file.exists()) && (file.isFile()))
        {
          BitmapFactory.decodeFile(this.view.imagePath, boundsOptions);
          
          boolean ok = true;
          
          // Images taller than 2000 or wider than 3000 pixels are never decoded; with ok false the
          // code goes straight to the final step with bitmap still null.
          if ((boundsOptions.outHeight > 2000) || (boundsOptions.outWidth > 3000))
          {
        	String message1 = "Too big Image. " + this.view.imagePath + " width: " + boundsOptions.outWidth + " height: " + boundsOptions.outHeight + " " + this.view.toString();
            ok = false;
          }
          
          if (ok)
          {
            FileOutputStream outStream = null;
            try
            {
              bitmap = null;
              BitmapFactory.Options options2 = new BitmapFactory.Options();
              // inPurgeable lets the system discard the decoded pixels under memory pressure.
              options2.inPurgeable = true;
              // Checkpoint 1 comes before the full decode, so nothing has been allocated yet and
              // only the tag and loadStatus need resetting.
              if (this.terminateRequested)
              {
            	String message1 = "Not Setting bitmap for:" + this.view.imagePath + " terminateThread requested at 1 " + this.view.toString();
                this.view.setTag("");
                this.view.loadStatus = 0;
                return;
              }
              try
              {
                bitmap = BitmapFactory.decodeFile(this.view.imagePath, options2);
              }
              catch (OutOfMemoryError decodeError)
              {
                // A decode that runs out of memory is handled like an unreadable file: bitmap
                // stays null, and the scaling and saving steps are skipped.
                Log.e("UriImageView", "SetImageBitmapRunnable -> BitmapFactory.decodeFile -> OutOfMemory for " + this.view.imagePath + " " + this.view.toString());
                decodeError.printStackTrace();
                bitmap = null;
              }
              // Checkpoint 2: the freshly decoded bitmap is recycled here because nothing else
              // refers to it yet.
              if (this.terminateRequested)
              {
               String message1 = "Not Setting bitmap for:" + this.view.imagePath + " terminateThread requested at 2 "
                      + this.view.toString();
                if (bitmap != null) { bitmap.recycle();
                }this.view.setTag("");
                this.view.loadStatus = 0;
                return;
              }
              if (bitmap != null)
              {
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();
                // Only fade-in views get the 400x240 cap and the write-back; other views keep the
                // full decode until the fit to the view size below.
                if ((this.view.fadeIn) && ((height > 240) || (width > 400)))
                {
                  // shrink to fit 400x240 and write the result back over the file
                  double scale = Math.max(width / 400.0D, height / 240.0D);
                  try
                  {
                    String message1 = "createScaledBitmap dstWidth =" + Math.max(1, (int)(width / scale)) + " h: "
                        + Math.max(1, (int)(height / scale)) + " " + this.view.toString();
                    // Example: a 1600x600 image gives scale max(4.0, 2.5) = 4.0 and a 400x150
                    // copy; max(1, ...) keeps each side at least one pixel for extreme aspect
                    // ratios.
                    this.view.bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int)(width / scale)), Math.max(1, (int)(height / scale)), false);
                  }
                  catch (OutOfMemoryError scaleError)
                  {
                    // If scaling runs out of memory, view.bitmap is null and the source is still
                    // recycled below, so the update posted at the end carries no bitmap.
                    Log.e("UriImageView", "SetImageBitmapRunnable -> Bitmap.createScaledBitmap -> OutOfMemory for " + this.view.imagePath
                        + " output size = " + Math.max(1, (int)(width / scale)) + " x " + Math.max(1, (int)(height / scale)) + " " + this.view.toString());
                    scaleError.printStackTrace();
                    this.view.bitmap = null;
                  }
                
                  // The full-size decode is released once the scaled copy exists or has failed;
                  // setting bitmap to null keeps later steps from handing it to the view or
                  // recycling it again.
                  if (bitmap != null)
                  {
                    bitmap.recycle();
                    bitmap = null;
                  }

                  // Checkpoint 3: the source is already recycled, so only the scaled copy in
                  // view.bitmap needs releasing.
                  if (this.terminateRequested)
                  {
                   String message1 = "Not Setting bitmap for:" + this.view.imagePath + " terminateThread requested at 3 "
                          + this.view.toString();
                    this.view.setTag("");
                    if (this.view.bitmap != null)
                    {
                      this.view.bitmap.recycle();
                     this.view.bitmap = null;
                    }
                    this.view.loadStatus = 0;
                    return;
                  }
                
                  if (this.view.bitmap != null)
                  {
                    // The scaled copy overwrites the original file as PNG; PNG is lossless, so the
                    // quality argument 20 does not change the output.
                    outStream = new FileOutputStream(this.view.imagePath);
                    try
                    {
                      this.view.bitmap.compress(Bitmap.CompressFormat.PNG, 20, outStream);
                    }
                    catch (OutOfMemoryError compressError)
                    {
                      Log.e("UriImageView", "SetImageBitmapRunnable -> bitmap.compress -> OutOfMemory for " + this.view.imagePath
                          + " output size = " + Math.max(1, (int)(width / scale)) + " x " + Math.max(1, (int)(height / scale)) + " " + this.view.toString());
                      compressError.printStackTrace();
                    }
                    outStream.close();
                    outStream = null;
                    // The content engine is told that the file size changed only after the stream
                    // is closed, so it sees the final size.
                    ContentEngine.getInstance().notifyFileSizeChanged(this.view.imagePath);
                       message = "Saved image " + this.view.imagePath + " " + this.view.toString();
                  }
                }
              }
            
            }
            catch (MalformedURLException e1)
            {
              // MalformedURLException is a subclass of IOException, so it must be caught first;
              // both handlers record a message and close the stream if it is open.
              message = "Could not save image with url: " + this.view.imagePath + " " + this.view.toString();
              e1.printStackTrace();
              if (outStream != null) {
                try
                {
                  outStream.close();
                }
                catch (Exception closeError)
                {
                  Log.e("UriImageView", "Could not close File for output:" + this.view.imagePath + " " + this.view.toString(), closeError);
                }
              }
            }
            catch (IOException e2)
            {
              message = "Could not save image with url: " + this.view.imagePath + " " + this.view.toString();
              e2.printStackTrace();
              if (outStream != null) {
                try
                {
                  outStream.close();
                }
                catch (Exception closeError)
                {
                  Log.e("UriImageView", "Could not close File for output:" + this.view.imagePath + " " + this.view.toString(), closeError);
                }
              }
            }
            finally {
              // On the normal path outStream was set to null after closing, so this only closes a
              // stream that an exception left open.
              if (outStream != null) {
                try
                {
                  outStream.close();
                }
                catch (Exception closeError)
                {
                  Log.e("UriImageView", "Could not close File for output:" + this.view.imagePath + " " + this.view.toString(), closeError);
                }
              }
            }
          
          
            // Checkpoint 4 covers both paths: without fade-in scaling, bitmap may still hold the
            // full decode, and with scaling, view.bitmap holds the scaled copy.
            if (this.terminateRequested)
            {
 String message1 = "Not Setting bitmap for:" + this.view.imagePath + " terminateThread requested at 4 "
                  + this.view.toString();
              if (bitmap != null) {
                bitmap.recycle();
              }
              if (this.view.bitmap != null)
              {
                this.view.bitmap.recycle();
                this.view.bitmap = null;
              }
              this.view.setTag("");
              this.view.loadStatus = 0;
              return;
            }
            else
            {
              // Without fade-in scaling the full decode becomes the view's bitmap; on the scaled
              // path bitmap is already null and view.bitmap keeps the scaled copy.
              if (bitmap != null) {
                this.view.bitmap = bitmap;
              }
            }
          }
          
        
        
          // Checkpoint 5 is also reached for oversize images, where no decode took place and
          // bitmap is null.
          if (this.terminateRequested)
          {
           
            // When the decode was just handed to view.bitmap, both refer to one object; this flag
            // keeps that object from being recycled twice.
            boolean viewBitmapDiffers = this.view.bitmap != bitmap;
 String message1 = "Not Setting bitmap for:" + this.view.imagePath + " terminateThread requested at 5 "
                    + this.view.toString();
            if (bitmap != null) {
              bitmap.recycle();
            }
            if ((this.view.bitmap != null) && (viewBitmapDiffers))
            {
              this.view.bitmap.recycle();
              this.view.bitmap = null;
            }
            this.view.setTag("");
            this.view.loadStatus = 0;
          }
          else
          {
            // Final fit: a bitmap larger than the view in either dimension is shrunk to fit inside
            // it with its aspect ratio kept. Example: 400x240 into a 200x200 view gives scale
            // max(2.0, 1.2) = 2.0 and 200x120.
            if ((this.view.bitmap != null) && (
              (this.view.bitmap.getWidth() > this.view.getWidth()) || (this.view.bitmap.getHeight() > this.view.getHeight())))
            {
              int height = this.view.bitmap.getHeight();
              int width = this.view.bitmap.getWidth();
              double scale = Math.max((double) width / this.view.getWidth(), (double) height / this.view.getHeight());
              Bitmap scaledBitmap;
              try
              {
                String message2 = "createScaledBitmap source: " + this.view.bitmap.getWidth() + "-" + this.view.bitmap.getHeight() + " target: " + this.view.getWidth() + "-" + this.view.getHeight() + " dstWidth ="
                        + Math.max(1, (int)(width / scale)) + " h: " + Math.max(1, (int)(height / scale)) + " " + this.view.toString();
                
                scaledBitmap = Bitmap.createScaledBitmap(this.view.bitmap, Math.max(1, (int)(width / scale)), Math.max(1, (int)(height / scale)), false);
              }
              catch (OutOfMemoryError scaleError)
              {
                Log.e("UriImageView", "SECOND SCALE!! SetImageBitmapRunnable -> Bitmap.createScaledBitmap -> OutOfMemory for " + this.view.imagePath + " output size = " + Math
                  .max(1, (int)(width / scale)) + " x " + Math.max(1, (int)(height / scale)) + " " + this.view.toString());
                scaleError.printStackTrace();
                scaledBitmap = null;
              }
              // The unscaled bitmap is released whether or not scaling succeeded; after an
              // out-of-memory, scaledBitmap is null and the view is left with no bitmap.
              if (this.view.bitmap != null)
              {
                this.view.bitmap.recycle();
                this.view.bitmap = null;
              }
              // Checkpoint 6: the old bitmap is already recycled, so only the new scaled copy
              // remains to release.
              if (this.terminateRequested)
              {
                message = "Not Setting bitmap for:" + this.view.imagePath + " terminateThread requested at 6 " + this.view.toString();
                this.view.setTag("");
                if (scaledBitmap != null) {
                  scaledBitmap.recycle();
                }
                this.view.loadStatus = 0;
                return;
              }
              this.view.bitmap = scaledBitmap;
            }
            // The result is applied by a BitmapUpdater posted on UriImageView.mainHandler, not on
            // this thread; loadStatus is not reset here.
            UriImageView.mainHandler.post(new BitmapUpdater(this));
          }
        }
        else
        {
          // A missing path or a directory ends here: the tag and loadStatus are reset and the view
          // is told that the load failed.
          message = "SetImageBitmapRunnable -> imagePath " + this.view.imagePath + " is not a File " + this.view.toString();
          this.view.setTag("");
          this.view.loadStatus = 0;
          this.view.notifyLoadFailed();
        }
      }
  }
}
