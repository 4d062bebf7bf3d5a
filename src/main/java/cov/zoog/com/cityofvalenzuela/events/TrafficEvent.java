/*
 * Holds a Traffic list that Helpers.setListTrafficCondition filters by street name; only the
 * reference is final, not the list.
 */
package cov.zoog.com.cityofvalenzuela.events;

import cov.zoog.com.cityofvalenzuela.models.Traffic;

import java.util.List;

public class TrafficEvent {
    public final List<Traffic> trafficListCondition;
    public TrafficEvent(List<Traffic> trafficListCondition){
        this.trafficListCondition = trafficListCondition;
    }
}
