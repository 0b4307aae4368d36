/*
 * Passes the challenge list detail view-model class name through b_2.c and casts the result to
 * String.
 */
package app.challenge5;

import ul.b_2;

import wl.a_2;

public  abstract class ChallengeDetailResolver implements a_2 {
    public static String resolve() {
        return (String) b_2.c(ChallengeDetailClassName.getViewModelClassName());
    }
}
