/*
 * Keeps an id with health and experience points, all stored as strings exactly as Gson reads them.
 * Nothing here converts them to numbers, so arithmetic needs parsing such as Integer.parseInt,
 * which throws NumberFormatException on empty or non-numeric text.
 */
package com.norvolio.wannawell.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class MyChallengePointModel {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("healthPoint")
    private String healthPoint;

    @Expose
    @SerializedName("experiencePoint")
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
