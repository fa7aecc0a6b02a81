// Stand-in for the host: Forge's ModFileInfo, a loaded mod.
package net.minecraftforge.fml.loading.moddiscovery;

public record ModFileInfo(String modId) {
}
