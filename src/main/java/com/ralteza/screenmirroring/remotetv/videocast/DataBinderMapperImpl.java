/*
 * Supplies the data-binding mapper for this package; it maps no layouts itself and defers to the
 * androidx base-adapters mapper, its one listed dependency.
 */
package com.ralteza.screenmirroring.remotetv.videocast;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

import unnamed.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Created with capacity zero and never filled here, so every lookup on it finds nothing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
