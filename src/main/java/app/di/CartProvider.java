/*
 * Creates the GraphqlClient from a KeyValueStore and UserAccount through
 * WebserviceModule.provideWebservice, returning the ul.b_2.c result.
 */
package app.di;

import app.media.KeyValueStore;
import app.media.UserAccount;
import app.network.GraphqlClient;

public abstract class CartProvider implements wl.a_2{
    public static GraphqlClient provideCart(KeyValueStore store, UserAccount account){
      return  ul.b_2.c(WebserviceModule.instance.provideWebservice(store,account));
    }
}
