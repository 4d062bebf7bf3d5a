/*
 * Holds four strings for one traffic entry: streetName, toStreetNorthBoundName,
 * toStreetSouthBoundName and point. The constructor sets all four, and each has a getter and a
 * setter. The traffic tab selects entries by the text of streetName.
 */
package cov.zoog.com.cityofvalenzuela.models;

public class Traffic {

    private String streetName;
    private String toStreetNorthBoundName;
    private String toStreetSouthBoundName;
    private String point;
    /**
     * Stores the four values as given without checking them, so any of them may be null or empty.
     */
    public Traffic(String streetName, String toStreetNorthBoundName,
                   String toStreetSouthBoundName, String point){
        this.streetName = streetName;
        this.toStreetNorthBoundName = toStreetNorthBoundName;
        this.toStreetSouthBoundName = toStreetSouthBoundName;
        this.point = point;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getToStreetNorthBoundName() {
        return toStreetNorthBoundName;
    }

    public void setToStreetNorthBoundName(String toStreetNorthBoundName) {
        this.toStreetNorthBoundName = toStreetNorthBoundName;
    }

    public String getToStreetSouthBoundName() {
        return toStreetSouthBoundName;
    }

    public void setToStreetSouthBoundName(String toStreetSouthBoundName) {
        this.toStreetSouthBoundName = toStreetSouthBoundName;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
