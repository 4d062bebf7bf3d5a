/*
 * Shows a tab of traffic entries, keeping only those whose street matches streetName(). Rows come
 * from two sources: sticky TrafficEvent posts delivered through EventBus, and swipe refresh, which
 * hands the fetch to Helpers. Both paths pass streetName() to Helpers and store the returned list
 * in listTrafficCondition, then the adapter redraws. onCreateView must inject the views before
 * onViewCreated builds the adapter and attaches the refresh listener. The fragment listens for
 * events only between onStart and onStop.
 */
package cov.zoog.com.cityofvalenzuela.fragments.TrafficFragmentTabs;

import android.os.Bundle;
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

import cov.zoog.com.cityofvalenzuela.R;
import cov.zoog.com.cityofvalenzuela.adapters.TrafficAdapter;
import cov.zoog.com.cityofvalenzuela.events.TrafficEvent;
import cov.zoog.com.cityofvalenzuela.events.TrafficPerTabEvent;
import cov.zoog.com.cityofvalenzuela.extra.Helpers;
import cov.zoog.com.cityofvalenzuela.models.Traffic;
import cov.zoog.com.cityofvalenzuela.rest.RestClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Traffic tab that shows only entries whose street name contains "arthur"; a subclass names
 * another street through streetName().
 */
public class MacArthurHighwayFragment extends Fragment{

    /**
     * Filled by the injector from activity_main_swipe_refresh_layout; onViewCreated attaches the
     * refresh listener to it.
     */
    @InjectView(R.id.activity_main_swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @InjectView(R.id.listView) ListView listView;
    private TrafficAdapter adapter;
    /**
     * This tab's rows. The adapter is built on this list object in onViewCreated, and both
     * onRefresh and onEvent assign the field the list Helpers returns.
     */
    private List<Traffic> listTrafficCondition = new ArrayList<>();
    private List<Traffic> allListTrafficCondition = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mac_arthur_highway, container, false);
        // Must run after inflating, since it looks up listView and mSwipeRefreshLayout inside the
        // inflated view that onViewCreated then uses.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created here rather than in onCreateView so the adapter and list view exist before any
        // event can call notifyDataSetChanged.
        adapter = new TrafficAdapter(getActivity(), listTrafficCondition);
        // The field is reassigned to whatever Helpers returns after wiring the adapter.
        listView = Helpers.setListView(listView, getActivity(), adapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Helpers fetches, filters on streetName() and stops the spinner itself.
                listTrafficCondition = Helpers.getListTrafficConditionService(streetName(), getActivity(),
                        mSwipeRefreshLayout, listTrafficCondition, adapter);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // registerSticky also delivers the most recent sticky TrafficEvent at once, so a tab that
        // starts after the data was posted still fills its list.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop means no event reaches onEvent and the adapter once
        // the fragment is stopped.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * The text that this tab's street names contain, in lower case.
     */
    protected String streetName() {
        // Helpers receives this both on refresh and on every event, so a subclass overriding it
        // changes what both paths keep.
        return "arthur";
    }

    /**
     * Called by EventBus for every TrafficEvent while registered. The list view already holds the
     * adapter here, so it is told that the rows changed.
     */
    public void onEvent(TrafficEvent event){
        // Logs how many entries the event carries before filtering; the later log shows how many
        // this tab kept.
        Log.e("test",""+event.trafficListCondition.size());
        // Helpers narrows the event's entries to those matching streetName() and returns the list
        // this field then holds.
        listTrafficCondition = Helpers.setListTrafficCondition(event, streetName(), listTrafficCondition);
        // Needed after the assignment, or the list view keeps drawing the old rows.
        adapter.notifyDataSetChanged();
        Log.e("test",""+listTrafficCondition.size());
    }

    private void getTrafficConditionService(){

        RestClient restClient = new RestClient();
        restClient.getTrafficConditionService().getTrafficConditions(new Callback<ArrayList<Traffic>>() {
            @Override
            public void success(ArrayList<Traffic> trafficCondition, Response response) {
                allListTrafficCondition.clear();
                allListTrafficCondition.addAll(trafficCondition);
                listTrafficCondition.clear();
                for (Traffic t : trafficCondition){
                    if (t.getStreetName().toLowerCase().contains("arthur")) {
                       listTrafficCondition.add(t);
                    }
                }
                EventBus.getDefault().postSticky(new TrafficPerTabEvent(allListTrafficCondition));
                adapter.notifyDataSetChanged();
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void failure(RetrofitError error) {
                Log.e("fail", error.getLocalizedMessage());
                Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
