/*
 * Holds the single menu resource ID, main, for a MenuInflater to inflate.
 */
package com.kevin.healthweightloss;

public final class R$menu {
    public static final int main = 2131296256;
}
