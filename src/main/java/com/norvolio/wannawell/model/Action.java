package com.norvolio.wannawell.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import qb.a_2;
import qb.c_2;

@Keep
public class Action implements Serializable {

    @a_2
    @c_2("id")
    private String id;

    @a_2
    @c_2("name")
    private String name;

    @a_2
    @c_2("type")
    private ActionType type;

    @a_2
    @c_2("article")
    private Article article;

    @a_2
    @c_2("recipe")
    private RecipeModel recipe;

    @a_2
    @c_2("link")
    private String link;

    @a_2
    @c_2("linkText")
    private String linkText;

    @a_2
    @c_2("redirect")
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

    @Override
    public String toString() {
        // Nested objects print through their own toString, and a null field prints as the text
        // "null".
        return "Action{" + "id='" + id + '\'' + ", name='" + name + '\'' + ", type=" + type + ", article=" + article + ", recipe=" + recipe + ", link='" + link + '\'' + ", linkText='" + linkText + '\'' + '}';
    }
}
