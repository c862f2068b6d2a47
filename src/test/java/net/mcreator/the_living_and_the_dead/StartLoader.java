package net.mcreator.the_living_and_the_dead;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLLoader;
import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** Starts the mods as a client once per run, before JUnit loads any test class. */
public class StartLoader implements LauncherSessionListener {
	@Override
	public void launcherSessionOpened(LauncherSession session) {
		FMLLoader.launch(Dist.CLIENT);
	}
}
