// Stand-in for the host: Changed's TransfurCause.
package net.ltxprogrammer.changed.entity;

public enum TransfurCause {
    DEFAULT, GRAB_REPLICATE
}
