/*
 * Annotation whose single required member is an array of strings; it declares no retention or
 * target, so Java's defaults apply.
 */
package net.norretro.changed_origins.annotations;

public @interface ConditionalMixin {
    String[] value();
}
