/*
 * Creates the S3UploadHelper for a Context via AppModule.provideS3UploadHelper and ul.b_2.c.
 */
package app.di;

import android.content.Context;
import upload.S3UploadHelper;

public abstract class ImageLoaderProvider implements wl.a_2{
    public static S3UploadHelper provideImageLoader(Context context){
      return  ul.b_2.c(AppModule.instance.provideS3UploadHelper(context));
    }
}
