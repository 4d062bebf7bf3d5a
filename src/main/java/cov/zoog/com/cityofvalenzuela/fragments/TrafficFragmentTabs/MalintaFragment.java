package cov.zoog.com.cityofvalenzuela.fragments.TrafficFragmentTabs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;

import cov.zoog.com.cityofvalenzuela.R;
import cov.zoog.com.cityofvalenzuela.adapters.TrafficAdapter;
import cov.zoog.com.cityofvalenzuela.events.TrafficEvent;
import cov.zoog.com.cityofvalenzuela.extra.Helpers;
import cov.zoog.com.cityofvalenzuela.models.Traffic;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Traffic tab that shows only entries whose street name contains "malinta".
 */
public class MalintaFragment extends Fragment {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TrafficAdapter adapter;
    private List<Traffic> listTrafficCondition = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mac_arthur_highway, container, false);
        mSwipeRefreshLayout = ButterKnife.findById(view, R.id.activity_main_swipe_refresh_layout);
        ListView listView = ButterKnife.findById(view, R.id.listView);

        adapter = new TrafficAdapter(getActivity(), listTrafficCondition);
        Helpers.setListView(listView, getActivity(), adapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Helpers.getListTrafficConditionService("malinta", getActivity(), mSwipeRefreshLayout,
                        listTrafficCondition, adapter);
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sticky TrafficEvent fills this tab as soon as it is shown.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Called by EventBus for every TrafficEvent while registered. The list view already holds the
     * adapter here, so it is told that the rows changed.
     */
    public void onEvent(TrafficEvent event) {
        Helpers.setListTrafficCondition(event, "malinta", listTrafficCondition);
        adapter.notifyDataSetChanged();
    }
}
