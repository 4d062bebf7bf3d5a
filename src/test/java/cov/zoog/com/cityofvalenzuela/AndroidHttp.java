package cov.zoog.com.cityofvalenzuela;

import com.android.okhttp.OkHttpClient;
import com.android.okhttp.OkUrlFactory;

import java.net.URL;

/**
 * Under Robolectric, URL opens http connections with the JDK's own client, which drops the body of
 * a 401 answer to a POST (the body LoginFragment reads). A device opens them with Android's own
 * client, com.android.okhttp, which android-all holds; this has the JVM use it too, once per JVM.
 * (Without the response cache that a device adds: Robolectric's HttpResponseCache is a dummy.)
 */
public final class AndroidHttp {

    public static synchronized void install() {
        if (System.getProperty("androidHttp") == null) {
            System.setProperty("androidHttp", "installed");
            URL.setURLStreamHandlerFactory(new OkUrlFactory(new OkHttpClient()));
        }
    }
}
