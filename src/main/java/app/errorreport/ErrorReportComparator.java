package app.errorreport;

import java.util.Comparator;

/**
 * Delegates to ErrorReport.compareTo. Every element must be an ErrorReport, or the casts throw
 * ClassCastException.
 */
final class ErrorReportComparator<T> implements Comparator {
  public static final ErrorReportComparator INSTANCE = new ErrorReportComparator();

  public final int compareReports(ErrorReport o1, ErrorReport o2) {
    return o1.compareTo((ErrorReport)o2);
  }

  @Override
  public int compare(Object o1, Object o2) {
    return compareReports((ErrorReport) o1, (ErrorReport) o2);
  }
}
