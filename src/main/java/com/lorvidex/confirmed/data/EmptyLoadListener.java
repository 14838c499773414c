package com.lorvidex.confirmed.data;

import si.garratia.inuit.android.dataloader.LoaderResultListener;

/**
 * No-op LoaderResultListener. It is public and not final, so a subclass can override just one of
 * the two callbacks.
 */
public class EmptyLoadListener<TPreload, TFinished> implements LoaderResultListener<TPreload, TFinished> {
  @Override public void onPreload(int request, TPreload result) {

  }

  @Override public void onFinished(int request, TFinished result) {

  }
}
