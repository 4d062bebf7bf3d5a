/*
 * Puts into MacArthurHighwayFragment the two views it marks with @InjectView.
 * ButterKnife.inject(this, view) in the fragment reaches inject, which finds each view by resource
 * id in the source and casts it to the field's type. reset sets both fields back to null.
 */
package cov.zoog.com.cityofvalenzuela.fragments.TrafficFragmentTabs;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cov.zoog.com.cityofvalenzuela.R;

public class MacArthurHighwayFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cov.zoog.com.cityofvalenzuela.fragments.TrafficFragmentTabs.MacArthurHighwayFragment target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.activity_main_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) view;
  }

  public static void reset(cov.zoog.com.cityofvalenzuela.fragments.TrafficFragmentTabs.MacArthurHighwayFragment target) {
    target.listView = null;
    target.mSwipeRefreshLayout = null;
  }
}
