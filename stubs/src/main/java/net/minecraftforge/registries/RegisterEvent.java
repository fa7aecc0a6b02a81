// Stand-in for the host: Forge's RegisterEvent, posted on each mod bus while the registries are filled.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
}
