package com.norvolio.wannawell.model;

import androidx.annotation.Keep;

import qb.a_2;
import qb.c_2;

/**
 * Each side pairs a string constant with an OperatorType. Nothing here ties a side's constant to
 * its operator, so either may be null without the other. Constants stay unparsed strings, so any
 * comparison has to convert them first.
 */
@Keep
public class Condition {

    @a_2
    @c_2("id")
    private String id;

    @a_2
    @c_2("leftConstant")
    private String leftConstant;

    @a_2
    @c_2("leftOperator")
    private OperatorType leftOperator;

    @a_2
    @c_2("rightConstant")
    private String rightConstant;

    @a_2
    @c_2("rightOperator")
    private OperatorType rightOperator;

    @a_2
    @c_2("userInput")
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

    @Override
    public String toString() {
        return "Condition{" + "id='" + id + '\'' +", leftConstant='" + leftConstant + '\'' +", leftOperator=" + leftOperator + ", rightConstant='" + rightConstant + '\'' + ", rightOperator=" + rightOperator + ", userInput=" + userInput + '}';
    }
}
