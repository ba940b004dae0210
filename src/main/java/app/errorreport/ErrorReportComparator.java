package app.errorreport;

import com.facebook.internal.instrument.errorreport.ErrorReportData;

import java.util.Comparator;

/**
 * Delegates to ErrorReportData.compareTo. Every element must be an ErrorReportData, or the casts throw
 * ClassCastException.
 */
final class ErrorReportComparator<T> implements Comparator {
  public static final ErrorReportComparator INSTANCE = new ErrorReportComparator();

  public final int compareReports(ErrorReportData o1, ErrorReportData o2) {
    return o1.compareTo(o2);
  }

  @Override
  public int compare(Object o1, Object o2) {
    return compareReports((ErrorReportData) o1, (ErrorReportData) o2);
  }
}
