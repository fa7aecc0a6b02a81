// Stand-in for the host: Changed's AbstractAbility.
package net.ltxprogrammer.changed.ability;

public class AbstractAbility<I extends AbstractAbilityInstance> {
    public AbstractAbilityInstance createInstance() {
        return new AbstractAbilityInstance();
    }

    /** Changed syncs a dirty ability to the client; the stand-in keeps no client copy of abilities. */
    public void setDirty(IAbstractChangedEntity entity) {
    }
}
