// Stand-in for DataFixerUpper's Codec: names the value type a persistent data component saves as.
package com.mojang.serialization;

public record Codec<A>(Class<A> type) {
    public static final Codec<String> STRING = new Codec<>(String.class);
    public static final Codec<Double> DOUBLE = new Codec<>(Double.class);
    public static final Codec<Long> LONG = new Codec<>(Long.class);
}
