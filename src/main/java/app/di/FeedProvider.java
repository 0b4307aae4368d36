/*
 * Combines a GraphqlClient, S3UploadHelper and UserLocalDataSource into a RemoteApi through
 * UserModule.provideUploadRepository; each argument type is also returned by another provider in
 * this package.
 */
package app.di;

import app.network.GraphqlClient;
import app.network2.RemoteApi;
import app.profile3.UserLocalDataSource;
import upload.S3UploadHelper;

public abstract class FeedProvider implements wl.a_2{
    public static RemoteApi provideFeed(GraphqlClient client, S3UploadHelper helper, UserLocalDataSource dataSource){
      return  ul.b_2.c(UserModule.instance.provideUploadRepository(client,helper,dataSource));
    }
}
