/*
 * Accepts only file names made of "error_log_" followed by one or more digits and ending in
 * "json", such as error_log_12.json.
 */
package app.errorreport;

import kotlin.text.Regex;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;

final class ErrorLogFileFilter implements FilenameFilter {
  public static final ErrorLogFileFilter INSTANCE = new ErrorLogFileFilter();

  @Override
  public final boolean accept(File dir, String name) {
    String pattern = String.format("^%s[0-9]+.json$", Arrays.copyOf(new Object[]{"error_log_"}, 1));
    return (new Regex(pattern)).matches(name);
  }
}
