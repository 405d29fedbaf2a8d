package com.kevin.healthweightloss;

public final class R {

    public R() {
    }
}
