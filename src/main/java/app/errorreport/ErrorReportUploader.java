/*
 * Collects error report files, keeps those that ErrorReportData reports as valid, sorts them, and
 * sends the first 1000 at most as one JSON array under "error_reports". sendIfEnabled runs this
 * only when automatic app-event logging is on, and sendReports itself returns early when data
 * processing is restricted. On a successful response, clear is called on every valid report in the
 * list, including any beyond the first 1000. saveReport writes a single report.
 */
package app.errorreport;

import androidx.annotation.RestrictTo;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.Utility;
import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.errorreport.ErrorReportData;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ErrorReportUploader {
  public static final ErrorReportUploader INSTANCE = new ErrorReportUploader();
  private ErrorReportUploader() {
  }

  public static final void sendIfEnabled() {
    if (FacebookSdk.getAutoLogAppEventsEnabled()) {
      sendReports();
    }

  }

  public static final File[] getReportFiles() {
    File reportDir = InstrumentUtility.getInstrumentReportDir();
    if (reportDir != null) {
      return reportDir.listFiles(ErrorLogFileFilter.INSTANCE);
    } else {
      // With no report directory, an empty array is returned, so sendReports finds nothing and
      // still sends an empty array.
      return new File[0];
    }
  }

  public static final void saveReport(String report) {
    // Any exception from parsing or saving the report string is discarded, so a bad report is
    // simply not stored.
    try {
      (new ErrorReportData(report)).save();
    } catch (Exception e) {
    }

  }

  public static final void sendReports() {
    if (Utility.isDataProcessingRestricted()) return;
    File[] validReports = getReportFiles();

    // Declared final because the completion callback reads it after sendReports has returned.
    final ArrayList validReportData = new ArrayList();
    int index = 0;

    for( int count = validReports.length; index < count; ++index) {
      File reportFile = validReports[index];
      ErrorReportData reportTask = new ErrorReportData(reportFile);
      if (reportTask.isValid()) {
        validReportData.add(reportTask);
      }
    }

    // Sorting uses ErrorReportData.compareTo, so that ordering decides which reports fall within the
    // 1000-report cap.
    CollectionsKt.sortWith(validReportData, ErrorReportComparator.INSTANCE);
    final JSONArray reportsToSend = new JSONArray();

    for(index = 0; index < validReportData.size() &&  index < 1000; ++index) {
      reportsToSend.put(validReportData.get(index));
    }

    // The callback runs when the request finishes, which can be after sendReports has returned.
    InstrumentUtility.sendReports("error_reports", reportsToSend, new GraphRequest.Callback() {
      @Override
      public final void onCompleted(GraphResponse response) {
        try {
          // Files are deleted only when getError() is null and the JSON body has "success" set to true.
          // On any other outcome the files stay, and the next sendReports call picks them up
          // again.
          if (response.getError() == null) {
            JSONObject result = response.getJSONObject();
            if (result != null && result.getBoolean("success")) {
              Iterator iterator = validReportData.iterator();

              while(iterator.hasNext()) {
                ErrorReportData report = (ErrorReportData)iterator.next();
                report.clear();
              }
            }
          }
        } catch (JSONException e) {
        }

      }
    });
  }
}
