/*
 * Returns the ModelMapper from UserModule.provideSearchIndex via ul.b_2.c.
 */
package app.di;

import mapping.ModelMapper;

public abstract class ModelProvider implements wl.a_2{
    public static ModelMapper provideModel(){
      return  ul.b_2.c(UserModule.instance.provideSearchIndex());
    }
}
