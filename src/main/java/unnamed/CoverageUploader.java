/*
 * Dumps code-coverage execution data from the in-process coverage agent to a file and posts it,
 * with a JSON description of the device and app, as a multipart form. upload() is the entry point:
 * on a worker thread it calls dumpCoverage, then uploadFile, which calls buildTestData and
 * getVersionName to fill an UploadInfo and serialize it. The options string given to the
 * constructor is shared by every step: "upload=0" suppresses the post, "cleanup" resets the
 * agent's counters after dumping, and the whole string is sent as extraParam. The boundary is
 * fixed per instance and must match in the header and the body.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class CoverageUploader {
    public static final String TAG = "z70";
    public String options;
    /**
     * Set once per instance from the current time in milliseconds; uploadFile puts the same value
     * in the Content-Type header and in every delimiter, and the server can only split the parts
     * if those match.
     */
    public String boundary = String.format("---------%d", System.currentTimeMillis());

    public CoverageUploader(String options) {
        // Null becomes empty, so the later contains checks in upload and dumpCoverage never run on
        // null.
        if (options == null) {
            options = "";
        }
        this.options = options;
        Log.i(TAG, options);
    }

    public void upload(final Context context) {
        // Runs off the calling thread because dumping and posting do disk and network I/O; any
        // exception is printed and dropped, so callers get no result.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    File coverageFile = dumpCoverage(context);
                    // dumpCoverage has already written the file, so "upload=0" keeps the local
                    // dump and skips only the network post.
                    if (!coverageFile.exists() || options.contains("upload=0")) {
                        return;
                    }
                    uploadFile(coverageFile, context);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public final String buildTestData(Context context) {
        // Channel id comes from the shared ChannelManager; when it is absent, the hard-coded
        // default is sent instead.
        String channelId = ChannelManager.getSharedInstance().getStringValue(15111);
        UploadInfo info = new UploadInfo();
        if (channelId == null) {
            channelId = "C04010001001";
        }
        info.setChannelId(channelId);
        info.setDeviceName(Build.MODEL);
        info.setSystemVersion(Build.VERSION.RELEASE);
        // 0x10 is written as 16 in the JSON; taskId is never set here, so it is sent as 0.
        info.setTestType(0x10);
        info.setSourceType(0);
        info.setFlag("diff_test");
        // The full options string is sent verbatim, so the server also sees flags such as cleanup.
        info.setExtraParam(options);
        info.setVersion(getVersionName(context));
        return info.toJson();
    }

    public final void uploadFile(File coverageFile, Context context) {
        final String newLine = "\r\n";
        final String prefix = "--";
        final String charsetName = "UTF-8";
        final String coverageUrl = "http://203.0.113.10/api/upload/coverage";
        DataOutputStream outputStream = null;
        FileInputStream inputStream = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(coverageUrl);
            connection = (HttpURLConnection) url.openConnection();
            // Connecting may take up to 5 s and each read up to 30 s before an exception ends the
            // attempt.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type",
                    "multipart/form-data; boundary=" + boundary);
            // Getting the output stream opens the connection, so every header must already be set
            // above.
            outputStream = new DataOutputStream(connection.getOutputStream());

            // 首先组拼文本类型的参数
            StringBuffer textData = new StringBuffer();
            // Body layout: CRLF, --boundary, testData part, CRLF, --boundary, file part, then CRLF
            // --boundary-- CRLF. With boundary ---------123, the closing line is -----------123--.
            // Under multipart rules, the CRLF before each delimiter belongs to the delimiter, so
            // the JSON and the file bytes end exactly where they were written.
            textData.append(newLine);
            textData.append(prefix).append(boundary).append(newLine);
            textData.append("Content-Disposition: form-data; name=\"testData\"" + newLine
                    + newLine).append(buildTestData(context));
            outputStream.write(textData.toString().getBytes(charsetName));

            StringBuffer fileText = new StringBuffer();
            fileText.append(newLine);
            fileText.append(prefix).append(boundary).append(newLine);
            fileText.append(String.format("Content-Disposition: form-data; name=\"file\"; filename=\"%s\"%s%s",
                    coverageFile.getName(), newLine, newLine));
            outputStream.write(fileText.toString().getBytes(charsetName));
            // The file is streamed in 1 KB chunks, so its size does not bound memory; an empty
            // file adds no bytes between its headers and the closing delimiter.
            inputStream = new FileInputStream(coverageFile);
            byte[] buffer = new byte[1024];
            int bytes = 0;
            while ((bytes = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytes);
            }
            String bottom = String.format("%s%s%s%s%s", newLine, prefix, boundary, prefix, newLine);
            outputStream.write(bottom.getBytes(charsetName));
            outputStream.flush();
            // getResponseCode completes the request and waits for the reply; only a 200 body is
            // read, and its lines are joined without separators before logging.
            int respCode = connection.getResponseCode();
            if (respCode == 200) {
                InputStream input = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(input));
                StringBuffer response = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                Log.i(TAG, response.toString());
            } else {
                Log.e(TAG, "uploadFile ERROR:" + connection.getResponseMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Streams are closed before disconnect; a failure to close one is printed and does not
            // stop the rest of the cleanup.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public final File dumpCoverage(final Context context) {
        File result = null;
        FileOutputStream out = null;
        try {
            // The dump always goes to the same file in the external files directory and is
            // truncated on each run, so only the newest dump is kept.
            result = new File(PathUtil.getExternalFilesDirFor(null), "test_coverage.ec");
            if (!result.getParentFile().exists()) {
                result.getParentFile().mkdirs();
            }
            if (!result.exists()) {
                result.createNewFile();
            }
            Log.d(TAG, "coverage file path:" + result.getAbsolutePath());
            // The file is truncated before the agent is looked up, so if the agent class is
            // missing, the exception is logged and the file exists but is empty, and upload still
            // posts it.
            out = new FileOutputStream(result, false);
            String className = "org.jacoco.agent.rt.RT";
            String methodName = "getAgent";
            String methodName2 = "getExecutionData";
            // Reflection keeps the coverage runtime optional at compile time: RT.getAgent()
            // returns the agent, and getExecutionData(boolean) returns the serialized execution
            // data, resetting the counters when passed true.
            Class<?> clazz = Class.forName(className);
            Object agent = clazz.getMethod(methodName).invoke(null);
            boolean cleanup = options.contains("cleanup");
            byte[] buff = (byte[]) agent.getClass()
                    .getMethod(methodName2, boolean.class).invoke(agent, cleanup);
            out.write(buff);
        } catch (Exception e) {
            Log.d(TAG, e.toString(), e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public final String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        // Returns empty when the package is not found; versionName itself may be null, which
        // toJson writes as empty.
        String version = "";
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Holds the fields of the testData form part; every field has a setter except taskId.
     */
    public static class UploadInfo {

        public int sourceType;
        public int testType;
        public long taskId;
        public String flag;
        public String version;
        public String channelId;
        public String systemVersion;
        public String deviceName;
        public String extraParam;

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setExtraParam(String extraParam) {
            this.extraParam = extraParam;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setSystemVersion(String systemVersion) {
            this.systemVersion = systemVersion;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public void setTestType(int testType) {
            this.testType = testType;
        }

        /**
         * Builds JSON by hand with keys in a fixed order, numbers bare, strings quoted and null
         * strings written as empty. With the values set in buildTestData, it begins
         * {"sourceType":0,"testType":16,"taskId":0,"flag":"diff_test",.
         */
        public String toJson() {
            StringBuffer buffer = new StringBuffer();
            buffer.append("{")
                    .append("\"sourceType\":").append(sourceType).append(",")
                    .append("\"testType\":").append(testType).append(",")
                    .append("\"taskId\":").append(taskId).append(",")
                    .append("\"flag\":\"").append(flag == null ? "" : flag).append("\",")
                    .append("\"version\":\"")
                        .append(version == null ? "" : version).append("\",")
                    .append("\"channelId\":\"")
                        .append(channelId == null ? "" : channelId).append("\",")
                    .append("\"systemVersion\":\"")
                        .append(systemVersion == null ? "" : systemVersion).append("\",")
                    .append("\"deviceName\":\"")
                        .append(deviceName == null ? "" : deviceName).append("\",")
                    .append("\"extraParam\":\"")
                        .append(extraParam == null ? "" : extraParam).append("\"")
                    .append("}");
            return buffer.toString();
        }
    }
}
