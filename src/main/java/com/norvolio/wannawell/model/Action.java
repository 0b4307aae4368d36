/*
 * Holds one action read from JSON by Gson, with each field tied to its key through @SerializedName
 * and included by @Expose, plus plain getters and setters and no logic. An action can carry an
 * article, a recipe, a link with its text and a redirect alongside its id, name and type. Nothing
 * here checks which of these is set, so any key missing from the JSON leaves its field null.
 */
package com.norvolio.wannawell.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Because the class is Serializable, writing an Action also writes the objects it holds, so each
 * of their types must be serializable too or the write fails with NotSerializableException.
 */
@Keep
public class Action implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("type")
    private ActionType type;

    @Expose
    @SerializedName("article")
    private Article article;

    @Expose
    @SerializedName("recipe")
    private RecipeModel recipe;

    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("linkText")
    private String linkText;

    @Expose
    @SerializedName("redirect")
    private Redirect redirect;


    public Article getArticle() {
        return article;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getLinkText() {
        return linkText;
    }

    public String getName() {
        return name;
    }

    public RecipeModel getRecipe() {
        return recipe;
    }

    public Redirect getRedirect() {
        return redirect;
    }

    public ActionType getType() {
        return type;
    }

    public void setArticle(Article article) {
        this.article = article;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecipe(RecipeModel recipe) {
        this.recipe = recipe;
    }

    public void setRedirect(Redirect redirect) {
        this.redirect = redirect;
    }

    public void setType(ActionType type) {
        this.type = type;
    }

    /**
     * Lists every field except redirect, so a logged action never shows its redirect.
     */
    @Override
    public String toString() {
        return "Action{" + "id='" + id + '\'' + ", name='" + name + '\'' + ", type=" + type + ", article=" + article + ", recipe=" + recipe + ", link='" + link + '\'' + ", linkText='" + linkText + '\'' + '}';
    }
}
