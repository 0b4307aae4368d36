/*
 * Lists the three kinds of value a UserInput entry can hold.
 */
package com.norvolio.wannawell.model;

enum InputType {
    Text,
    Number,
    Time
}
