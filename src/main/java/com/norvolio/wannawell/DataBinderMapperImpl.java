/*
 * Gives the data binding library a single mapper delegate, the base adapters mapper, through a();
 * the layout id lookup table is created empty and nothing here fills it.
 */
package com.norvolio.wannawell;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.a_2 {
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP =new SparseIntArray(0);

  @Override
  public List a() {
    ArrayList<androidx.databinding.a_2> result = new ArrayList<androidx.databinding.a_2>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
