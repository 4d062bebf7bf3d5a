/*
 * Stores the three text views found by id in source into the matching TrafficAdapter.ViewHolder
 * fields, casting each to TextView, and reset clears them. findRequiredView throws when an id is
 * missing from the row layout.
 */
package cov.zoog.com.cityofvalenzuela.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cov.zoog.com.cityofvalenzuela.R;

public class TrafficAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cov.zoog.com.cityofvalenzuela.adapters.TrafficAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
    target.textView1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = (TextView) view;
  }

  public static void reset(cov.zoog.com.cityofvalenzuela.adapters.TrafficAdapter.ViewHolder target) {
    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
  }
}
