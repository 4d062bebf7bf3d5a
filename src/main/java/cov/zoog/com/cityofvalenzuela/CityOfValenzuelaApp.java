/*
 * Application subclass with no members; it changes nothing from the platform base.
 */
package cov.zoog.com.cityofvalenzuela;

import android.app.Application;

public class CityOfValenzuelaApp extends Application {
}
