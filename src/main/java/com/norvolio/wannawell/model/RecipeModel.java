package com.norvolio.wannawell.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import qb.a_2;
import qb.c_2;

/**
 * Serializable, so the ingredients and steps lists and every element in them are written along
 * with the recipe. Each must be serializable at that point.
 */
@Keep
public class RecipeModel implements Serializable {

    @a_2
    @c_2("id")
    private String id;

    @a_2
    @c_2("name")
    private String name;

    @a_2
    @c_2("image")
    private String image;

    @a_2
    @c_2("description")
    private String description;

    @a_2
    @c_2("ingredients")
    private List<RecipeIngredient> ingredients;

    @a_2
    @c_2("steps")
    private List<RecipeStep> steps;

    /**
     * time and servings are free strings, not numbers, so scaling or summing them needs parsing
     * first.
     */
    @a_2
    @c_2("time")
    private String time;

    @a_2
    @c_2("tips")
    private String tips;

    @a_2
    @c_2("servings")
    private String servings;

    /**
     * premium may be null, and unboxing it into a boolean throws NullPointerException.
     */
    @a_2
    @c_2("premium")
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

    /**
     * Returns the stored list, not a copy, so edits made through it change this recipe.
     */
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

    @Override
    public String toString() {
        return "RecipeModel{" + "id='" + id + '\'' + ", name='" + name + '\'' + ", image='" + image + '\'' + ", description='" + description + '\'' + ", ingredients=" + ingredients + ", steps=" + steps + ", time='" + time + '\'' + ", tips='" + tips + '\'' + ", servings='" + servings + '\'' + ", premium=" + premium + '}';
    }
}
