/*
 * Supplies the en_us display strings for the changed_origins namespace. It covers the origins, the
 * origin layer, each power, an untransfur failure message, a key-binding category and two key
 * bindings. All keys are registered in addTranslations through the inherited add and addKey
 * methods. Each key string must exactly match the key that the game looks up, so renaming a key
 * here without renaming its use leaves that text untranslated.
 */
package net.norretro.changed_origins.datagen.lang;

import net.norretro.changed_origins.init.ChangedOriginsKeybinds;
import net.minecraft.data.PackOutput;

public class ENLanguageProvider extends LanguageProvider {

	public ENLanguageProvider(PackOutput packOutput) {
		// The second argument is the namespace and the third is the locale these entries are
		// written for.
		super(packOutput, "changed_origins", "en_us");
	}

	@Override
	protected void addTranslations() {
		// Origin names follow "changed_origins.origin.<name>", and their descriptions use the
		// suffix ".desc" rather than ".description".
		this.add("changed_origins.origin.none_infection_kind", "Not Infected");
		this.add("changed_origins.origin.none_infection_kind.desc", "Default human form.");

		this.add("changed_origins.origin.transfurred", "An Changed Creature");
		this.add("changed_origins.origin.transfurred.desc", "Start your world as a (possibly gooey) furry creature.");

		this.add("changed_origins.origin.transfur_switcher", "Unstable Hybrid");
		this.add("changed_origins.origin.transfur_switcher.desc", "Your body exists between human and latex. You can shift forms at will, but your nature is never truly stable.");

		this.add("changed_origins.origin.start_transfurred", "Start Transfurred");
		this.add("changed_origins.origin.start_transfurred.desc", "Begin your journey already integrated into a new form.");

		// The layer key uses the prefix "changed_origins.origin_layer." and the suffix
		// ".description", unlike the origin entries above, which use ".desc".
		this.add("changed_origins.origin_layer.infection_kind", "Infection Type");
		this.add("changed_origins.origin_layer.infection_kind.description", "Select the biological strain that has claimed your genetic code.");

		// Power names follow "power.changed_origins.<name>", and descriptions append
		// ".description" to the same key.
		this.add("power.changed_origins.regenerative_instability", "Regenerative Instability");
		this.add("power.changed_origins.regenerative_instability.description", "Your body's natural healing processes are impaired by the constant cellular flux.");

		this.add("power.changed_origins.always_transfurred", "Total Cellular Conversion");
		this.add("power.changed_origins.always_transfurred.description", "You have reached a point of no return. Any attempt to revert your form will result in a rapid reconfiguration into another transfur variant.");

		this.add("power.changed_origins.start_transfurred", "Unfortunate Start");
		this.add("power.changed_origins.start_transfurred.description", "You enter this world already infected. Memories of your past are gone, yet a lingering instinct tells you that your humanity might not be lost forever.");

		this.add("power.changed_origins.no_untransfur", "Genetic Lock-in");
		this.add("power.changed_origins.no_untransfur.description", "The Infection has bonded too deeply. Normal methods of purging the infection will fail to trigger a reversion.");

		// The key includes a slash, "always_transfurred/attribute_modifiers", so this entry names
		// a separate power from plain "always_transfurred" above.
		this.add("power.changed_origins.always_transfurred/attribute_modifiers", "Altered Genetics");
		this.add("power.changed_origins.always_transfurred/attribute_modifiers.description", "Your body has fully adapted to its transfurred state, optimizing your physical output.");

		// A second slash-named key, distinct from "toggle_transfurred" two entries below.
		this.add("power.changed_origins.toggle_transfurred/attribute_modifiers", "Metabolic Instability");
		this.add("power.changed_origins.toggle_transfurred/attribute_modifiers.description", "Frequent shifting between human and anthro forms places a heavy toll on your overall vitality.");

		this.add("power.changed_origins.toggle_transfurred", "Form Shifting");
		this.add("power.changed_origins.toggle_transfurred.description", "Toggle between your human baseline and a specialized transfur form at will.");

		// A plain message key outside the origin and power patterns. It has no paired description
		// entry.
		this.add("changed_origins.untransfur.fail", "Biological rejection: The untransfur process has failed to stabilize.");

		this.add("power.changed_origins.keep_transfur_after_death", "Eternal Integration");
		this.add("power.changed_origins.keep_transfur_after_death.description", "Your soul is so tightly woven into the transformation that not even death can separate them. Regardless of the world's rules, you will always respawn in your transformed state until the bond is broken.");

		this.add("power.changed_origins.switch_transfur_on_use", "Malleable Biology");
		this.add("power.changed_origins.switch_transfur_on_use.description", "Your body is highly receptive to new infection strains. Consuming or using a different transfur source will immediately overwrite your current form.");

		// Starts a run of power keys of the form "always_transfurred_in_<form>": aquatic, shark,
		// wolf, cat, fox, dragon, leopard and spider. Each has a name entry and a ".description"
		// entry.
		this.add("power.changed_origins.always_transfurred_in_aquatic", "Permanent Aquatic Form");
		this.add("power.changed_origins.always_transfurred_in_aquatic.description", "You've become a (possibly gooey) aquatic furry! Your body is now built for the water, making a human shape feel dry and boring.");

		this.add("power.changed_origins.always_transfurred_in_shark", "Permanent Shark Form");
		this.add("power.changed_origins.always_transfurred_in_shark.description", "You'll become a shark anthro! While you can still walk on two legs, you'll definitely prefer swimming in the deep over clumsy walking on land.");

		this.add("power.changed_origins.always_transfurred_in_wolf", "Permanent Wolf Form");
		this.add("power.changed_origins.always_transfurred_in_wolf.description", "You'll become a wolf-like (gooey or not) furry! The pack is your new family, and your human self is now just a memory under all that fur and maybe goo.");

		this.add("power.changed_origins.always_transfurred_in_cat", "Permanent Cat Form");
		this.add("power.changed_origins.always_transfurred_in_cat.description", "You'll become a feline anthro! You're now way more agile and balanced, making the stiff way humans walk feel totally alien to you.");

		this.add("power.changed_origins.always_transfurred_in_fox", "Permanent Fox Form");
		this.add("power.changed_origins.always_transfurred_in_fox.description", "You'll become a fox form! You're now too cunning and swift to care about your old human logic anymore.");

		this.add("power.changed_origins.always_transfurred_in_dragon", "Permanent Dragon Form");
		// The escaped quotes make the word flesh appear inside literal double quotes in the
		// displayed text.
		this.add("power.changed_origins.always_transfurred_in_dragon.description", "You'll become a powerful dragon form! Your new body is a fortress of reinforced \"flesh\" that a normal human frame could never handle.");

		this.add("power.changed_origins.always_transfurred_in_leopard", "Permanent Leopard Form");
		this.add("power.changed_origins.always_transfurred_in_leopard.description", "You'll become a spotted leopard furry! You've traded your old skin for an exterior built for impossible agilities that no human could ever replicate.");

		this.add("power.changed_origins.always_transfurred_in_spider", "Permanent Spider Form");
		this.add("power.changed_origins.always_transfurred_in_spider.description", "You'll become a multi-limbed spider like form! You are now a perfect, (gooey or not) weaver of your own fate, and there's no going back to being human.");

		// The category name shown for this mod's key bindings in the controls list.
		this.add("key.categories.changed_origins", "Changed Origins");
		// The key text for these two entries is produced by addKey from the key-binding objects
		// rather than written out here.
		this.addKey(ChangedOriginsKeybinds.TERTIARY_ACTIVATE, "Active Power (Tertiary)");
		this.addKey(ChangedOriginsKeybinds.QUATERNARY_ACTIVATE, "Active Power (Quaternary)");
	}
}
