/*
 * Binds the one WebView of a GCashFragment from a view source and clears it in reset; a layout
 * without wv_gcash makes findRequiredView throw, naming the field.
 */
package cov.zoog.com.cityofvalenzuela.fragments;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import cov.zoog.com.cityofvalenzuela.R;

public class GCashFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cov.zoog.com.cityofvalenzuela.fragments.GCashFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_gcash, "field 'wv_gcash'");
    target.wv_gcash = (WebView) view;
  }

  public static void reset(cov.zoog.com.cityofvalenzuela.fragments.GCashFragment target) {
    target.wv_gcash = null;
  }
}
