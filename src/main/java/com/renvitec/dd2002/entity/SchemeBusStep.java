package com.renvitec.dd2002.entity;

import com.amap.api.services.route.BusStep;

/**
 * One row of a transit plan's step list: a copy of a plan step (none for the start and end rows)
 * marked with the kind of leg the row shows.
 */
public class SchemeBusStep extends BusStep {

    private boolean isWalk;
    private boolean isBus;
    private boolean isRailway;
    private boolean isTaxi;
    private boolean isStart;
    private boolean isEnd;

    /**
     * The arguments are the step's leg objects, so these calls reach BusStep's setters, not the
     * boolean ones here; every kind flag starts false until set.
     */
    public SchemeBusStep(BusStep step) {
        if (step != null) {
            setWalk(step.getWalk());
            setBusLines(step.getBusLines());
            setRailway(step.getRailway());
            setTaxi(step.getTaxi());
        }
    }

    public boolean isWalk() {
        return isWalk;
    }

    public void setWalk(boolean walk) {
        isWalk = walk;
    }

    public boolean isBus() {
        return isBus;
    }

    public void setBus(boolean bus) {
        isBus = bus;
    }

    public boolean isRailway() {
        return isRailway;
    }

    public void setRailway(boolean railway) {
        isRailway = railway;
    }

    public boolean isTaxi() {
        return isTaxi;
    }

    public void setTaxi(boolean taxi) {
        isTaxi = taxi;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }
}
