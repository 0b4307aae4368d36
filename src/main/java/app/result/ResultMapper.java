/*
 * Converts a program detail query's join status into the app's JoinStatus.
 */
package app.result;

import app.challenge4.JoinStatus;
import app.extensions.AndroidExtensionsKt;
import app.graphql.GetProgramDetailQuery;

public abstract class ResultMapper {
    public static final JoinStatus mapResult(GetProgramDetailQuery.JoinStatus joinStatus) {
        String message;
        // A null status, or one that isFalse does not flag, maps to (true, null). When isFalse
        // reports canJoin, the result is (false, message), with a null message becoming an empty
        // string.
        return joinStatus == null ?
            new JoinStatus(true, null) :
            AndroidExtensionsKt.isFalse(joinStatus.getCanJoin()) ?
                new JoinStatus(false, (message = joinStatus.getMessage()) == null ? "" : message) :
                new JoinStatus(true, null);
    }
}
