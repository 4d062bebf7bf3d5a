/*
 * Shows a list of events fetched from a REST service, with a blocking progress dialog on the first
 * load and pull-to-refresh after that. onCreateView inflates and binds the views, builds the empty
 * list and the dialog, then starts loadEvents, and the refresh listener starts it again. A failed
 * call runs loadEvents again at once until the shared timeoutTry count reaches MAX_TRY. The
 * dialog, spinner and list change only inside the callbacks. Binding must come before loadEvents,
 * because the callbacks use mListView and mSwipeRefreshLayout.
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
import cov.zoog.com.cityofvalenzuela.rest.RestClient;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class EventsFragment extends Fragment {
    private View view;
    /**
     * Backing list for each new EventsAdapter; every success clears and refills it rather than
     * replacing it.
     */
    ArrayList<Event> eventItems;
    /**
     * Counts failed requests in a row across loads and refreshes; it goes back to 0 on a success
     * and when it reaches MAX_TRY.
     */
    private int timeoutTry = 0;
    private final int MAX_TRY = 3;
    @InjectView(R.id.lvEvents) ListView mListView;
    /**
     * Replaced by a new adapter over eventItems on each successful load.
     */
    EventsAdapter mAdapter;
    @InjectView(R.id.activity_main_swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Created once per view and shared by every load; only the first load shows it, and later
     * successes or final failures just dismiss it again.
     */
    SweetAlertDialog pDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view =  inflater.inflate(R.layout.events_fragment, container, false);
        ButterKnife.inject(this, view);

        eventItems = new ArrayList<Event>();
        pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Loading events...");
        pDialog.setCancelable(false);
        // Not cancelable, so the dialog stays up until a success or the last failed retry
        // dismisses it.
        pDialog.show();
        loadEvents();

        /**
         * Listener for refresh
         */
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh shares timeoutTry with any retry chain already running, so its
                // failures add to the same count.
                loadEvents();
            }
        });
        return  view;
    }

    public void loadEvents() {

        // Each call, retries included, builds its own RestClient.
        RestClient rc = new RestClient();

        rc.getDocumentService().getEvents(new Callback<ArrayList<Event>>() {
            @Override
            public void success(ArrayList<Event> events, Response response) {
                // Resetting here gives a later refresh its full three attempts again.
                timeoutTry = 0;
                pDialog.dismiss();

                // The null check skips the spinner when the binding has been cleared.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                eventItems.clear();
                eventItems.addAll(events);
                mAdapter = new EventsAdapter(getActivity(), eventItems);
                mListView.setAdapter(mAdapter);
            }

            @Override
            public void failure(RetrofitError error) {
                // With MAX_TRY 3, failures 1 and 2 retry. Failure 3 resets the count to 0,
                // dismisses the dialog, stops the refresh spinner, and shows one toast.
                timeoutTry++;
                if (MAX_TRY == timeoutTry) {
                    timeoutTry = 0;
                    pDialog.dismiss();
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    if (getActivity() == null) {
                        return;  // the user has left this screen
                    }
                    if (error.isNetworkError()) {
                        Toast.makeText(getActivity(),"Please check your internet connection" , Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getActivity(), "error retrieving events", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    loadEvents();
                }
            }
        });
    }
}
