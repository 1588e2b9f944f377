/*
 * Shrinks an image file so that it fits within a requested width and height. The file is decoded
 * already scaled, then scaled again, and written as a low-quality JPEG to a folder on external
 * storage. The method returns the path of the new file, or the original path when no work is
 * needed or any step fails.
 */
package app.media;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageCompressor {
  public static String compressImage(String path,int reqWidth,int reqHeight  ){
  
  
    Bitmap compressedBitmap = null;
  
    String actualImagePath = path;
  
    String compressedImagePath = null;
    try
      {
        // decode bitmap from scaled bitmap decoder
        compressedBitmap = ImageScaler.decodeScaledFile(actualImagePath,
          reqWidth,
          reqHeight,ImageScaler.ScaleMode.FIT);
       
        // If the decoded bitmap already fits the bounds, nothing is written and the caller gets
        // the original path back.
        if(compressedBitmap.getWidth()<=reqWidth && compressedBitmap.getHeight()<=reqHeight){
          //return actual image path
          compressedBitmap.recycle();
          return actualImagePath;
        }
        // get scaled compressed bitmap here
        compressedBitmap = ImageScaler.scaleBitmap(compressedBitmap,
          reqWidth,
          reqHeight,  ImageScaler.ScaleMode.FIT);
      
        // save bitmap to external folder storage
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root+"/Koushalam_data/");
        if(!myDir.exists())
          myDir.mkdir();
      
        // createTempFile places random characters between this prefix and the ".jpg" suffix, so
        // two images saved in the same second still get different names.
        String fileName= "image"+ new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())   + "_" ;
        File file = File.createTempFile(fileName /* prefix */, ".jpg" /*suffix*/, myDir /* directory*/);
        compressedImagePath = file.getAbsolutePath();
      
        FileOutputStream fos = null;
        try
        {
          fos = new FileOutputStream(file);
          // A quality of 30 out of 100 trades visible detail for a much smaller file.
          compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 30, fos);
          fos.flush();
          fos.close();
        }
        catch (FileNotFoundException e) {
          e.printStackTrace();
        } catch (Exception exception) {
          exception.printStackTrace();
        }
       
        compressedBitmap.recycle();
      
    }
    catch (Throwable t) {
    
    }
  
    // compressedImagePath stays null whenever a failure happens before the temp file is created.
    // Any Throwable from the steps above is swallowed by the empty catch.
    if(compressedImagePath==null){
      return actualImagePath;
    }else{
      return compressedImagePath;
    }
  
  }
}
