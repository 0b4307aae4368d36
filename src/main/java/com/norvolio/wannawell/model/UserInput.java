/*
 * Describes one input prompt as a mutable bean that Gson maps to and from JSON under the keys
 * named by SerializedName, and that can travel as Serializable. Accessors read and write fields
 * directly with no checks, so any field may be null, for example when its key is absent from the
 * JSON.
 */
package com.norvolio.wannawell.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Keep stops code shrinking from removing or renaming the class that Gson fills by reflection.
 */
@Keep
public class UserInput implements Serializable {

    @Expose
    @SerializedName("id")
    private String mId;
    @Expose
    @SerializedName("name")
    private String mName;
    @Expose
    @SerializedName("inputId")
    private String mInputId;
    /**
     * Gson matches the JSON string to a constant name exactly, so "Number" maps to Number and an
     * unknown name leaves the field null.
     */
    @Expose
    @SerializedName("type")
    private InputType mType;
    @Expose
    @SerializedName("question")
    private String mQuestion;
    @Expose
    @SerializedName("placeholder")
    private String mPlaceholder;


    public String getId() {
        return mId;
    }

    public String getInputId() {
        return mInputId;
    }

    public String getName() {
        return mName;
    }

    public String getPlaceholder() {
        return mPlaceholder;
    }

    public String getQuestion() {
        return mQuestion;
    }

    public InputType getType() {
        return mType;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setInputId(String inputId) {
        mInputId = inputId;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setPlaceholder(String placeholder) {
        mPlaceholder = placeholder;
    }

    public void setQuestion(String question) {
        mQuestion = question;
    }

    public void setType(InputType type) {
        mType = type;
    }

    @Override
    public String toString() {
        return "UserInput{" +
                "id='" + mId + '\'' +
                ", name='" + mName + '\'' +
                ", inputId='" + mInputId + '\'' +
                ", type=" + mType +
                ", question='" + mQuestion + '\'' +
                ", placeholder='" + mPlaceholder + '\'' +
                '}';
    }
}
