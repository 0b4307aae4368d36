package solrarex;

import dm.b_2;

public enum SolraRexType {

    Program;

    /**
     * There is a single constant, so entries built from values() holds exactly one element.
     */
    private static final dm.a_2 entries = b_2.a(values());
}
