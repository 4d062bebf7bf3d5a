/*
 * Loads the weather forecast when the view is created and again on each swipe refresh, and shows
 * one row per entry, labelled with consecutive days starting today. The first load shows a
 * blocking progress dialog. Later loads use the swipe spinner, and isDialog selects which of the
 * two to close. A failed request is sent again until timeoutTry reaches its limit. The adapter
 * shares mItems, which setItemsWeatherForecast clears and refills in place.
 */
package cov.zoog.com.cityofvalenzuela.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import cov.zoog.com.cityofvalenzuela.R;
import cov.zoog.com.cityofvalenzuela.adapters.WeatherForecastAdapter;
import cov.zoog.com.cityofvalenzuela.models.WeatherForecast;
import cov.zoog.com.cityofvalenzuela.rest.RestClient;
import cov.zoog.com.cityofvalenzuela.rest.WeatherForecastService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class WeatherForecastFragment extends Fragment {

    @InjectView(R.id.activity_main_swipe_refresh_layout) SwipeRefreshLayout mSwipeRefresh;

    private WeatherForecastAdapter mAdapter;
    /**
     * The adapter holds this same list object, so it is refilled rather than replaced.
     */
    private ArrayList<WeatherForecast> mItems;
    /**
     * Shown only for the first load; it cannot be cancelled, so it stays up until that load
     * succeeds or gives up.
     */
    private SweetAlertDialog pDialog;
    private WeatherForecastService service;
    /**
     * True from onCreateView until the first load ends in success or in giving up; after that,
     * results stop the swipe spinner instead.
     */
    private boolean isDialog;
    /**
     * Counts failed requests in a row and goes back to 0 on a success and after giving up.
     */
    private int timeoutTry;
    private Map map;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.weather_fragment, container, false);
        // Looked up directly and only kept as a local, since only the adapter needs it after this.
        ListView mListView = ButterKnife.findById(view, R.id.lvWeather);
        mItems = new ArrayList<>();
        mAdapter = new WeatherForecastAdapter(getActivity(), mItems);
        mListView.setAdapter(mAdapter);
        // Must come before mSwipeRefresh is used below.
        ButterKnife.inject(this, view);
        isDialog = true;
        timeoutTry = 0;
        // Shown before the request starts, so the first callback always has an open dialog to
        // dismiss.
        setProgressDialog();
        getWeatherCondition();
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getWeatherCondition();
            }
        });
        return view;
    }

    private void setProgressDialog(){
        pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Loading");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    /**
     * Each call builds a new RestClient and service, and each failure calls this again.
     */
    private void getWeatherCondition(){

        RestClient restClient = new RestClient();
        service = restClient.getWeatherForecastService();
        service.getWeatherForecast(new Callback<ArrayList<WeatherForecast>>() {
            @Override
            public void success(ArrayList<WeatherForecast> weatherForecast, Response response) {
                // A success clears earlier failures, so later refreshes get their full set of
                // retries.
                timeoutTry = 0;
                if (isDialog){
                    setItemsWeatherForecast(weatherForecast);
                    pDialog.dismiss();
                    isDialog = false;
                }else {
                    setItemsWeatherForecast(weatherForecast);
                    mSwipeRefresh.setRefreshing(false);
                }



            }

            @Override
            public void failure(RetrofitError error) {
                // give up after three retries
                if (timeoutTry == 3) {
                    Log.e("fail", "" + error.getMessage());
                    if (getActivity() != null) {  // not once the user has left this screen
                        Toast.makeText(getActivity(), "" + error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    timeoutTry = 0;
                    // Closes whichever indicator this load opened.
                    if (isDialog) {
                        pDialog.dismissWithAnimation();
                        isDialog = false;
                    } else {
                        mSwipeRefresh.setRefreshing(false);
                    }

                }else{
                    // Trace: failures that find the counter at 0, 1 and 2 each add one and resend.
                    // The fourth failure in a row finds 3 and stops, so one load makes at most
                    // four requests.
                    timeoutTry += 1;
                    getWeatherCondition();
                }
            }
        });
    }

    /**
     * Replaces the shown rows with one row per entry, in order. Each row gets the entry's
     * temperature, main and description, plus a day label.
     */
    private void setItemsWeatherForecast(List<WeatherForecast> weatherForecast){

        Calendar cal = Calendar.getInstance();
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK); // 1 = sunday, 2 = monday

        mItems.clear();
        Log.e("testing",""+mItems.size());
        for (int i = 0; i < weatherForecast.size(); i++) {
            // The day is stored as the text of the Calendar day number, not a day name.
            mItems.add(new WeatherForecast(weatherForecast.get(i).getTemperature(),
                    weatherForecast.get(i).getMain(),
                    weatherForecast.get(i).getDescription(),
                    ""+dayOfWeek));
            // Days advance one per entry and wrap from Saturday (7) to Sunday (1). Example: on a
            // Friday (6), five entries get "6", "7", "1", "2", "3".
            if (dayOfWeek < Calendar.SATURDAY)
                dayOfWeek++;
            else
                dayOfWeek = Calendar.SUNDAY;
        }
        Log.e("testing",""+mItems.size());
        // The adapter is told only after the whole list is refilled.
        mAdapter.notifyDataSetChanged();

    }

}
