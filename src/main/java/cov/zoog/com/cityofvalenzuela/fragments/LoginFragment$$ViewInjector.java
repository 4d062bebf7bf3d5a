/*
 * Wires a LoginFragment to its layout. It binds the username and password fields and sends clicks
 * on the login button and the register text to loginUser and registerUser. reset clears only the
 * two fields, and the click listeners stay on the views.
 */
package cov.zoog.com.cityofvalenzuela.fragments;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cov.zoog.com.cityofvalenzuela.R;

public class LoginFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cov.zoog.com.cityofvalenzuela.fragments.LoginFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etUsername, "field 'etUsername'");
    target.etUsername = (EditText) view;
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.loginButton, "method 'loginUser'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.loginUser();
        }
      });
    view = finder.findRequiredView(source, R.id.registerTextView, "method 'registerUser'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.registerUser();
        }
      });
  }

  public static void reset(cov.zoog.com.cityofvalenzuela.fragments.LoginFragment target) {
    target.etUsername = null;
    target.etPassword = null;
  }
}
