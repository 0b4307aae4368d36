package com.norvolio.wannawell.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import qb.a_2;
import qb.c_2;

/**
 * Kept as is by shrinking. The getters and setters do no checks, so every field starts null and
 * can be set back to null.
 */
@Keep
public class UserInput implements Serializable {

    @a_2
    @c_2("id")
    private String mId;
    @a_2
    @c_2("name")
    private String mName;
    @a_2
    @c_2("inputId")
    private String mInputId;
    @a_2
    @c_2("type")
    private InputType mType;
    @a_2
    @c_2("question")
    private String mQuestion;
    @a_2
    @c_2("placeholder")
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

    /**
     * A null field prints as the word null inside quotes. For example, with only id "7" set the
     * output is UserInput{id='7', name='null', inputId='null', type=null, ...}.
     */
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
