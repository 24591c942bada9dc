// Stand-in for the HERE map SDK (not served by a registry): one step of a route.
package com.here.android.mpa.routing;

import com.here.android.mpa.common.GeoCoordinate;

public class Maneuver {
    public enum Turn {
        UNDEFINED, NO_TURN, KEEP_MIDDLE, KEEP_RIGHT, LIGHT_RIGHT, QUITE_RIGHT, HEAVY_RIGHT, KEEP_LEFT,
        LIGHT_LEFT, QUITE_LEFT, HEAVY_LEFT, RETURN, ROUNDABOUT_1, ROUNDABOUT_2, ROUNDABOUT_3, ROUNDABOUT_4,
        ROUNDABOUT_5, ROUNDABOUT_6, ROUNDABOUT_7, ROUNDABOUT_8, ROUNDABOUT_9, ROUNDABOUT_10, ROUNDABOUT_11,
        ROUNDABOUT_12
    }

    public enum Action {
        UNDEFINED, NO_ACTION, END, STOPOVER, JUNCTION, ROUNDABOUT, UTURN, ENTER_HIGHWAY_FROM_RIGHT,
        ENTER_HIGHWAY_FROM_LEFT, ENTER_HIGHWAY, LEAVE_HIGHWAY, CHANGE_HIGHWAY, CONTINUE_HIGHWAY, FERRY,
        PASS_JUNCTION, HEAD_TO, PASS_STATION, CHANGE_LINE
    }

    private final GeoCoordinate coordinate;
    private final Turn turn;
    private final Action action;
    private final int distanceToNextManeuver;
    private final String nextRoadName;
    private final String nextRoadNumber;

    public Maneuver(GeoCoordinate coordinate, Turn turn, Action action, int distanceToNextManeuver,
                    String nextRoadName, String nextRoadNumber) {
        this.coordinate = coordinate;
        this.turn = turn;
        this.action = action;
        this.distanceToNextManeuver = distanceToNextManeuver;
        this.nextRoadName = nextRoadName;
        this.nextRoadNumber = nextRoadNumber;
    }

    public GeoCoordinate getCoordinate() { return coordinate; }

    public Turn getTurn() { return turn; }

    public Action getAction() { return action; }

    public int getDistanceToNextManeuver() { return distanceToNextManeuver; }

    public String getNextRoadName() { return nextRoadName; }

    public String getNextRoadNumber() { return nextRoadNumber; }
}
