/*
 * Holds a directive read by Gson: an id, its text, an absoluteTime string, an Action and a
 * UserInput, mapped from JSON keys with plain accessors only.
 */
package com.norvolio.wannawell.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Serializable, so writing a Directive also writes its Action, which is Serializable, and its
 * UserInput, which must be serializable too for the write to succeed.
 */
@Keep
public class Directive implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("text")
    private String text;

    /**
     * Stored as the raw string from the JSON; nothing here parses it into a time value.
     */
    @Expose
    @SerializedName("absoluteTime")
    private String absoluteTime;

    @Expose
    @SerializedName("action")
    private Action action;

    @Expose
    @SerializedName("userInput")
    private UserInput userInput;

    public String getAbsoluteTime() {
        return absoluteTime;
    }

    public Action getAction() {
        return action;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public UserInput getUserInput() {
        return userInput;
    }

    public void setAbsoluteTime(String absoluteTime) {
        this.absoluteTime = absoluteTime;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUserInput(UserInput userInput) {
        this.userInput = userInput;
    }

    @Override
    public String toString() {
        return "Directive{" + "id='" + id + '\'' +", text='" + text + '\'' +", absoluteTime='" + absoluteTime + '\'' +", action=" + action + ", userInput=" + userInput + '}';
    }
}
