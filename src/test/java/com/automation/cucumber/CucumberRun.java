package com.automation.cucumber;

import io.cucumber.core.options.CommandlineOptionsParser;
import io.cucumber.core.runtime.Runtime;
import io.cucumber.plugin.Plugin;

import java.io.File;
import java.lang.reflect.Field;

/**
 * Runs features through cucumber-core's runtime with plugin instances, and gives a plugin its
 * output folder as its createOutputDir does once the licence check has passed.
 */
class CucumberRun {

	static <T> T outputTo(T plugin, File dir) throws Exception {
		dir.mkdirs();
		Field field = plugin.getClass().getDeclaredField("reportDir");
		field.setAccessible(true);
		field.set(plugin, dir);
		return plugin;
	}

	static byte run(String glue, String feature, Plugin... plugins) {
		Runtime runtime = Runtime.builder()
				.withRuntimeOptions(new CommandlineOptionsParser().parse("--glue", glue, "--monochrome", feature).build())
				.withAdditionalPlugins(plugins)
				.build();
		runtime.run();
		return runtime.exitStatus();
	}
}
