/*
 * Binds the four view fields of a NewsAdapter.ViewHolder to the children of source with matching
 * ids and casts each to its field type; reset nulls them all. A missing id makes findRequiredView
 * throw with the field name in its message, and a view of another class fails the cast.
 */
package cov.zoog.com.cityofvalenzuela.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cov.zoog.com.cityofvalenzuela.R;

public class NewsAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cov.zoog.com.cityofvalenzuela.adapters.NewsAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivNewsImage, "field 'ivNewsImage'");
    target.ivNewsImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvNewsHeadline, "field 'tvNewsHeadline'");
    target.tvNewsHeadline = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvNewsDate, "field 'tvNewsDate'");
    target.tvNewsDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvNewsBody, "field 'tvNewsBody'");
    target.tvNewsBody = (TextView) view;
  }

  public static void reset(cov.zoog.com.cityofvalenzuela.adapters.NewsAdapter.ViewHolder target) {
    target.ivNewsImage = null;
    target.tvNewsHeadline = null;
    target.tvNewsDate = null;
    target.tvNewsBody = null;
  }
}
