/*
 * Loads theme park events from a remote service into a ListView and reloads them on
 * pull-to-refresh. onCreateView injects the views, shows a progress dialog the user cannot cancel
 * and calls loadEvents. A success replaces the contents of eventItems and installs a new
 * EventsAdapter. A failure retries straight away until three failures in a row, then ends both
 * spinners and shows a toast. loadEvents is public, and every caller shares the same timeoutTry
 * counter.
 */
package cov.zoog.com.cityofvalenzuela.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import cov.zoog.com.cityofvalenzuela.R;
import cov.zoog.com.cityofvalenzuela.adapters.EventsAdapter;
import cov.zoog.com.cityofvalenzuela.models.Event;
import cov.zoog.com.cityofvalenzuela.models.ThemePark;
import cov.zoog.com.cityofvalenzuela.rest.RestClient;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ThemeParkFragment extends Fragment{

    @InjectView(R.id.lvEvents)
    ListView mListView;

    SweetAlertDialog pDialog;

    @InjectView(R.id.activity_main_swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private View view;

    EventsAdapter mAdapter;

    /**
     * Adapter's backing list; each success clears it and adds the ThemePark results, which the
     * adapter then shows as Events.
     */
    ArrayList<Event> eventItems;
    /**
     * Counts failures in a row toward MAX_TRY. It returns to 0 on a success and after the third
     * failure.
     */
    private int timeoutTry = 0;
    /**
     * At 3, a load sends at most three requests: the first attempt plus two retries, since the
     * third failure makes timeoutTry equal MAX_TRY.
     */
    private final int MAX_TRY = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.theme_park_fragment,container,false);
        ButterKnife.inject(this, view);

        eventItems = new ArrayList<Event>();

        pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Loading events...");
        pDialog.setCancelable(false);
        // The dialog stays up until a success, or until the third failure in a row.
        pDialog.show();

        loadEvents();


        // A pull-to-refresh runs the same loader, and each callback turns the spinner off.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadEvents();
            }
        });

        return view;
    }

    public void loadEvents(){
        RestClient rClient = new RestClient();

        rClient.getDocumentService().getThemeParkEvent(new Callback<ArrayList<ThemePark>>() {
            @Override
            public void success(ArrayList<ThemePark> themeParks, Response response) {

                timeoutTry = 0;
                // Called on every success, so a refresh also dismisses the dialog.
                pDialog.dismiss();

                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                eventItems.clear();
                eventItems.addAll(themeParks);

                // A fresh adapter is set on each success instead of notifying the old one.
                mAdapter = new EventsAdapter(getActivity(), eventItems);
                mListView.setAdapter(mAdapter);
            }

            @Override
            public void failure(RetrofitError error) {

                timeoutTry++;

                // retry until MAX_TRY failures in a row
                if(MAX_TRY==timeoutTry) {
                    // Reset before giving up so that a later refresh starts from zero and gets
                    // three attempts.
                    timeoutTry=0;
                    pDialog.dismiss();

                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    if (getActivity() == null) {
                        return;  // the user has left this screen
                    }
                    // Network errors get a connection hint, and other errors a short generic
                    // toast.
                    if (error.isNetworkError()) {
                        Toast.makeText(getActivity(), "Please check your internet connection", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getActivity(), "error retrieving events", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    // Retried immediately through the same method, with the counter carried over.
                    loadEvents();
                }
            }
        });
    }
}
