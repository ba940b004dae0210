package app.errorreport;

import androidx.annotation.RestrictTo;

import app.collections.CollectionUtils;
import app.instrument.ReportUtils;
import app.util.SdkUtils;

import com.facebook.s_2;
import com.facebook.v_2;
import com.facebook.y_2;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects saved error-log files, uploads them in one batch, and deletes them only after the
 * server confirms success.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ErrorReportUploader {
  public static final ErrorReportUploader INSTANCE = new ErrorReportUploader();
  private ErrorReportUploader() {
  }

  public static final void sendIfEnabled() {
    if (s_2.j()) {
      sendReports();
    }

  }

  /**
   * A null report directory yields an empty array, so callers can loop without a null check.
   */
  public static final File[] getReportFiles() {
    File reportDir = ReportUtils.getReportDir();
    if (reportDir != null) {
      File[] reportFiles = reportDir.listFiles((FilenameFilter)ErrorLogFileFilter.INSTANCE);
      return reportFiles;
    } else {
      return new File[0];
    }
  }

  /**
   * Any failure to build or save the report is swallowed and never reaches the caller.
   */
  public static final void saveReport(String report) {
    try {
      (new ErrorReport(report)).save();
    } catch (Exception e) {
    }

  }

  public static final void sendReports() {
    // Nothing is read or sent while SdkUtils reports a restricted state.
    if (SdkUtils.isRestricted()) return;
    File[] validReports = getReportFiles();

    final ArrayList validReportData = new ArrayList();
    int index = 0;

    for( int count = validReports.length; index < count; ++index) {
      File reportFile = validReports[index];
      ErrorReport reportTask = new ErrorReport(reportFile);
      if (reportTask.isValid()) {
        validReportData.add(reportTask);
      }
    }

    // Sorting uses ErrorReport.compareTo, so that ordering decides which reports fall within the
    // 1000-report cap.
    CollectionUtils.sortWith((List)validReportData, (Comparator)ErrorReportComparator.INSTANCE);
    final JSONArray reportsToSend = new JSONArray();

    for(index = 0; index < validReportData.size() &&  index < 1000; ++index) {
      reportsToSend.put(validReportData.get(index));
    }

    ReportUtils.uploadReports("error_reports", (JSONArray)reportsToSend, (v_2.b_2) (new v_2.b_2() {
      @Override
      public final void b(y_2 response) {
        try {
          // Files are deleted only when b() is null and the JSON body has "success" set to true.
          // On any other outcome the files stay, and the next sendReports call picks them up
          // again.
          if (response.b() == null) {
            JSONObject result = response.d();
            if (result != null && result.getBoolean("success")) {
              Iterator iterator = ((Iterable)validReportData).iterator();

              while(iterator.hasNext()) {
                ErrorReport report = (ErrorReport)iterator.next();
                report.delete();
              }
            }
          }
        } catch (JSONException e) {
        }

      }
    }));
  }
}
