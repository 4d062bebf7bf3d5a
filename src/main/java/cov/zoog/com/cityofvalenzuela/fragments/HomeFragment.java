/*
 * Fetches news from a REST service into a list view, with a non-cancelable progress dialog on the
 * first load and pull-to-refresh after that. onCreateView binds the views, creates the empty
 * newsList and the dialog, shows the dialog and starts loadNews; the refresh listener calls
 * loadNews as well. A failed call runs loadNews again at once. The count of failures in a row,
 * kept in timeoutTry, decides when to stop and report. The success and final-failure callbacks are
 * the only places that dismiss the dialog, stop the spinner or touch the list.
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
import cov.zoog.com.cityofvalenzuela.adapters.NewsAdapter;
import cov.zoog.com.cityofvalenzuela.models.News;
import cov.zoog.com.cityofvalenzuela.rest.RestClient;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class HomeFragment extends Fragment {
    private View view;
    /**
     * Owned by the fragment and reused: each success clears it and copies in the new items, so
     * every adapter reads from this one list.
     */
    ArrayList<News> newsList;
    /**
     * Failed requests in a row, counted across the first load and refreshes. A success or reaching
     * MAX_TRY resets it.
     */
    private int timeoutTry = 0;
    /**
     * Attempts in one run of retries, counting the first call: the first call plus two retries.
     */
    private final int MAX_TRY = 3;
    @InjectView(R.id.lvHome) ListView mListView;
    /**
     * Rebuilt over newsList after each successful fetch.
     */
    NewsAdapter mAdapter;
    @InjectView(R.id.activity_main_swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    SweetAlertDialog pDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view =  inflater.inflate(R.layout.home_fragment, container, false);

        // Must come before loadNews and the listener setup, which both use the bound views.
        ButterKnife.inject(this, view);

        newsList = new ArrayList<News>();
        pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Loading news...");
        // Not cancelable, so the dialog stays until a success or the last failed retry dismisses
        // it.
        pDialog.setCancelable(false);
        pDialog.show();
        loadNews();

        /**
         * Listener for refresh
         */
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh runs the same path and shares timeoutTry with any retry chain
                // already running.
                loadNews();
            }
        });
        return view;
    }

    private void loadNews() {

                    // Each call, retries included, builds a fresh RestClient.
                    RestClient rc = new RestClient();

                    rc.getDocumentService().getNews(new Callback<ArrayList<News>>() {
                        @Override
                        public void success(ArrayList<News> news, Response response) {
                            // A success clears the failure count, so one good fetch between
                            // failures restarts the three-attempt budget.
                            timeoutTry = 0;
                            pDialog.dismiss();

                            if (mSwipeRefreshLayout != null) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }

                            newsList.clear();
                            newsList.addAll(news);
                            mAdapter = new NewsAdapter(getActivity(), newsList);
                            mListView.setAdapter(mAdapter);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            timeoutTry++;
                            // With MAX_TRY 3, failures 1 and 2 retry. Failure 3 resets the count
                            // to 0, dismisses the dialog, stops the spinner, and toasts once.
                            if (MAX_TRY == timeoutTry) {
                                timeoutTry = 0;
                                pDialog.dismiss();
                                if (mSwipeRefreshLayout != null) {
                                    mSwipeRefreshLayout.setRefreshing(false);
                                }
                                if (getActivity() == null) {
                                    return;  // the user has left this screen
                                }
                                // isNetworkError separates failures with no response, which get a
                                // long toast, from every other kind of failure, which gets a short
                                // one.
                                if (error.isNetworkError()) {
                                    Toast.makeText(getActivity(),"Please check your internet connection" , Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(getActivity(), "error retrieving news", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                loadNews();
                            }
                        }
                    });
    }
}
