package com.brimelia.t20worldcup2016;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Every callback is empty, so attaching this listener leaves ad loading, opening and closing
 * unchanged.
 */
public class ToastAdListener extends AdListener {

  private Context mContext;

  /**
   * Holds the given context for as long as the listener lives.
   */
  public ToastAdListener(Context context) {
    mContext = context;
  }

  @Override
  public void onAdLoaded() {
    // Code to be executed when an ad finishes loading.
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
    // Code to be executed when an ad request fails.
  }

  @Override
  public void onAdOpened() {
    // Code to be executed when an ad opens an overlay that
    // covers the screen.
  }

  @Override
  public void onAdClosed() {
    // Code to be executed when the user is about to return
    // to the app after tapping on an ad.
  }

  @Override
  public void onAdLeftApplication() {
    // Code to be executed when the user has left the app.
  }
}
