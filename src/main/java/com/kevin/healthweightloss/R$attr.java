/*
 * Declares no attribute IDs; the class holds only a no-argument constructor.
 */
package com.kevin.healthweightloss;

public final class R$attr {
    public R$attr() {
    }
}
