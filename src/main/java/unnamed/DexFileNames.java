package unnamed;

import java.util.regex.Pattern;

/**
 * Holds the pattern recognising dex file names in an archive.
 */
public interface DexFileNames {

  /**
   * Matches dex file names such as "classes.dex" and "classesN.dex", optionally followed by ".jar".
   */
  Pattern dexFilePattern = Pattern.compile("classes(?:[2-9]{0,1}|[1-9][0-9]+)\\.dex(\\.jar)?");
}
