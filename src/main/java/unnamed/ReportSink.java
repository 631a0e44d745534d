/*
 * Declares a single callback receiving three strings to report.
 */
package unnamed;

public interface ReportSink
{
   void report(String first, String second, String third);
}
