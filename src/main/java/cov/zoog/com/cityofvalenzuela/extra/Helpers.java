/*
 * Static helpers that rewrite an image path with a resize segment, turn a timestamp into relative
 * text such as "5 minutes ago", wrap a Date in a Calendar, and handle traffic lists. A Traffic
 * entry matches a street when its lowercased street name contains the given text.
 * getListTrafficConditionService fetches conditions through RestClient, fills the caller's list
 * for one street and posts the whole response as a sticky TrafficPerTabEvent. setListView attaches
 * a header and the adapter and posts that adapter as a sticky AdapterTrafficEvent.
 */
package cov.zoog.com.cityofvalenzuela.extra;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Toast;

import cov.zoog.com.cityofvalenzuela.R;
import cov.zoog.com.cityofvalenzuela.adapters.TrafficAdapter;
import cov.zoog.com.cityofvalenzuela.events.AdapterTrafficEvent;
import cov.zoog.com.cityofvalenzuela.events.TrafficEvent;
import cov.zoog.com.cityofvalenzuela.events.TrafficPerTabEvent;
import cov.zoog.com.cityofvalenzuela.models.Traffic;
import cov.zoog.com.cityofvalenzuela.rest.RestClient;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class Helpers {
    // GMT+8 offset in milliseconds
    public static final long GMTPLUS = 28800000L;

    // Inserts the resize path segment after the first segment of the given path
    public static String insertResize(String string, Context context){
        // For example "a/b/c" becomes "a/$resize/500/500/$path/b/c". A leading slash gives an
        // empty first segment, so "/x/y" becomes "/$resize/500/500/$path/x/y". A single segment
        // "a" gets only a trailing slash and no resize text. Context is used only for logging.
        String slash = "$resize/500/500/$path/";
        Log.d("test", "test : " + Helpers.getScreenResolution(context));
        String[] s = string.split("/");
        String st = "";
        int i = 0;
        for(String a : s){
            if(i == 1){
                st += slash;
            }
            st += a;
            if(i == 0 || i < s.length - 1)
            st += "/";
            i++;
        }
        return st;
    }
    @SuppressLint("SimpleDateFormat")
    public static String coolDates(String dateOld, Context context) throws ParseException {


        // The pattern has no zone, so it parses in the default time zone, and a string that
        // doesn't match it throws ParseException to the caller.
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date d = s.parse(dateOld);
        long millis = d.getTime();
        Date date = new Date();
        TimeZone timeZone = TimeZone.getDefault();
        // getRawOffset leaves out daylight saving, so the shift is only the zone's standard
        // offset.
        millis += timeZone.getRawOffset();
        Log.d("test", "offset: "+ timeZone.getRawOffset());

        // A timestamp in the future gives a negative diff, which falls into "Just now".
        long diff = date.getTime() - millis;
        long timeS = diff / 1000;
        long timeM = timeS / 60;
        long timeH = timeS / 3600;
        long timeD = timeS / 86400;
        long timeW = timeS / 604800;
        long timeMn = timeS / 2592000;
        long timeY = timeS / 31104000;
        String str;
        // The checks run in order from top to bottom. Under 30 seconds gives "Just now" or "a few
        // seconds ago", and 30 seconds up to 3 minutes gives "a minute ago"; after that come
        // minutes, hours, days, weeks, 30-day months and 360-day years. For example, a diff of
        // 5400000 ms gives timeS 5400, timeM 90 and timeH 1, so " one hour ago".
        if (timeS < 5) {
            str = "Just now";
        } else if (timeS < 10) {
            str = "Just now";
        } else if (timeS < 20) {
            str = "a few seconds ago";
        } else if (timeS < 30) {
            str = "a few seconds ago";
        } else if (timeM == 1) {
            str = "a minute ago";
        } else if (timeM < 3) {
            str = "a minute ago";
        } else if (timeM < 60) {
            str = timeM + " minutes ago";
        } else if (timeH == 1) {
            str = " one hour ago";
        } else if (timeH < 24) {
            str = timeH + " hours ago";
        } else if (timeH < 48) {
            str = "a day ago";
        } else if (timeD < 7) {
            str = timeD + " days ago";
        } else if (timeW == 1) {
            str = " a week ago";
        } else if (timeW < 5) {
            str = timeW + " weeks ago";
        } else if (timeMn == 1) {
            str = " a month ago";
        } else if (timeMn < 12) {
            str = timeMn + " months ago";
        } else {
            str = timeY +" yr";
        }
        Log.d("test","test : screen reso" + Helpers.getScreenResolution(context));
        return str;
    }

    private static String getScreenResolution(Context context){
        int default_height = 480;
        int default_Width = 800;
        int image_size     = 500;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        // Integer division runs before the multiply, so the ratio is truncated; a height of 400
        // gives 800 / 400 * 500 = 1000. The result only goes into log messages.
        int picture_Height = default_Width / height * image_size ;
        int picture_Width = default_height / width * image_size;
        String dim = "{" + width + " , " + height + "} { " + picture_Height + ", " + picture_Width + " } ";
            return dim;

    }
    public static Calendar getCalendar(Date date){
        Calendar cal = null;

        // Any exception from getInstance or setTime makes the method return null, so callers must
        // check for it.
        try {
            cal = Calendar.getInstance(Locale.US);
            cal.setTime(date);

        }
        catch (Exception e){
            cal = null;
        }
        return cal;
    }

    public static List<Traffic> setListTrafficCondition(TrafficEvent event, String streetname, List<Traffic> trafficList){
        // Clears and refills the caller's list in place and returns that same list. streetname is
        // not lowercased, so it matches only when passed in lowercase, and entries with no street
        // name are skipped.
        trafficList.clear();
        Log.e("test1", ""+event.trafficListCondition.size());
        Log.e("test2", ""+streetname);
        Log.e("test3", ""+trafficList.size());
        for(Traffic t : event.trafficListCondition){
            if(t.getStreetName() != null && t.getStreetName().toLowerCase().contains(streetname))
                trafficList.add(t);

        }
        Log.e(streetname, ""+trafficList.size());
        return trafficList;
    }

    public static ListView setListView(ListView listView, FragmentActivity activity, TrafficAdapter adapter){
        View header = activity.getLayoutInflater().inflate(R.layout.traffic_header, null);
        header.setEnabled(false);
        // The header is added before setAdapter, as older ListView versions require, and passing
        // false makes it unselectable.
        listView.addHeaderView(header, null, false);
        listView.setAdapter(adapter);
        // Sticky posting keeps the latest AdapterTrafficEvent on the bus for subscribers that
        // register afterwards.
        EventBus.getDefault().postSticky(new AdapterTrafficEvent(adapter));
        return listView;
    }

    /**
     * The request is asynchronous, so the caller's own list is returned before the response
     * arrives. The list is filled later in success, which also stops the refresh indicator and
     * notifies the adapter.
     */
    public static List<Traffic> getListTrafficConditionService(final String streetname, final FragmentActivity activity, final SwipeRefreshLayout mSwipeRefreshLayout, final List<Traffic> listTrafficCondition, final TrafficAdapter adapter){
        // A new list is made for each call, so each sticky event carries only one response's
        // entries.
        final List<Traffic> allListTrafficCondition = new ArrayList<>();
        RestClient restClient = new RestClient();
        restClient.getTrafficConditionService().getTrafficConditions(new Callback<ArrayList<Traffic>>() {
            @Override
            public void success(ArrayList<Traffic> trafficList, Response response) {
                listTrafficCondition.clear();
                // allListTrafficCondition keeps every entry for other tabs, while
                // listTrafficCondition keeps only this street's.
                allListTrafficCondition.addAll(trafficList);
                for(Traffic t : trafficList){

                    if(t.getStreetName() != null && t.getStreetName().toLowerCase().contains(streetname)) {
                        listTrafficCondition.add(t);

                    }
                }
                EventBus.getDefault().postSticky(new TrafficPerTabEvent(allListTrafficCondition));
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(RetrofitError error) {
                // On failure the lists stay as they were; the error is only logged and shown, and
                // the refresh indicator is stopped.
                Log.e("fail", error.getLocalizedMessage());
                Toast.makeText(activity,error.getMessage(), Toast.LENGTH_LONG ).show();
                mSwipeRefreshLayout.setRefreshing(false);

            }
        });

        return listTrafficCondition;
    }


}
