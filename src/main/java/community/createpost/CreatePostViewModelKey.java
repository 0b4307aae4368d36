package community.createpost;

import ul.b_2;

import wl.a_2;

public abstract class CreatePostViewModelKey implements a_2 {
  /**
   * The cast throws ClassCastException if b_2.c returns a non-String value.
   */
  public static String provide() {
    return (String) b_2.c(CreatePostViewModelClassName.getClassName());
  }
}
