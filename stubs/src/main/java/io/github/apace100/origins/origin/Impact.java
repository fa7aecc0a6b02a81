// Stand-in for the host: Origins' Impact of an origin.
package io.github.apace100.origins.origin;

public enum Impact {
    NONE, LOW, MEDIUM, HIGH
}
