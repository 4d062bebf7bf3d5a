/*
 * Binds ThemeParkFragment's event list view and swipe-refresh layout by id in inject, casting each
 * required view to its field's type. reset sets both fields back to null, after which the fragment
 * no longer refers to those views.
 */
package cov.zoog.com.cityofvalenzuela.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cov.zoog.com.cityofvalenzuela.R;

public class ThemeParkFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cov.zoog.com.cityofvalenzuela.fragments.ThemeParkFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvEvents, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.activity_main_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) view;
  }
  public static void reset(cov.zoog.com.cityofvalenzuela.fragments.ThemeParkFragment target) {
    target.mListView = null;
    target.mSwipeRefreshLayout = null;
  }
}
