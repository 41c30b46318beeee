package xsql.client;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs the shell in a child JVM whose working directory holds its own xsql.properties and data
 * directory, feeding it standard input as a user would type it.
 */
class Shell {
  static final String SETTINGS = "dataDir=data\ndbCatalogName=catalog\n";

  final File dir;
  int status;

  Shell(File dir, String settings) throws IOException {
    this.dir = dir;
    new File(dir, "data").mkdirs();
    Files.write(new File(dir, "xsql.properties").toPath(), settings.getBytes());
  }

  Shell(File dir) throws IOException {
    this(dir, SETTINGS);
  }

  /**
   * Types the lines and then EXIT, and returns what the shell printed with runs of blanks made
   * one space and trailing blanks dropped.
   */
  String type(String... lines) throws Exception {
    return run(String.join("\n", lines) + "\nEXIT\n");
  }

  String run(String input, String... args) throws Exception {
    File in = new File(dir, "input.txt");
    File out = new File(dir, "output.txt");
    Files.write(in.toPath(), input.getBytes());
    List command = new ArrayList(Arrays.asList(new String[] {
        System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
        "-cp", System.getProperty("java.class.path"), "xsql.client.CommandLine"}));
    command.addAll(Arrays.asList(args));
    Process p = new ProcessBuilder(command).directory(dir).redirectErrorStream(true)
        .redirectInput(in).redirectOutput(out).start();
    if (!p.waitFor(60, TimeUnit.SECONDS)) {
      p.destroyForcibly();
      throw new AssertionError("the shell did not end");
    }
    status = p.exitValue();
    String text = new String(Files.readAllBytes(out.toPath()));
    return text.replaceAll("[ \t]+", " ").replaceAll(" +\n", "\n");
  }
}
