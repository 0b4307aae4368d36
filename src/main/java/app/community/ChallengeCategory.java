package app.community;

public enum ChallengeCategory {

    Joined,

    Program,

    Featured,

    Other,

    Corporate;

    /**
     * Built from values(), so declaration order sets entry order and ordinals.
     */
    private static final dm.a_2 entries = dm.b_2.a(values());
}
