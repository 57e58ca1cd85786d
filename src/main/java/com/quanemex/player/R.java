package com.quanemex.player;

public final class R {
}
