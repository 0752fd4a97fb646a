/*
 * Holds one mutable static tag string, initially "Job", for shared use.
 */
package logging;

public final class JobConstants {

    public static String jobTag = "Job";
}
