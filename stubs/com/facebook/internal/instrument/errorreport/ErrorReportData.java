// Stand-in for the Facebook SDK (not served): one saved error report, a JSON file "error_log_<time>.json".
package com.facebook.internal.instrument.errorreport;

import com.facebook.internal.instrument.InstrumentUtility;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class ErrorReportData {
    private final String filename;
    private String message;
    private Long timestamp;

    public ErrorReportData(String message) {
        this.message = message;
        this.timestamp = System.currentTimeMillis() / 1000;
        this.filename = "error_log_" + timestamp + ".json";
    }

    public ErrorReportData(File file) {
        this.filename = file.getName();
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            message = json.optString("error_message", null);
            timestamp = json.has("timestamp") ? json.getLong("timestamp") : null;
        } catch (IOException | JSONException e) {
            message = null;
            timestamp = null;
        }
    }

    public boolean isValid() {
        return message != null && timestamp != null;
    }

    public int compareTo(ErrorReportData other) {
        if (timestamp == null) {
            return -1;
        }
        return other.timestamp == null ? 1 : Long.compare(timestamp, other.timestamp);
    }

    public void save() throws IOException {
        File dir = InstrumentUtility.getInstrumentReportDir();
        if (isValid() && dir != null) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, filename))) {
                out.write(toString().getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    public void clear() {
        File dir = InstrumentUtility.getInstrumentReportDir();
        if (dir != null) {
            new File(dir, filename).delete();
        }
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("timestamp", timestamp);
            json.put("error_message", message);
        } catch (JSONException e) {
            return "{}";
        }
        return json.toString();
    }
}
