/*
 * Carries a TrafficAdapter over EventBus, and Helpers.setListView posts it as a sticky event.
 */
package cov.zoog.com.cityofvalenzuela.events;

import cov.zoog.com.cityofvalenzuela.adapters.TrafficAdapter;

public class AdapterTrafficEvent {
    public final TrafficAdapter trafficAdapter;
    public AdapterTrafficEvent(TrafficAdapter trafficAdapter){
        this.trafficAdapter = trafficAdapter;
    }
}
