package com.norvolio.wannawell.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import qb.a_2;
import qb.c_2;

/**
 * Serializable, so writing a Directive also writes its Action and, through it, that action's
 * article, recipe and redirect. Each non-null one must be serializable when written. absoluteTime
 * stays an unparsed string.
 */
@Keep
public class Directive implements Serializable {

    @a_2
    @c_2("id")
    private String id;

    @a_2
    @c_2("text")
    private String text;

    @a_2
    @c_2("absoluteTime")
    private String absoluteTime;

    @a_2
    @c_2("action")
    private Action action;

    @a_2
    @c_2("userInput")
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
