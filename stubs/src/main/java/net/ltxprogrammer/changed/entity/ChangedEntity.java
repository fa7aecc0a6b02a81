// Stand-in for the host: Changed's ChangedEntity, here only the type a variant is of.
package net.ltxprogrammer.changed.entity;

public class ChangedEntity {
}
