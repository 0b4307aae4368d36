/*
 * Passes the profile view-model class name through b_2.c and casts the result to String.
 */
package app.buddies;

import ul.b_2;

import wl.a_2;

public  abstract class ProfileResolver implements a_2 {
    public static String resolve() {
        return (String) b_2.c(ProfileClassName.getViewModelClassName());
    }
}
