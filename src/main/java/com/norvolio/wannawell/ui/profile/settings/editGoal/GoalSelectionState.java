/*
 * Two singleton marker states for goal selection, each a final class with a private constructor
 * and one shared INSTANCE. Equality depends only on the class, so any two objects of the same
 * state compare equal. hashCode returns a fixed constant per class, which keeps equal values
 * hashing alike. toString returns the state's simple name.
 */
package com.norvolio.wannawell.ui.profile.settings.editGoal;

/**
 * Goal selection states: nothing chosen, or more chosen than allowed.
 */
public interface GoalSelectionState {
    public static final class NoGoalsSelected implements GoalSelectionState {
        public static final NoGoalsSelected INSTANCE = new NoGoalsSelected();

        private NoGoalsSelected() {
        }

        @Override
        public boolean equals(Object object) {
            // The identity check is a fast path; the type check below decides every other case.
            if (this == object) {
                return true;
            } else if (!(object instanceof NoGoalsSelected)) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // The value is constant because every NoGoalsSelected is equal to every other.
            return -1786388630;
        }

        @Override
        public String toString() {
            return "NoGoalsSelected";
        }
    }

    public static final class SelectionLimitExceeded implements GoalSelectionState {
        public static final SelectionLimitExceeded INSTANCE = new SelectionLimitExceeded();

        private SelectionLimitExceeded() {
        }

        @Override
        public boolean equals(Object object) {
            // Same type-only equality as NoGoalsSelected: identity first, then a type check that
            // also rejects null.
            if (this == object) {
                return true;
            } else if (!(object instanceof SelectionLimitExceeded)) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // A constant hash matches the type-only equals above.
            return 312345298;
        }

        @Override
        public String toString() {
            return "SelectionLimitExceeded";
        }
    }
}
