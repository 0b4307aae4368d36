/*
 * Carries an article as read by Gson: text fields, an image, an owner, an improvement area,
 * related goals, three Boolean flags and a creation time, each bound to its JSON key by
 * @SerializedName and @Expose. The class only holds values through getters and setters and does no
 * parsing or checking. Both time and createdAt stay as the raw strings from the JSON, and missing
 * keys stay null.
 */
package com.norvolio.wannawell.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Being Serializable means writing an Article also writes its owner, improvement area and goals
 * list, so User, Goals and the list object must be serializable as well; ImprovementAreas already
 * is.
 */
@Keep
public class Article implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("time")
    private String time;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("owner")
    private User owner;

    /**
     * A single ImprovementAreas object, which itself carries one Goals object, while the goals
     * field below holds a list of them.
     */
    @Expose
    @SerializedName("improvementsArea")
    private ImprovementAreas improvementsArea;

    @Expose
    @SerializedName("goals")
    private List<Goals> goals;

    /**
     * The flags premium, featured and onHomePage are boxed, so each can be null when absent;
     * Boolean.TRUE.equals on the getter reads a missing flag as false without risking a
     * NullPointerException from unboxing.
     */
    @Expose
    @SerializedName("premium")
    private Boolean premium;

    @Expose
    @SerializedName("featured")
    private Boolean featured;

    @Expose
    @SerializedName("onHomePage")
    private Boolean onHomePage;

    @Expose
    @SerializedName("createdAt")
    private String createdAt;

    public String getCreatedAt() {
        return createdAt;
    }

    public Boolean getFeatured() {
        return featured;
    }

    public Boolean getOnHomePage() {
        return onHomePage;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public List<Goals> getGoals() {
        return goals;
    }

    public String getImage() {
        return image;
    }

    public ImprovementAreas getImprovementsArea() {
        return improvementsArea;
    }

    public String getName() {
        return name;
    }

    public User getOwner() {
        return owner;
    }

    public Boolean getPremium() {
        return premium;
    }

    public String getTime() {
        return time;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFeatured(Boolean featured) {
        this.featured = featured;
    }

    public void setOnHomePage(Boolean onHomePage) {
        this.onHomePage = onHomePage;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setGoals(List<Goals> goals) {
        this.goals = goals;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImprovementsArea(ImprovementAreas improvementsArea) {
        this.improvementsArea = improvementsArea;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwner(User owner) {
        this.owner = owner;
    }

    public void setPremium(Boolean premium) {
        this.premium = premium;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Prints every field; owner, improvementsArea and goals appear through their own toString
     * output.
     */
    @Override
    public String toString() {
        return "Article{" + "id='" + id + '\'' + ", name='" + name + '\'' + ", description='" + description + '\'' + ", time='" + time + '\'' + ", image='" + image + '\'' + ", owner=" + owner + ", improvementsArea=" + improvementsArea + ", goals=" + goals + ", premium=" + premium + ", featured=" + featured + ", onHomePage=" + onHomePage + ", createdAt='" + createdAt + '\'' + '}';
    }
}
