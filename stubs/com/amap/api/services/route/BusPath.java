// Stand-in for the AMap search SDK's BusPath: a transit plan (walk, ride, walk), its cost (yuan), lengths (m) and
// time (s). Parcelled as JSON (Gson).
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

public class BusPath implements Parcelable {
    private float cost;
    private float distance;
    private long duration;
    private float busDistance;
    private float walkDistance;
    private List<BusStep> steps;

    public BusPath() {
    }

    BusPath(List<BusStep> steps, float cost, float busDistance, float walkDistance, long duration) {
        this.steps = steps;
        this.cost = cost;
        this.busDistance = busDistance;
        this.walkDistance = walkDistance;
        this.distance = busDistance + walkDistance;
        this.duration = duration;
    }

    public float getCost() {
        return cost;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public void setBusDistance(float busDistance) {
        this.busDistance = busDistance;
    }

    public float getWalkDistance() {
        return walkDistance;
    }

    public void setWalkDistance(float walkDistance) {
        this.walkDistance = walkDistance;
    }

    /**
     * The flag is dropped here, unlike the SDK's BusPath, which keeps it for isNightBus.
     */
    public void setNightBus(boolean nightBus) {
    }

    public List<BusStep> getSteps() {
        return steps;
    }

    public void setSteps(List<BusStep> steps) {
        this.steps = steps;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole path goes into the parcel as one JSON string, which only this stub's CREATOR
        // reads back.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<BusPath> CREATOR = new Creator<BusPath>() {
        @Override
        public BusPath createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), BusPath.class);
        }

        @Override
        public BusPath[] newArray(int size) {
            return new BusPath[size];
        }
    };
}
