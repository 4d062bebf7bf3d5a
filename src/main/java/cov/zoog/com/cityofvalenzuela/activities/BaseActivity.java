/*
 * ActionBarActivity subclass with no members, adding no behaviour to its base.
 */
package cov.zoog.com.cityofvalenzuela.activities;

import android.support.v7.app.ActionBarActivity;

public class BaseActivity extends ActionBarActivity {
}
