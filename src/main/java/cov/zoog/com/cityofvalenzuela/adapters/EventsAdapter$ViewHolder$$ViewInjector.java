/*
 * Binds each view field of an EventsAdapter.ViewHolder to the child with the matching id inside
 * source, and reset nulls every one of them. findRequiredView throws when the id is absent, using
 * the quoted field name in its message. Each result is cast to the field's declared type, so a
 * layout whose view under that id has a different class fails with ClassCastException. Layout ids
 * and field names must stay in step with the ViewHolder annotations.
 */
package cov.zoog.com.cityofvalenzuela.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cov.zoog.com.cityofvalenzuela.R;

public class EventsAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cov.zoog.com.cityofvalenzuela.adapters.EventsAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvEventPoster, "field 'tvEventPoster'");
    target.tvEventPoster = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvEventPosted, "field 'tvEventPosted'");
    target.tvEventPosted = (TextView) view;
    view = finder.findRequiredView(source, R.id.ivEventLike, "field 'ivEventLike'");
    target.ivEventLike = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ivEventImage, "field 'ivEventImage'");
    target.ivEventImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvEventName, "field 'tvEventName'");
    target.tvEventName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
    target.tvDescription = (TextView) view;
  }

  public static void reset(cov.zoog.com.cityofvalenzuela.adapters.EventsAdapter.ViewHolder target) {
    target.tvEventPoster = null;
    target.tvEventPosted = null;
    target.ivEventLike = null;
    target.ivEventImage = null;
    target.tvEventName = null;
    target.tvDescription = null;
  }
}
