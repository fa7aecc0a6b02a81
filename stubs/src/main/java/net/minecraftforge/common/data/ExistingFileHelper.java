// Stand-in for the host: Forge's ExistingFileHelper; the stand-in has no existing resources to check.
package net.minecraftforge.common.data;

public class ExistingFileHelper {
}
