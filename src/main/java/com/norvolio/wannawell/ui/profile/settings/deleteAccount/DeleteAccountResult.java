/*
 * Models the result of deleting an account as a closed set of four nested final classes, each a
 * stateless singleton reached through its INSTANCE field. A caller tells outcomes apart by type or
 * by comparing with INSTANCE. equals, hashCode and toString are overridden so that each result
 * behaves like a value object.
 */
package com.norvolio.wannawell.ui.profile.settings.deleteAccount;

// Outcomes of an account deletion attempt.
public interface DeleteAccountResult {

    final class AccountDeleted implements DeleteAccountResult {
        public static final AccountDeleted INSTANCE = new AccountDeleted();
        /**
         * Private, so INSTANCE is the only AccountDeleted this code ever creates.
         */
        private AccountDeleted() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Any AccountDeleted counts as equal because the type has no fields; with a single
            // instance this agrees with the identity check above.
            if (!(o instanceof AccountDeleted)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed value keeps hashCode consistent with equals, which treats every instance of
            // this type as equal.
            return 317176994;
        }

        @Override
        public String toString() {
            // Prints the bare type name, since there is no state to show.
            return "AccountDeleted";
        }
    }

    final class DeletionFailed implements DeleteAccountResult {
        public static final DeletionFailed INSTANCE = new DeletionFailed();
        private DeletionFailed() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DeletionFailed)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The four outcomes each return a different constant, so mixed results in a hash-based
            // collection do not share a hash.
            return -1592283871;
        }

        @Override
        public String toString() {
            return "DeletionFailed";
        }
    }

    final class EmailNotCorrect implements DeleteAccountResult {
        public static final EmailNotCorrect INSTANCE = new EmailNotCorrect();
        private EmailNotCorrect() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof EmailNotCorrect)) {
                // Rejects null as well as the other outcomes, since instanceof is false for null.
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1206008349;
        }

        @Override
        public String toString() {
            return "EmailNotCorrect";
        }
    }

    final class EmailsNotMatch implements DeleteAccountResult {
        public static final EmailsNotMatch INSTANCE = new EmailsNotMatch();
        private EmailsNotMatch() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof EmailsNotMatch)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1017129887;
        }

        @Override
        public String toString() {
            return "EmailsNotMatch";
        }
    }
}
