/*
 * Loads school updates from a remote service into a ListView and reloads them on pull-to-refresh.
 * onCreateView injects the views, shows a progress dialog the user cannot cancel and starts
 * loadSchoolUpdates. A success replaces the contents of schoolUpdateItems and sets a new adapter.
 * A failure retries at once until three failures in a row, then stops the spinners and shows a
 * toast. The first load and every refresh share the same failure counter.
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
import cov.zoog.com.cityofvalenzuela.adapters.SchoolUpdatesAdapter;
import cov.zoog.com.cityofvalenzuela.models.SchoolUpdate;
import cov.zoog.com.cityofvalenzuela.rest.RestClient;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SchoolUpdatesFragment extends Fragment{

    @InjectView(R.id.lvSchoolUpdates)
    ListView mListView;

    SweetAlertDialog pDialog;

    @InjectView(R.id.activity_main_swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private View view;

    SchoolUpdatesAdapter mAdapter;

    /**
     * Backing list for the adapter, cleared and refilled in place on each success.
     */
    ArrayList<SchoolUpdate> schoolUpdateItems;
    /**
     * Counts failures in a row toward MAX_TRY. It is reset to 0 on a success and when giving up.
     */
    private int timeoutTry = 0;
    /**
     * With a value of 3, one load makes at most three requests. The first failure brings
     * timeoutTry to 1 and the second to 2, each followed by a retry, and the third reaches 3 and
     * gives up.
     */
    private final int MAX_TRY = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.school_updates_fragment,container,false);
        ButterKnife.inject(this, view);

        schoolUpdateItems = new ArrayList<>();

        pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Loading School Updates...");
        pDialog.setCancelable(false);
        // Shown before the first request; only the callbacks dismiss it.
        pDialog.show();


        loadSchoolUpdates();


        // A refresh reuses the same loader and counter, and the callbacks end the refresh spinner
        // through setRefreshing(false).
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadSchoolUpdates();
            }
        });

        return view;
    }

    private void loadSchoolUpdates(){
        RestClient rClient = new RestClient();

        rClient.getDocumentService().getSchoolUpdates(new Callback<ArrayList<SchoolUpdate>>() {
            @Override
            public void success(ArrayList<SchoolUpdate> schoolUpdates, Response response) {

                timeoutTry = 0;
                // Runs on every success, refreshes included, not only after the first load.
                pDialog.dismiss();

                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                schoolUpdateItems.clear();
                schoolUpdateItems.addAll(schoolUpdates);

                // Builds a new adapter over the refilled list on each success rather than reusing
                // the previous one.
                mAdapter = new SchoolUpdatesAdapter(getActivity(), schoolUpdateItems);
                mListView.setAdapter(mAdapter);
            }

            @Override
            public void failure(RetrofitError error) {

                timeoutTry++;

                // retry until MAX_TRY failures in a row
                if(MAX_TRY==timeoutTry) {
                    // Resetting here gives a later refresh its full three attempts.
                    timeoutTry=0;
                    pDialog.dismiss();

                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    if (getActivity() == null) {
                        return;  // the user has left this screen
                    }
                    // A network error gets a connection hint; any other error gets a generic
                    // message.
                    if (error.isNetworkError()) {
                        Toast.makeText(getActivity(), "Please check your internet connection", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getActivity(), "error retrieving news", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    // The retry is sent at once, with no delay between attempts.
                    loadSchoolUpdates();
                }
            }
        });
    }
}
