/*
 * Shows traffic conditions in two tabs, each hosting a child fragment, and fetches the condition
 * list from a remote service, sharing it over EventBus. onCreateView shows a progress dialog,
 * starts getTrafficList and builds a FragmentTabHost with MacArthurHighwayFragment and
 * MalintaFragment. Each tab change posts the current list as a TrafficEvent. On success the list
 * is posted as a sticky event, so subscribers that register later still receive it, and the
 * adapter last delivered through AdapterTrafficEvent is notified. The fragment is registered on
 * the bus from onStart to onStop, and while registered it receives that adapter and the per-tab
 * list updates.
 */
package cov.zoog.com.cityofvalenzuela.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import cov.zoog.com.cityofvalenzuela.R;
import cov.zoog.com.cityofvalenzuela.adapters.TrafficAdapter;
import cov.zoog.com.cityofvalenzuela.events.AdapterTrafficEvent;
import cov.zoog.com.cityofvalenzuela.events.TrafficEvent;
import cov.zoog.com.cityofvalenzuela.events.TrafficPerTabEvent;
import cov.zoog.com.cityofvalenzuela.fragments.TrafficFragmentTabs.MacArthurHighwayFragment;
import cov.zoog.com.cityofvalenzuela.fragments.TrafficFragmentTabs.MalintaFragment;
import cov.zoog.com.cityofvalenzuela.models.Traffic;
import cov.zoog.com.cityofvalenzuela.rest.RestClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class TrafficFragment extends Fragment{

    private SweetAlertDialog pDialog;
    private FragmentTabHost mTabHost;
    private TrafficAdapter adapter;

    /**
     * The list this fragment shares. It is set from the response, posted on tab changes, replaced
     * by an empty list after the final failure and refilled in place by TrafficPerTabEvent.
     */
    private List<Traffic> listTrafficCondition;

    // counts failed attempts; the request is retried until it reaches 3
    private int timeoutTry;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Loading");
        pDialog.setCancelable(false);
        pDialog.show();

        // Reset each time the view is created, before the first request goes out.
        timeoutTry = 0;
        getTrafficList();

        mTabHost = new FragmentTabHost(getActivity());
        // Tab fragments are added through the child fragment manager, so they belong to this
        // fragment.
        mTabHost.setup(getActivity(), getChildFragmentManager(), R.id.fragment1);

        mTabHost.addTab(mTabHost.newTabSpec("macarthur").setIndicator("MACARTHUR HIGHWAY"),
                MacArthurHighwayFragment.class, null);

        mTabHost.addTab(mTabHost.newTabSpec("malinta").setIndicator("MALINTA - BAGBAGUIN"),
                MalintaFragment.class, null);

        mTabHost.setCurrentTab(0);
        mTabHost.setBackgroundColor(getResources().getColor(android.R.color.white));

        // Turns each tab title black over the white background. Every indicator must contain a
        // TextView with android.R.id.title for this cast to succeed.
        for(int i =0; i < mTabHost.getTabWidget().getChildCount(); i++) {
            TextView tv = (TextView) mTabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            tv.setTextColor(getResources().getColor(android.R.color.black));
        }

        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tag) {

                // A plain post, so only subscribers registered at that moment receive it.
                EventBus.getDefault().post(new TrafficEvent(listTrafficCondition));
                mTabHost.setCurrentTabByTag(tag);
                Log.e("tab change" , "ta");
            }
        });

        return mTabHost;
    }

    private void getTrafficList(){
        RestClient rClient = new RestClient();

        rClient.getTrafficConditionService().getTrafficConditions(new Callback<ArrayList<Traffic>>() {
            @Override
            public void success(ArrayList<Traffic> trafficList, Response response) {

                listTrafficCondition = trafficList;
                // Sticky, so a subscriber that calls registerSticky after this point still gets
                // the latest list.
                EventBus.getDefault().postSticky(new TrafficEvent(listTrafficCondition));
                adapter.notifyDataSetChanged();
                pDialog.dismissWithAnimation();
            }

            @Override
            public void failure(RetrofitError error) {

                // The counter is checked before it is increased. Failures with 0, 1 and 2 each
                // retry and raise it to 1, 2 and 3, and the next failure finds 3 and gives up.
                // That makes up to four requests in all.
                if(timeoutTry == 3){
                    Log.e("fail", error.getLocalizedMessage());
                    if (getActivity() != null) {  // not once the user has left this screen
                        Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    pDialog.dismissWithAnimation();

                    // Leaves an empty list rather than the old value, so later tab-change posts
                    // carry an empty list.
                    listTrafficCondition = new ArrayList<>();

                    // Back to zero so that a later call gets the full set of retries again.
                    timeoutTry = 0;
                }else{
                    getTrafficList();
                    timeoutTry++;
                }

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the tab host once its view is torn down.
        mTabHost = null;

    }

    @Override
    public void onStart() {
        super.onStart();
        // registerSticky also delivers the latest sticky TrafficEvent at once, which
        // onEvent(TrafficEvent) ignores.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onStop() {
        // Unregistered before super.onStop, so no bus event reaches this fragment once it is
        // stopped.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Receives TrafficEvent, including the ones this fragment posts itself, and does nothing with
     * it.
     */
    @SuppressWarnings("UnusedDeclaration")
    public void onEvent(TrafficEvent event) {

    }

    /**
     * Stores the adapter that a successful getTrafficList will notify.
     */
    public void onEvent(AdapterTrafficEvent event) {
        this.adapter = event.trafficAdapter;
    }

    /**
     * Replaces the contents in place, so any reference already held to listTrafficCondition sees
     * the new items.
     */
    public void onEvent(TrafficPerTabEvent event){
        listTrafficCondition.clear();
        listTrafficCondition.addAll(event.trafficListCondition);

        Log.e("traffic per tab", ""+event.trafficListCondition.size());

    }
}
