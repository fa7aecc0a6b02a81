// Stand-in for the host: Changed's TransfurContext, the cause of a transfur.
package net.ltxprogrammer.changed.entity;

public record TransfurContext(TransfurCause cause) {
    public static TransfurContext hazard(TransfurCause cause) {
        return new TransfurContext(cause);
    }
}
