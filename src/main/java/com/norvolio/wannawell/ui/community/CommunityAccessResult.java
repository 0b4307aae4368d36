/*
 * Three access outcomes nested in the interface, each a stateless singleton. Because each
 * constructor is private, INSTANCE is the one object its class creates. Callers can tell the
 * outcomes apart with instanceof or by comparing to INSTANCE.
 */
package com.norvolio.wannawell.ui.community;

public interface CommunityAccessResult {
    final class AllowAccess implements CommunityAccessResult {
        public static final AllowAccess INSTANCE = new AllowAccess();

        private AllowAccess() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // The class has no fields, so a type check alone decides equality.
            if (!(o instanceof AllowAccess)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Fixed value, so equal objects share a hash as equals requires.
            return 1953575225;
        }

        @Override
        public String toString() {
            return "AllowAccess";
        }
    }

    final class ShowChildUserConfirmation implements CommunityAccessResult {
        public static final ShowChildUserConfirmation INSTANCE = new ShowChildUserConfirmation();

        private ShowChildUserConfirmation() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ShowChildUserConfirmation)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Constant hash, distinct from the other two outcomes' values.
            return 1505387531;
        }

        @Override
        public String toString() {
            return "ShowChildUserConfirmation";
        }
    }

    final class ShowChildUserWarning implements CommunityAccessResult {
        public static final ShowChildUserWarning INSTANCE = new ShowChildUserWarning();

        private ShowChildUserWarning() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // No fields to compare, so a matching type is enough.
            if (!(o instanceof ShowChildUserWarning)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return -854865402;
        }

        @Override
        public String toString() {
            // Returns the bare class name, since there is no state to show.
            return "ShowChildUserWarning";
        }
    }
}
