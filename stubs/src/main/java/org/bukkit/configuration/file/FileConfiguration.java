// Stand-in for the Bukkit API: only the members that the Money plugins call; the YAML work is done by org.bspfsystems:yamlconfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

public abstract class FileConfiguration {

	private final org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml;

	protected FileConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml) {
		this.yaml = yaml;
	}

	public void set(String path, Object value) {
		yaml.set(path, value);
	}

	public Object get(String path) {
		return yaml.get(path);
	}

	public int getInt(String path) {
		return yaml.getInt(path);
	}

	public String getString(String path) {
		return yaml.getString(path);
	}

	public void addDefault(String path, Object value) {
		yaml.addDefault(path, value);
	}

	public Options options() {
		return new Options();
	}

	/** Saves to the file, making its folders first. */
	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		yaml.save(file);
	}

	public class Options {

		public Options copyDefaults(boolean value) {
			yaml.getOptions().setCopyDefaults(value);
			return this;
		}
	}
}
