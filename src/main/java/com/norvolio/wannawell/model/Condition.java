/*
 * Describes a condition split into a left and a right side, each a string constant paired with an
 * OperatorType, plus an id and a UserInput, all bound to JSON keys for Gson. The class only stores
 * these values, and nothing in it combines or evaluates them. Unlike Action and Directive it is
 * not Serializable, so Java serialization cannot write it as it stands.
 */
package com.norvolio.wannawell.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Condition {

    @Expose
    @SerializedName("id")
    private String id;

    /**
     * Kept as a raw string; nothing here parses it into a number or date.
     */
    @Expose
    @SerializedName("leftConstant")
    private String leftConstant;

    @Expose
    @SerializedName("leftOperator")
    private OperatorType leftOperator;

    @Expose
    @SerializedName("rightConstant")
    private String rightConstant;

    @Expose
    @SerializedName("rightOperator")
    private OperatorType rightOperator;

    /**
     * Null when the JSON has no userInput key, as with every other field here.
     */
    @Expose
    @SerializedName("userInput")
    private UserInput userInput;


    public String getId() {
        return id;
    }

    public String getLeftConstant() {
        return leftConstant;
    }

    public OperatorType getLeftOperator() {
        return leftOperator;
    }

    public String getRightConstant() {
        return rightConstant;
    }

    public OperatorType getRightOperator() {
        return rightOperator;
    }

    public UserInput getUserInput() {
        return userInput;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeftConstant(String leftConstant) {
        this.leftConstant = leftConstant;
    }

    public void setLeftOperator(OperatorType leftOperator) {
        this.leftOperator = leftOperator;
    }

    public void setRightConstant(String rightConstant) {
        this.rightConstant = rightConstant;
    }

    public void setRightOperator(OperatorType rightOperator) {
        this.rightOperator = rightOperator;
    }

    public void setUserInput(UserInput userInput) {
        this.userInput = userInput;
    }

    /**
     * Builds the string from all six fields, printing null for any that is unset.
     */
    @Override
    public String toString() {
        return "Condition{" + "id='" + id + '\'' +", leftConstant='" + leftConstant + '\'' +", leftOperator=" + leftOperator + ", rightConstant='" + rightConstant + '\'' + ", rightOperator=" + rightOperator + ", userInput=" + userInput + '}';
    }
}
