/*
 * Binds the register screen's views to RegisterFragment and wires up its register button. inject
 * looks up each view by id in source through the finder, casts it to the field's type and stores
 * it on the target. It then attaches a click listener to the button that calls registerUser. reset
 * nulls the same nine fields, but the button keeps its listener.
 */
package cov.zoog.com.cityofvalenzuela.fragments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cov.zoog.com.cityofvalenzuela.R;

public class RegisterFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cov.zoog.com.cityofvalenzuela.fragments.RegisterFragment target, Object source) {
    View view;
    // Each description names the field in the error the finder raises when the id is absent from
    // the source, so a missing view stops injection at that lookup.
    view = finder.findRequiredView(source, R.id.etUsername, "field 'username'");
    target.username = (EditText) view;
    view = finder.findRequiredView(source, R.id.etPassword, "field 'password'");
    target.password = (EditText) view;
    view = finder.findRequiredView(source, R.id.etVerifyPassword, "field 'confirmPassword'");
    target.confirmPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.etEmail, "field 'email'");
    target.email = (EditText) view;
    view = finder.findRequiredView(source, R.id.etPermanentAddress, "field 'address'");
    target.address = (EditText) view;
    view = finder.findRequiredView(source, R.id.etFirstName, "field 'firstName'");
    target.firstName = (EditText) view;
    view = finder.findRequiredView(source, R.id.etLastName, "field 'lastName'");
    target.lastName = (EditText) view;
    view = finder.findRequiredView(source, R.id.etMobileNumber, "field 'mobileNum'");
    target.mobileNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    // The button is looked up only to attach the listener. No field keeps it, so reset has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.registerButton, "method 'registerUser'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.registerUser();
        }
      });
  }
  public static void reset(cov.zoog.com.cityofvalenzuela.fragments.RegisterFragment target) {
    target.username = null;
    target.password = null;
    target.confirmPassword = null;
    target.email = null;
    target.address = null;
    target.firstName = null;
    target.lastName = null;
    target.mobileNum = null;
    target.toolbar = null;
  }
}
