/*
 * Connects three tappable layouts of an OnlineServicesFragment to its link-opening handlers and
 * passes the tapped view on. No fields are bound, so reset has nothing to clear. Each lookup uses
 * findRequiredView, which throws and names the method when an id is missing from the layout.
 */
package cov.zoog.com.cityofvalenzuela.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cov.zoog.com.cityofvalenzuela.R;

public class OnlineServicesFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cov.zoog.com.cityofvalenzuela.fragments.OnlineServicesFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_valenzuela_trabaho, "method 'valenzuelaTrabaho'");
    // Each listener debounces clicks posted in the same frame, so a quick double tap opens the
    // browser once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.valenzuelaTrabaho(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_real_prop_tax_and_payment, "method 'taxPayment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.taxPayment(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_resolution_and_ordinance, "method 'resolutionAndOrdinance'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.resolutionAndOrdinance(p0);
        }
      });
  }

  public static void reset(cov.zoog.com.cityofvalenzuela.fragments.OnlineServicesFragment target) {
  }
}
