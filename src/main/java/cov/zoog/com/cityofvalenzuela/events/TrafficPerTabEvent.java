/*
 * Carries every Traffic entry from one traffic-conditions response, which Helpers posts as a
 * sticky event for subscribers that register later.
 */
package cov.zoog.com.cityofvalenzuela.events;

import cov.zoog.com.cityofvalenzuela.models.Traffic;

import java.util.List;

public class TrafficPerTabEvent {
    public final List<Traffic> trafficListCondition;
    public TrafficPerTabEvent(List<Traffic> trafficListCondition){
        this.trafficListCondition = trafficListCondition;
    }
}
