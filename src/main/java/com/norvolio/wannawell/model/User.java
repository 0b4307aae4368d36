/*
 * Holds a user's identity, login flags, goals and time settings as a plain bean that implements
 * Serializable and carries no JSON annotations. Every field is read and written only through
 * getters and setters that keep references as given, with no copying or validation. Standard Java
 * serialization writes all of these fields. It succeeds only if the runtime Set behind times, and
 * every value placed in goalsMap, is itself serializable; otherwise it throws
 * NotSerializableException.
 */
package com.norvolio.wannawell.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * User model class
 *
 */
@Keep
public class User implements Serializable {

    /**
     * With no serialVersionUID declared, Java computes one from the class shape, so adding,
     * removing or retyping a field here makes previously serialized User data fail to load with
     * InvalidClassException.
     */
    private String firstName;
    private String id;
    private String authToken;
    private String email;
    /**
     * Age, weight and height are kept as text, so a caller must parse them and handle null or
     * non-numeric input.
     */
    private String age;
    private String weight;
    private String height;
    private String gender;
    /**
     * A new User starts logged in until setLoggedIn(false) is called. Java deserialization does
     * not run these initializers; it restores whatever values were saved.
     */
    private boolean loggedIn = true;
    private String fcmId;
    /**
     * premium, hasSeenOnboarding and firstLogin all start false for a freshly constructed User.
     */
    private boolean premium = false;
    private boolean hasSeenOnboarding = false;
    private boolean firstLogin = false;
    /**
     * Nothing here ties goalsId, goals and goalsPriority together; each list is set and read on
     * its own, so keeping their order or length aligned is up to the callers.
     */
    private ArrayList<String> goalsId;
    private ArrayList<String> goals;
    private ArrayList<String> goalsPriority;
    private String password;
    private String invitedBy;
    private ArrayList<String> activeChallenges;
    /**
     * Values are typed as Object, so serializing a User works only while every stored value is
     * itself serializable.
     */
    private HashMap<String, Object> goalsMap;
    private String startTimeLinear;
    private String startTimeCircular;
    private String taskTimeAuto;
    private String taskSpendTimeAuto;
    private String differenceOfTime;
    /**
     * Declared as the Set interface, so whether it survives serialization depends on the
     * implementation passed to setTimes.
     */
    private Set<String> times;

    /**
     * Leaves every field at its initializer, so reference fields start null and the lists must be
     * set before they are read.
     */
    public User() {
    }

    public ArrayList<String> getActiveChallenges() {
        return activeChallenges;
    }

    public String getAge() {
        return age;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getDifferenceOfTime() {
        return differenceOfTime;
    }

    public String getEmail() {
        return email;
    }

    public String getFcmId() {
        return fcmId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public ArrayList<String> getGoals() {
        return goals;
    }

    public ArrayList<String> getGoalsId() {
        return goalsId;
    }

    public HashMap<String, Object> getGoalsMap() {
        return goalsMap;
    }

    public ArrayList<String> getGoalsPriority() {
        return goalsPriority;
    }

    public String getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public String getInvitedBy() {
        return invitedBy;
    }

    public String getPassword() {
        return password;
    }

    public String getStartTimeCircular() {
        return startTimeCircular;
    }

    public String getStartTimeLinear() {
        return startTimeLinear;
    }

    public String getTaskSpendTimeAuto() {
        return taskSpendTimeAuto;
    }

    public String getTaskTimeAuto() {
        return taskTimeAuto;
    }

    /**
     * Returns the stored set itself, so changes a caller makes to it also change this user.
     */
    public Set<String> getTimes() {
        return times;
    }

    public String getWeight() {
        return weight;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    /**
     * The "is" prefix plus the field name gives isHasSeenOnboarding; it reads the same flag that
     * setHasSeenOnboarding writes.
     */
    public boolean isHasSeenOnboarding() {
        return hasSeenOnboarding;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setActiveChallenges(ArrayList<String> activeChallenges) {
        this.activeChallenges = activeChallenges;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDifferenceOfTime(String differenceOfTime) {
        this.differenceOfTime = differenceOfTime;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFcmId(String fcmIds) {
        this.fcmId = fcmIds;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGoals(ArrayList<String> goals) {
        this.goals = goals;
    }

    public void setGoalsId(ArrayList<String> goalsId) {
        this.goalsId = goalsId;
    }

    /**
     * Stores the given map itself, so later puts by the caller show up here and are included if
     * the user is serialized.
     */
    public void setGoalsMap(HashMap<String, Object> goalsMap) {
        this.goalsMap = goalsMap;
    }

    public void setGoalsPriority(ArrayList<String> goalsPriority) {
        this.goalsPriority = goalsPriority;
    }

    public void setHasSeenOnboarding(boolean hasSeenOnboarding) {
        this.hasSeenOnboarding = hasSeenOnboarding;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvitedBy(String invitedBy) {
        this.invitedBy = invitedBy;
    }

    /**
     * Only this setter changes loggedIn away from its true default.
     */
    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setStartTimeCircular(String startTimeCircular) {
        this.startTimeCircular = startTimeCircular;
    }

    public void setStartTimeLinear(String startTimeLinear) {
        this.startTimeLinear = startTimeLinear;
    }

    public void setTaskSpendTimeAuto(String taskSpendTimeAuto) {
        this.taskSpendTimeAuto = taskSpendTimeAuto;
    }

    public void setTaskTimeAuto(String taskTimeAuto) {
        this.taskTimeAuto = taskTimeAuto;
    }

    public void setTimes(Set<String> times) {
        this.times = times;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
