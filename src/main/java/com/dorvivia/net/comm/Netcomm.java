/*
 * Left-pads values with the character '0' to fixed widths, 10 characters for a length and 12 for
 * an instruction string, so the results can fill fixed-size header fields. Both methods build the
 * padding by repeated concatenation and add nothing when the input is already at or past its
 * width.
 */
package com.dorvivia.net.comm;

/**
 * The Class Netcomm.
 */
public class Netcomm {

    /** The Constant INT_NET_INSTRUCTIONS_MAX_SCOPE_LENGTH. */
    public static final int INT_NET_INSTRUCTIONS_MAX_SCOPE_LENGTH = 12;

    /** The Constant INT_NETDATA_SCOPE_MAX_LENGTH. */
    public static final int INT_NETDATA_SCOPE_MAX_LENGTH = 10;

    /**
     * Gets the net data length scope. get the network data range of length
     *
     * @param len
     *            the len
     * @return the net data length scope
     */
    public static String getNetDataLengthScope(int len) {
        String scope = "";

        // The pad count is 10 minus the digit count; for len 123 that is 7, giving "0000000123".
        for (int i = 0; i < INT_NETDATA_SCOPE_MAX_LENGTH - String.valueOf(len).length(); i++) {
            scope = scope + "0";
        }

        return scope + String.valueOf(len);

    }

    /**
     * Gets the net instructions length scope.
     *
     * @param instuctions
     *            the instuctions
     * @return the net instructions length scope
     */
    public static String getNetInstructionsLengthScope(String instuctions) {
        String scope = "";

        for (int i = 0; i < Netcomm.INT_NET_INSTRUCTIONS_MAX_SCOPE_LENGTH
                - instuctions.length(); i++) {
            scope = scope + "0";
        }

        return scope + instuctions;
    }
}
