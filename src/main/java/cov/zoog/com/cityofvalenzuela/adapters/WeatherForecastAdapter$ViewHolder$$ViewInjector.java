/*
 * Looks up each view of one weather row by id and assigns it to the matching
 * WeatherForecastAdapter.ViewHolder field, and reset clears those fields again; the holder's
 * constructor reaches inject through ButterKnife.inject.
 */
package cov.zoog.com.cityofvalenzuela.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cov.zoog.com.cityofvalenzuela.R;

public class WeatherForecastAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails with the given field description when
   * the id is absent, and the cast after it throws ClassCastException if the layout has a
   * different widget type at that id.
   */
  public static void inject(ButterKnife.Finder finder, final cov.zoog.com.cityofvalenzuela.adapters.WeatherForecastAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llWeatherItem, "field 'llWeatherItem'");
    target.llWeatherItem = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvDay, "field 'tvDay'");
    target.tvDay = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvHi, "field 'tvHi'");
    target.tvHi = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvLow, "field 'tvLow'");
    target.tvLow = (TextView) view;
    view = finder.findRequiredView(source, R.id.ivWeather, "field 'ivWeather'");
    target.ivWeather = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tvWeather, "field 'tvWeather'");
    target.tvWeather = (TextView) view;
    // divider stays a plain View, so any widget type at that id fits.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
  }

  /**
   * Nulls all seven references so the holder no longer points at the row's views.
   */
  public static void reset(cov.zoog.com.cityofvalenzuela.adapters.WeatherForecastAdapter.ViewHolder target) {
    target.llWeatherItem = null;
    target.tvDay = null;
    target.tvHi = null;
    target.tvLow = null;
    target.ivWeather = null;
    target.tvWeather = null;
    target.divider = null;
  }
}
