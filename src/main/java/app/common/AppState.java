/*
 * Process-wide mutable settings held in static fields with plain getters and setters, so every
 * caller reads and writes the same values. Defaults are empty strings, zero page counters, a fresh
 * DeviceInformation and a one-element favorites list; userPassword starts null. reset clears only
 * part of this state, so the remaining fields outlive it.
 */
package app.common;

import com.norvolio.wannawell.domain.model.DeviceInformation;

import java.util.Collections;
import java.util.List;

public abstract class AppState {
    private static String currentUrl = "";
    private static DeviceInformation deviceInformation = new DeviceInformation();
    private static Integer pageNumber = 0;
    private static Integer totalPages = 0;
    /**
     * Collections.singletonList is immutable and holds one empty string, so adding to or removing
     * from the list returned by getFavorites throws UnsupportedOperationException until
     * setFavorites stores a different list.
     */
    private static List<String> favorites = Collections.singletonList("");
    private static String passwordResetEmail = "";
    /** The app's version name, set at start; "" until then. */
    private static String buildVersionOfTheApp = "";

    public static String getBuildVersionOfTheApp() {
        return buildVersionOfTheApp;
    }

    public static void setBuildVersionOfTheApp(String buildVersionOfTheApp) {
        AppState.buildVersionOfTheApp = buildVersionOfTheApp;
    }

    public static String getCurrentUrl() {
        return currentUrl;
    }

    public static DeviceInformation getDeviceInformation() {
        return deviceInformation;
    }

    public static Integer getPageNumber() {
        return pageNumber;
    }

    public static Integer getTotalPages() {
        return totalPages;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every later caller.
     */
    public static List<String> getFavorites() {
        return favorites;
    }

    public static String getPasswordResetEmail() {
        return passwordResetEmail;
    }

    /**
     * Clears only the password-reset e-mail and both page counters. The URL, device info and
     * favorites keep their values.
     */
    public static void reset() {
        passwordResetEmail = "";
        // Chained assignment: totalPages is set to 0 and pageNumber receives that same value.
        pageNumber = totalPages = 0;
    }
    public static void setCurrentUrl(String currentUrl) {
        AppState.currentUrl = currentUrl;
    }

    public static void setDeviceInformation(DeviceInformation deviceInformation) {
        AppState.deviceInformation = deviceInformation;
    }

    public static void setPageNumber(Integer pageNumber) {
        AppState.pageNumber = pageNumber;
    }

    public static void setTotalPages(Integer totalPages) {
        AppState.totalPages = totalPages;
    }

    public static void setFavorites(List<String> favorites) {
        AppState.favorites = favorites;
    }

    /**
     * Starts null rather than "", and reset leaves it unchanged.
     */
    private static String userPassword;

    /** Keeps the password the user has just set (after a password reset). */
    public static void changeUserPassword(String password) {
        userPassword = password;
    }

    public static String getUserPassword() {
        return userPassword;
    }

    public static void setPasswordResetEmail(String email) {
        AppState.passwordResetEmail = email;
    }
}
