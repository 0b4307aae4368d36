package com.norvolio.wannawell.model;

import androidx.annotation.Keep;

import qb.a_2;
import qb.c_2;

@Keep
public class MyChallengePointModel {

    @a_2
    @c_2("id")
    private String id;

    /**
     * Points are stored as strings. Turning them into numbers means handling null and non-numeric
     * text, since Integer.parseInt throws NumberFormatException on both.
     */
    @a_2
    @c_2("healthPoint")
    private String healthPoint;

    @a_2
    @c_2("experiencePoint")
    private String experiencePoint;

    public String getExperiencePoint() {
        return experiencePoint;
    }

    public String getHealthPoint() {
        return healthPoint;
    }

    public String getId() {
        return id;
    }

    public void setExperiencePoint(String experiencePoint) {
        this.experiencePoint = experiencePoint;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setHealthPoint(String healthPoint) {
        this.healthPoint = healthPoint;
    }

}
