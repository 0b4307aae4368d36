/*
 * Describes a recipe read by Gson: id, name, image, description, lists of ingredients and steps,
 * time, tips, servings and a premium flag, each bound to its JSON key. The class only stores
 * values; time and servings stay strings, and nothing here orders, counts or checks the steps.
 */
package com.norvolio.wannawell.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Serializable so an Action holding it can be serialized; that also needs RecipeIngredient,
 * RecipeStep and the list objects to be serializable, which holds for the ArrayList that Gson
 * creates for List fields by default.
 */
@Keep
public class RecipeModel implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Null, not empty, when the key is missing, so code iterating it needs a null check; the same
     * holds for steps.
     */
    @Expose
    @SerializedName("ingredients")
    private List<RecipeIngredient> ingredients;

    @Expose
    @SerializedName("steps")
    private List<RecipeStep> steps;

    @Expose
    @SerializedName("time")
    private String time;

    @Expose
    @SerializedName("tips")
    private String tips;

    @Expose
    @SerializedName("servings")
    private String servings;

    /**
     * Boxed, so null when absent; Boolean.TRUE.equals(getPremium()) reads a missing flag as not
     * premium without unboxing.
     */
    @Expose
    @SerializedName("premium")
    private Boolean premium;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public List<RecipeIngredient> getIngredients() {
        return ingredients;
    }

    public String getName() {
        return name;
    }

    public Boolean getPremium() {
        return premium;
    }

    public String getServings() {
        return servings;
    }

    public List<RecipeStep> getSteps() {
        return steps;
    }

    public String getTime() {
        return time;
    }

    public String getTips() {
        return tips;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIngredients(List<RecipeIngredient> ingredients) {
        this.ingredients = ingredients;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPremium(Boolean premium) {
        this.premium = premium;
    }

    public void setServings(String servings) {
        this.servings = servings;
    }

    public void setSteps(List<RecipeStep> steps) {
        this.steps = steps;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Includes both lists, so it expands every ingredient and step through their own toString.
     */
    @Override
    public String toString() {
        return "RecipeModel{" + "id='" + id + '\'' + ", name='" + name + '\'' + ", image='" + image + '\'' + ", description='" + description + '\'' + ", ingredients=" + ingredients + ", steps=" + steps + ", time='" + time + '\'' + ", tips='" + tips + '\'' + ", servings='" + servings + '\'' + ", premium=" + premium + '}';
    }
}
