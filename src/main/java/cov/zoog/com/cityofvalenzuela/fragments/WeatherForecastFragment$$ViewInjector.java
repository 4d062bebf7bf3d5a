/*
 * Puts into WeatherForecastFragment the view with id activity_main_swipe_refresh_layout as
 * mSwipeRefresh; findRequiredView fails if it is absent. reset nulls the field.
 */
package cov.zoog.com.cityofvalenzuela.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import cov.zoog.com.cityofvalenzuela.R;

public class WeatherForecastFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cov.zoog.com.cityofvalenzuela.fragments.WeatherForecastFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_main_swipe_refresh_layout, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = (SwipeRefreshLayout) view;
  }

  /**
   * Leaves the fragment holding no view after reset.
   */
  public static void reset(cov.zoog.com.cityofvalenzuela.fragments.WeatherForecastFragment target) {
    target.mSwipeRefresh = null;
  }
}
