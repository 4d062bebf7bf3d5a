/*
 * Binds a HomeFragment's news list and swipe-refresh layout from a view source, throwing from
 * findRequiredView when either id is missing, and sets both back to null in reset.
 */
package cov.zoog.com.cityofvalenzuela.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cov.zoog.com.cityofvalenzuela.R;

public class HomeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cov.zoog.com.cityofvalenzuela.fragments.HomeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvHome, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.activity_main_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) view;
  }

  /**
   * After this the fields are null; HomeFragment's callbacks check mSwipeRefreshLayout for null
   * before using it.
   */
  public static void reset(cov.zoog.com.cityofvalenzuela.fragments.HomeFragment target) {
    target.mListView = null;
    target.mSwipeRefreshLayout = null;
  }
}
