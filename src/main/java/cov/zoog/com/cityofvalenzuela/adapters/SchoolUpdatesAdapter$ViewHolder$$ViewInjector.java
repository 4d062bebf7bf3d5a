/*
 * Looks up the school row's layout, month, day, message and divider views in source by id and
 * stores them in the matching SchoolUpdatesAdapter.ViewHolder fields; reset sets each back to
 * null. findRequiredView throws for an absent id. The divider is kept as a plain View, so any view
 * class works there, while the others must match their casts.
 */
package cov.zoog.com.cityofvalenzuela.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cov.zoog.com.cityofvalenzuela.R;

public class SchoolUpdatesAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cov.zoog.com.cityofvalenzuela.adapters.SchoolUpdatesAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llSchoolItem, "field 'llSchoolItem'");
    target.llSchoolItem = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvMonth, "field 'tvMonth'");
    target.tvMonth = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvDay, "field 'tvDay'");
    target.tvDay = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvMessage, "field 'tvMessage'");
    target.tvMessage = (TextView) view;
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
  }

  public static void reset(cov.zoog.com.cityofvalenzuela.adapters.SchoolUpdatesAdapter.ViewHolder target) {
    target.llSchoolItem = null;
    target.tvMonth = null;
    target.tvDay = null;
    target.tvMessage = null;
    target.divider = null;
  }
}
