/*
 * Builds a plain-text diagnostic report from a timestamp, caller-supplied labeled sections, device
 * and storage figures, package details and recent logcat lines. buildReport reads the context and
 * sections fields, so both must be set before it is called. execCommand runs the dumpsys and
 * logcat commands, and their output is pasted into the report as is. When a package lookup fails,
 * a message is written into the report in place of that value instead of being thrown.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;

public final class DebugReport {

    public static final Logger2 LOG = LoggerFactory.getLogger(DebugReport.class);

    public Context context;
    /**
     * Raw list whose elements buildReport casts to Labeled, so any other element type fails at
     * that cast while the report is being built.
     */
    public ArrayList sections;

    /** Runs a shell command and returns its standard output, one line per "\n". */
    public static String execCommand(String command) {
        StringBuilder output = new StringBuilder();
        BufferedReader reader = null;
        try {
            // Runtime.exec(String) splits the command on whitespace and starts it without a shell,
            // so pipes, redirects and quoting are not interpreted.
            Process process = Runtime.getRuntime().exec(command);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }

                // Each line gets its own "\n", so non-empty output always ends with a newline.
                output.append(line);
                output.append("\n");
            }
        } catch (IOException e) {
            // Read errors are logged, not thrown, and the caller gets whatever was read before the
            // failure, possibly an empty string.
            LOG.error("", e);
        } finally {
            // closeQuietly also copes with a null reader, which is the case when exec itself
            // threw.
            com.google.common.io.Closeables.closeQuietly(reader);
        }
        return output.toString();
    }

    /**
     * tailSize becomes logcat's -t count, so 500 yields "logcat -v time -t 500", the 500 most
     * recent log lines.
     */
    public final String buildReport(int tailSize) {
        String report = "Report time: " + new Date() + "\n\n";
        for (Labeled section : (ArrayList<Labeled>) this.sections) {
            // Each section is rendered as its first value, then ": ", a newline, its second value
            // and a blank line.
            report = report + (section.getFirst() + ": \n" + section.getSecond() + "\n\n");
        }

        File dataDirectory = Environment.getDataDirectory();
        StatFs dataStat = new StatFs(dataDirectory.getPath());
        long blockSize = dataStat.getBlockSize();
        // getBlockCount returns an int, but multiplying by the long blockSize makes the product
        // long, so 1,000,000 blocks of 4096 bytes gives 4,096,000,000 without int overflow.
        long totalInternal = dataStat.getBlockCount() * blockSize;
        dataDirectory = Environment.getDataDirectory();
        dataStat = new StatFs(dataDirectory.getPath());
        blockSize = dataStat.getBlockSize();
        long availableInternal = dataStat.getAvailableBlocks() * blockSize;
        // External figures come from the filesystem holding the primary external storage
        // directory.
        File externalDirectory = Environment.getExternalStorageDirectory();
        StatFs externalStat = new StatFs(externalDirectory.getPath());
        blockSize = externalStat.getBlockSize();
        long totalExternal = externalStat.getBlockCount() * blockSize;
        externalDirectory = Environment.getExternalStorageDirectory();
        externalStat = new StatFs(externalDirectory.getPath());
        blockSize = externalStat.getBlockSize();
        long availableExternal = externalStat.getAvailableBlocks() * blockSize;
        StringBuilder builder = new StringBuilder(report).append("Device info:\n");
        // formatFileSize turns byte counts into locale-aware units, and the memory section takes
        // dumpsys meminfo output for this process's own pid.
        builder.append("Resource configuration info:\n" + this.context.getResources().getConfiguration() + "\nDevice manufacturer: " + Build.MANUFACTURER + "\nDevice model: " + Build.MODEL + "\nDevice fingerprint: " + Build.FINGERPRINT + "\nAndroid version: " + Build.VERSION.RELEASE + "\n\nTotal internal memory size: " + Formatter.formatFileSize(this.context, totalInternal) + "\nAvailable internal memory size: " + Formatter.formatFileSize(this.context, availableInternal) + "\nTotal external memory size: " + Formatter.formatFileSize(this.context, totalExternal) + "\nAvailable external memory size: " + Formatter.formatFileSize(this.context, availableExternal) + "\n\nSystem memory info: " + DebugReport.execCommand("dumpsys meminfo " + android.os.Process.myPid()));
        builder.append("\n\nApplication info:\n");

        StringBuilder appInfo = new StringBuilder("Package name: ").append(this.context.getPackageName()).append("\n");
        appInfo.append("Version name: ");
        String versionName;
        try {
            versionName = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "Can\'t find package with name " + this.context.getPackageName() + " to get version name";
        }
        appInfo.append(versionName).append("\n").append("Version code: ");

        String versionCode;
        try {
            versionCode = String.valueOf(this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = "Can\'t find package with name " + this.context.getPackageName() + " to get version code";
        }
        appInfo.append(versionCode).append("\n\n").append("Granted permissions: ").append("\n");

        String permissions;
        try {
            // GET_PERMISSIONS fills requestedPermissions and requestedPermissionsFlags as parallel
            // arrays, so index i refers to the same permission in both.
            PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), PackageManager.GET_PERMISSIONS);
            ArrayList<String> granted = new ArrayList<>();
            for (int i = 0; i < packageInfo.requestedPermissions.length; i++) {
                // Only permissions whose flags have the granted bit set are kept.
                if ((packageInfo.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                    granted.add(packageInfo.requestedPermissions[i]);
                }
            }

            // Entries are joined with ",\n", and "\n]" follows the last, so granted A and B give
            // "[\nA,\nB\n]", while none granted leaves just "[\n".
            StringBuilder list = new StringBuilder("[\n");
            for (int i = 0; i < granted.size(); i++) {
                list.append(granted.get(i));
                if (i != granted.size() - 1) {
                    list.append(",").append("\n");
                } else {
                    list.append("\n").append("]");
                }
            }
            permissions = list.toString();
        } catch (PackageManager.NameNotFoundException e) {
            permissions = "Can\'t find package with name \'" + this.context.getPackageName() + "\' to collect granted permissions";
        }
        // Both hashes come from PackageSignatureHelper, which is given the digest algorithm name.
        appInfo.append(permissions)
                .append("\n\nCertificate SHA-1: ").append(PackageSignatureHelper.getCertificateHash(this.context, "SHA-1"))
                .append("\nCertificate SHA-256: ").append(PackageSignatureHelper.getCertificateHash(this.context, "SHA-256"))
                .append("\n");

        builder.append(appInfo.toString()).append("\n\nInfo from Logcat:\n");
        // The -v time format puts a timestamp before each logcat line.
        return builder.append(DebugReport.execCommand("logcat -v time " + ("-t " + tailSize))).toString();
    }
}
